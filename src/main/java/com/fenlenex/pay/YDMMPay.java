/*
 * Static wrapper that sets up an SMS purchase SDK and places orders through it. The public init
 * stores the activity and credentials, creates a PayHandler and a PayListener bound to it, takes
 * the SMSPurchase singleton, then runs the private init. Because pay uses that same listener and
 * instance, the public init must run before pay.
 */
package com.fenlenex.pay;

import android.app.Activity;
import android.widget.Toast;

import mm.sms.purchasesdk.SMSPurchase;

public class YDMMPay {
	private static Activity m_Activity = null;
	private static String m_appId, m_appKey;
	private static PayHandler m_payHandler;
	private static PayListener m_payListener;
	private static SMSPurchase m_smsPurchase;
	
	public static boolean init(final Activity activity, final String appId, final String appKey){
		m_Activity = activity;
		m_appId = appId;
		m_appKey = appKey;
		m_payHandler = new PayHandler();
		m_payListener = new PayListener(m_Activity, m_payHandler);
		m_smsPurchase = SMSPurchase.getInstance();
		return init();
	}
	
	private static boolean init(){
		// Skips setup once PayHandler.m_bPayInit is set.
		if(PayHandler.m_bPayInit)
			return true;
		
		boolean bSuccess = true;
        // Each SDK call has its own try, so smsInit still runs after setAppInfo throws; either
        // failure makes the result false.
        try {
            m_smsPurchase.setAppInfo(m_appId, m_appKey);
        } catch (Exception e) {
        	e.printStackTrace();
        	bSuccess = false;
        }
        try {
        	m_smsPurchase.smsInit(m_Activity, m_payListener);
        } catch (Exception e) {
            e.printStackTrace();
        	bSuccess = false;
        }
		return bSuccess;
	}
	
	public static void onPause(){
	}
	
	
	public static void onResume(){
	}
	
	public static void onDestory(){
	}

	
    public static void pay(final String payCode, final String userData){
		// Pay retries setup when it has not completed.
		if(!PayHandler.m_bPayInit){
			if(!init()){
				Toast.makeText(m_Activity, "计费接口初始化失败，请重试！", Toast.LENGTH_LONG).show();
				// On failure the current pay index goes to native code with result 0, and is then
				// cleared to -1 with the pending pay, so the retry is taken. No order is placed.
				PayHandler.nativePay(PayHandler.m_curPayIndex, 0);	
				PayHandler.m_curPayIndex = -1;
				PayHandler.isFay = false;
				return;
			}
		}
		m_smsPurchase.smsOrder(m_Activity, payCode, m_payListener, userData);
	}
}
