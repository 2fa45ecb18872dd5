package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Telecom's session agent, which is not available here: it writes each call to
 * the log under the tag "EgameAgent".
 */
public class EgameAgent {
	private static final String TAG = "EgameAgent";

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}
}
