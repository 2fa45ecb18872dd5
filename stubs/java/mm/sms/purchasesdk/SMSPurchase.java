package mm.sms.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for China Mobile's MM SMS billing SDK, which is not available here. No SMS is sent and
 * nothing is charged: every order is answered unpaid unless a test calls setPaid(true). Each call
 * is written to the log under the tag "SMSPurchase".
 */
public class SMSPurchase {
	public static final int INIT_OK = 100;
	public static final int BILL_OK = 1001;
	public static final int BILL_UNPAID = 1101;

	private static final String TAG = "SMSPurchase";
	private static SMSPurchase instance = null;
	private static boolean paid = false;
	private String appId = null;
	private int orders = 0;

	public static SMSPurchase getInstance() {
		if (instance == null)
			instance = new SMSPurchase();
		return instance;
	}

	/** For tests only: whether the following orders are paid. */
	public static void setPaid(boolean pay) {
		paid = pay;
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case BILL_OK:
			return "paid";
		default:
			return "not paid (" + code + ")";
		}
	}

	public void setAppInfo(String appId, String appKey) {
		Log.i(TAG, "setAppInfo(" + appId + ", " + appKey + ")");
		if (appId == null || appId.length() == 0 || appKey == null || appKey.length() == 0)
			throw new IllegalArgumentException("appId and appKey are required");
		this.appId = appId;
	}

	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		if (appId == null)
			throw new IllegalStateException("setAppInfo was not called");
		listener.onInitFinish(INIT_OK);
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener, String userData) {
		Log.i(TAG, "smsOrder(" + payCode + ", " + userData + ")");
		if (!paid) {
			listener.onBillingFinish(BILL_UNPAID, null);
			return;
		}
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", payCode);
		result.put("TradeID", appId + "-" + ++orders);
		listener.onBillingFinish(BILL_OK, result);
	}
}
