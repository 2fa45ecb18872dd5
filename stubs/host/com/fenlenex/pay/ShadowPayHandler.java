package com.fenlenex.pay;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native side of PayHandler.nativePay under Robolectric: prints each
 * result and keeps it, as "nativePay(index, success)", for runs and tests to read.
 */
@Implements(value = PayHandler.class, isInAndroidSdk = false)
public class ShadowPayHandler {
	public static final List<String> results = new ArrayList<String>();

	@Implementation
	protected static void nativePay(int priceIndex, int success) {
		String result = "nativePay(" + priceIndex + ", " + success + ")";
		System.out.println(result);
		results.add(result);
	}
}
