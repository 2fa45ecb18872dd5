package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Unicom's billing SDK, which is not available here. Nothing is charged: every pay is
 * answered with code 2 (failed) unless a test sets another code. Each call is written to the log
 * under the tag "Unipay".
 */
public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String paramString1, int paramInt, String paramString2);
	}

	private static final String TAG = "Unipay";
	private static Utils instance = null;
	private static int answer = 2;

	public static Utils getInstances() {
		if (instance == null)
			instance = new Utils();
		return instance;
	}

	/** For tests only: the result code the following pays answer with. */
	public static void setAnswer(int code) {
		answer = code;
	}

	public void initSDK(Context context, int type) {
		Log.i(TAG, "initSDK(" + type + ")");
	}

	public void pay(Context context, String goodId, UnipayPayResultListener listener) {
		Log.i(TAG, "pay(" + goodId + ")");
		listener.PayResult(goodId, answer, answer == 9 || answer == 15 ? "paid" : "not paid");
	}
}
