/*
 * Wraps the Unicom SDK. init stores the Activity and starts the SDK, and pay posts a message so
 * the SDK pay call runs on mHandler_pay's looper with PayHandler's Unicom listener. The lifecycle
 * hooks do nothing.
 */
package com.fenlenex.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.unicom.dcLoader.Utils;

public class UnicomPay {

	public static boolean init(Activity activity,String AppID,int type)
	{
		m_Activity = activity;
		m_appId = AppID;
		m_type = String.valueOf(type);
		
		Utils.getInstances().initSDK(m_Activity, type);
		return true;
	}
	
	public static void onPause()
	{
		
	}
	public static void onResume()
	{
		
	}
	
	public static void onDestory()
	{
	}
	
	public static void pay(String number)
	{
		Message mes = new Message();
		mes.obj = number;
		mHandler_pay.sendMessage(mes);
	}
	
	private static Activity m_Activity = null;
	private static String m_appId;
	private static String m_type;
	
	private static Handler mHandler_pay = new Handler(new Handler.Callback() {

		public boolean handleMessage(Message msg) {
			String goodId="";
			// The good ID comes from PayHandler.m_curPayIndex rather than the message, padded to
			// three digits for indexes up to 99: 7 gives "007" and 12 gives "012".
			if (PayHandler.m_curPayIndex > 9) {
				goodId = "0"+PayHandler.m_curPayIndex;
			}else{
				goodId = "00"+PayHandler.m_curPayIndex;
			}
			Utils.getInstances().pay(m_Activity, goodId, PayHandler.getUBack());
			return true;
		}
	});
}
