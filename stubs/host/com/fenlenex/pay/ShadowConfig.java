package com.fenlenex.pay;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's native file reader behind Config.readPayConfig under Robolectric: it
 * returns the bytes of the named asset.
 */
@Implements(value = Config.class, isInAndroidSdk = false)
public class ShadowConfig {
	@Implementation
	protected static byte[] readPayConfig(String fileName) throws IOException {
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(fileName)) {
			return in.readAllBytes();
		}
	}
}
