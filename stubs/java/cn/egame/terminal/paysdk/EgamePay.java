package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for China Telecom's billing SDK, which is not available here. Nothing is charged: every
 * pay is answered with payFailed unless a test sets another answer. Each call is written to the
 * log under the tag "EgamePay".
 */
public class EgamePay {
	public static final int FAILED = 0;
	public static final int SUCCESS = 1;
	public static final int CANCEL = 2;
	public static final int ERROR_UNPAID = -1;

	private static final String TAG = "EgamePay";
	private static int answer = FAILED;

	/** For tests only: how the following pays are answered. */
	public static void setAnswer(int how) {
		answer = how;
	}

	public static void init(Activity activity) {
		Log.i(TAG, "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i(TAG, "pay(" + params.get("toolsAlias") + ", " + params.get("toolsDesc") + ")");
		if (answer == SUCCESS)
			listener.paySuccess(params);
		else if (answer == CANCEL)
			listener.payCancel(params);
		else
			listener.payFailed(params, ERROR_UNPAID);
	}
}
