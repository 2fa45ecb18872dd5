package mm.sms.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the listener of China Mobile's MM SMS billing SDK, which is not available here.
 */
public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap arg1);
}
