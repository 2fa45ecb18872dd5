/*
 * Sorts the device's operator into one of the PAY_HELPER constants that Pay uses to choose a
 * billing SDK. getPhoneImsi matches the subscriber ID prefix and, when the standard call returns
 * null, falls back to getSubscriberIdGemini(int) through reflection. getActiveNetType matches the
 * mobile APN name, and getNetType maps the radio technology. An unmatched value gives -1.
 */
package com.fenlenex.pay;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PhoneTools {
	public static final int PAY_HELPER_MMSMS = 1;
	public static final int PAY_HELPER_UNI = 2;
	public static final int PAY_HELPER_SMS = 3;
	public static final int PAY_HELPER_FREE = 4;
	public static final int PAY_HELPER_NOSMI = 5;
	
	/**
	 * Returns PAY_HELPER_NOSMI when no subscriber ID is found and -1 for an unknown prefix; for
	 * example, an ID starting with 46003 gives PAY_HELPER_SMS.
	 */
	public static int getPhoneImsi(Context context) {
		int comId = -1;
		TelephonyManager mTelephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String phoneImsi = mTelephonyManager.getSubscriberId();
		if (phoneImsi == null) {
			// If the runtime class lacks getSubscriberIdGemini(int), NoSuchMethodException is
			// caught and the ID stays null.
			Class<? extends TelephonyManager> c = mTelephonyManager.getClass();
			Method method = null;

			try {
				method = c.getMethod("getSubscriberIdGemini",
						new Class[] { int.class });
				if (method != null)
					try {
						// Argument 1 is tried before argument 0, and the first non-null result is
						// used.
						phoneImsi = (String) method.invoke(
								mTelephonyManager, 1);
						if (phoneImsi == null)
							phoneImsi = (String) method.invoke(
									mTelephonyManager, 0);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
			} catch (SecurityException exception) {
				exception.printStackTrace();
			} catch (NoSuchMethodException exception) {
				exception.printStackTrace();
			}
		}
		if (phoneImsi == null) {
			comId = PAY_HELPER_NOSMI;
		} else if (phoneImsi.startsWith("46000") || phoneImsi.startsWith("46002"))
			comId = PAY_HELPER_MMSMS;
		else if (phoneImsi.startsWith("46001"))
			comId = PAY_HELPER_UNI;
		else if (phoneImsi.startsWith("46003")) {
			comId = PAY_HELPER_SMS;
		}
		return comId;
	}
	
	/*
	 * Guesses the carrier from the radio network type.
	 */
	static int getNetType(Context context) {
		int comId = -1;
		TelephonyManager mTelephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		int networkType = mTelephonyManager.getNetworkType();
		// Only the listed radio types map to a helper; every other network type returns -1.
		if (networkType == TelephonyManager.NETWORK_TYPE_UMTS || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
				|| networkType == TelephonyManager.NETWORK_TYPE_EDGE) {
			comId = PAY_HELPER_UNI;
		} else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS) {
			comId = PAY_HELPER_MMSMS;
		} else if (networkType == TelephonyManager.NETWORK_TYPE_CDMA || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0
				|| networkType == TelephonyManager.NETWORK_TYPE_EVDO_A || networkType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
			comId = PAY_HELPER_SMS;
		}
		return comId;
	}
	
	static int getActiveNetType(Context context) {
		int comId = -1;
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		// A missing mobile NetworkInfo is treated the same as a missing APN name.
		String netType = info == null ? null : info.getExtraInfo();
		// Comparisons are exact and case-sensitive, so "CMNET" reaches the last branch. Both
		// unmatched cases show a toast and return -1.
		if(netType == null)
			Toast.makeText(context ,"没有获取到信息", 1000).show();
		else if(netType.equals("cmnet") || netType.equals("cmwap"))
		{
			comId = PAY_HELPER_MMSMS;
		}
		else if (netType.equals("3gwap")||netType.equals("uniwap")||netType.equals("3gnet")||netType.equals("uninet"))
		{
			comId = PAY_HELPER_UNI;
		}
		else if(netType.equals("ctnet") || netType.equals("ctwap"))
		{
			comId = PAY_HELPER_SMS;
		}
		else
		{
			Toast.makeText(context ,netType, 1000).show();
		}

		return comId;
	}
	
	

}
