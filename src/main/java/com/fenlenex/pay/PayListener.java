/*
 * Converts MM SMS purchase callbacks into PayHandler messages. Init completion becomes
 * INIT_FINISH, and billing completion becomes BILL_FINISH with arg1 set to 1 for success or 0 for
 * failure, plus a readable result string in obj. The PayHandler passed in must be non-null,
 * because every callback posts to it.
 */
package com.fenlenex.pay;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class PayListener implements OnSMSPurchaseListener {

	private Context m_cxt = null;
	private final String TAG = "IAPListener";

	public PayListener(Context context, PayHandler iapHandler) {
		m_cxt = context;
		this.iapHandler = iapHandler;
	}

	private PayHandler iapHandler;

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		Message message = iapHandler
				.obtainMessage(PayHandler.INIT_FINISH);
		String result = "初始化结果：" + SMSPurchase.getReason(code);
		message.obj = result;
		message.sendToTarget();
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：";

		Message message = iapHandler
				.obtainMessage(PayHandler.BILL_FINISH);
		// Only code 1001 with a non-null result map counts as success. The trade and pay codes are
		// appended to the text only when they are not blank.
		if (code == 1001) {
			if (arg1 != null) {
				String tradeid = (String) arg1.get("TradeID");
				String paycode = (String) arg1.get("Paycode");

				if (paycode != null && paycode.trim().length() != 0)
					result = result + ",Paycode:" + paycode;
				if (tradeid != null && tradeid.trim().length() != 0)
					result = result + ",tradeid:" + tradeid;

				message.obj = result;
				message.arg1 = 1;
				message.sendToTarget();
			} else {
				result = "订购失败：" + "返回参数有误";
				message.obj = result;
				// Every failure path still sends BILL_FINISH, so the handler always clears the
				// busy flag and reports to native code.
				message.arg1 = 0;
				message.sendToTarget();
			}
		} else {
			result = "订购失败：" + SMSPurchase.getReason(code);
			message.obj = result;
			message.arg1 = 0;
			message.sendToTarget();
		}
	}
}
