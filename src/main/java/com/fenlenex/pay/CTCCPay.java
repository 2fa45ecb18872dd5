/*
 * Wraps the EgamePay SDK in static calls. init stores the Activity and starts the SDK, the
 * lifecycle hooks forward to EgameAgent, and pay sends a purchase. init must run first, because
 * every other call uses the stored Activity; pay reports results through PayHandler's shared
 * listener.
 */
package com.fenlenex.pay;

import android.app.Activity;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.sdk.log.EgameAgent;

import java.util.HashMap;

public class CTCCPay {

	public static boolean init(Activity activity,String AppID,String AppKey)
	{
		m_Activity = activity;
		m_appId = AppID;
		m_appKey = AppKey;
		
		EgamePay.init(m_Activity);
		return true;
	}
	
	public static void onPause()
	{
		EgameAgent.onPause(m_Activity);
	}
	public static void onResume()
	{
		EgameAgent.onResume(m_Activity);
	}
	
	public static void onDestory()
	{

	}
	
	public static void pay(String toolsAlias, String toolsDesc)
	{
		Log.v("payPre", toolsAlias+"");
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", toolsAlias);
		// toolsDesc is sent only when it is non-null and non-empty, while toolsAlias is always put
		// in the map.
		if (toolsDesc != null && toolsDesc.length() > 0) {
			payParams.put("toolsDesc", toolsDesc);
		}
		EgamePay.pay(m_Activity, payParams, PayHandler.getEBack());
	}
	
	private static Activity m_Activity = null;
	private static String m_appId;
	private static String m_appKey;
	
	
	
}
