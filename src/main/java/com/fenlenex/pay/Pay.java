/*
 * Routes in-game purchases to one of three carrier billing SDKs. init reads the item tables and
 * config from assets, picks a payment type from the SIM or the mobile network, starts the matching
 * SDK and builds a confirm dialog. pay validates the item, sets PayHandler's shared index, price
 * and busy flag, and then dispatches to the SDK chosen for the current SIM. Results come back
 * through PayHandler's listeners, or through mEx_handler when dispatch throws; both report to
 * nativePay and clear the shared index and busy flag. init must run before pay, because the lists
 * and the Activity are filled there.
 */
package com.fenlenex.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class Pay implements PayInterface {

	public static void pay(int payItemIndex, int price)
	{
		// Index 0 and any index at or past the list size are rejected with an immediate failure
		// report; with 10 rows, valid indexes are 1 to 9. This check runs before the busy check,
		// so a rejection is reported even while another purchase is pending.
		if ( payItemIndex < 1 || payItemIndex >= itemCTCCPayIdxList.size() )
		{
			Log.e("Pay", "Invalid pay item index");
			PayHandler.nativePay(payItemIndex, 0);
			return;
		}
		
		// While a purchase is pending, a second call returns without sending any report.
		if (PayHandler.isFay)
		{
			return;
		}
		PayHandler.isFay = true;
		
		int realPrice = price;
		// price is used as a row index into the price list when it is in range. For example, price
		// 2 with a cell of "600" stores 600, while price 50 against a 10-row list stays 50.
		if (price < itemPriceList.size()) 
		{
			realPrice = Integer.valueOf(itemPriceList.get(price));
		}
		else
		{
			realPrice = price;
		}
		
		PayHandler.m_curPayIndex = payItemIndex;
		PayHandler.m_price = realPrice;
		
		
		try {
			// payType is recomputed on every purchase rather than reused from init, and the
			// lifecycle forwarding follows the new value.
			payType = getSMIType();
			switch (payType) {
			case PhoneTools.PAY_HELPER_MMSMS:
				// The MM path and the CTCC path look up the item code in different CSV columns;
				// the Unicom path passes the index itself.
				YDMMPay.pay(itemMMPayIdxList.get(PayHandler.m_curPayIndex), null);
				break;
			case PhoneTools.PAY_HELPER_UNI:
				UnicomPay.pay(String.valueOf(PayHandler.m_curPayIndex));
				break;
			case PhoneTools.PAY_HELPER_SMS:	
					CTCCPay.pay(itemCTCCPayIdxList.get(PayHandler.m_curPayIndex), itemDescList.get(PayHandler.m_curPayIndex));
				break;
			// With no SIM, the busy flag is cleared and failure is reported at once, then a SIM
			// toast is queued with obj "1".
			case PhoneTools.PAY_HELPER_NOSMI:
				{
					PayHandler.isFay = false;
					PayHandler.nativePay(payItemIndex, 0);
					Message mes = new Message();
					mes.obj = "1";
					mEx_noSMI.sendMessage(mes);
				}
			default:
				break;
			}

		} catch (Exception exception) {
			// Any exception during dispatch is handed to mEx_handler, which shows the retry toast,
			// reports failure and resets the index and busy flag.
			Log.v("swamp", exception.toString());
			Message mes = new Message();
			mes.obj = itemDescList.get(payItemIndex);
			mEx_handler.sendMessage(mes);
		}
	}

	private static String AppID = "";
	private static String AppKey = "";
	private static String AppName = "";
	private static String AppVersion = "1.1.0";
	/**
	 * These lists are filled in parallel from the pay CSV by init, so index k refers to the same
	 * row in each.
	 */
	private static ArrayList<String> itemCTCCPayIdxList = new ArrayList<String>();
	private static ArrayList<String> itemPriceList = new ArrayList<String>();
	private static ArrayList<String> itemDescList = new ArrayList<String>();

	private static ArrayList<String> itemMMPayIdxList = new ArrayList<String>();
	private static HashMap<String, String> configMap = new HashMap<String, String>();
	private static Activity m_ac = null;
	/**
	 * Stays -1 until the SIM is classified; the lifecycle methods forward only for the MMSMS, UNI
	 * and SMS types.
	 */
	public static int payType = -1;

	/**************************************************
	 * Pay prompts layer ************************************************
	 */
	private static AlertDialog dblOk = null;
	private static DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			YDMMPay.pay(itemDescList.get(PayHandler.m_curPayIndex), null);
		}
	};
	private static DialogInterface.OnClickListener cancel = new DialogInterface.OnClickListener() {

		public void onClick(DialogInterface dialog, int which) {
			PayHandler.nativePay(PayHandler.m_curPayIndex, 0);
			PayHandler.m_curPayIndex = -1;
			PayHandler.m_price = 0;
		}
	};
	private static Handler mHandler_dblOk = new Handler(
			new Handler.Callback() {

				public boolean handleMessage(Message msg) {
					// msg.obj must be a String, and dblOk must already have been built by init.
					dblOk.setMessage((String) msg.obj);
					dblOk.show();
					return true;
				}
			});

	private static Handler mEx_handler = new Handler(new Handler.Callback() {

		public boolean handleMessage(Message msg) {
			Toast.makeText(m_ac, "支付失败，请重试！", Toast.LENGTH_LONG).show();
			PayHandler.nativePay(PayHandler.m_curPayIndex, 0);
			PayHandler.m_curPayIndex = -1;
			PayHandler.isFay = false;
			return true;
		}
	});

	private static Handler mEx_noSMI = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {
			// obj "1" comes from pay and "0" from init, and it picks which of the two SIM toasts
			// appears; an obj that is not numeric would throw NumberFormatException.
			if (Integer.valueOf(msg.obj.toString()) == 1)
				Toast.makeText(m_ac, "请检查SIM卡是否插入！", Toast.LENGTH_LONG).show();
			else
				Toast.makeText(m_ac, "请插入SIM卡！", Toast.LENGTH_LONG).show();
			return true;
		}
	});

	/************************** 前置接口 *******************************************************************************/
	public boolean init(Activity ac, String payFileName, String configFileName) {
		m_ac = ac;
		PackageManager pm = ac.getPackageManager();
		AppName = ac.getPackageName();
		// If the package lookup fails, AppVersion keeps its default.
		try {
			PackageInfo mypi = pm.getPackageInfo(AppName, 0);
			AppVersion = mypi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		AssetManager mng = ac.getAssets();
		boolean isSuccess = false;

		// The argument order sets each list's role: CSV columns 0 to 3 fill the CTCC code, price,
		// description and MM code lists.
		Config.readPayConfig(mng, payFileName, itemCTCCPayIdxList, itemPriceList,
				itemDescList, itemMMPayIdxList);

		Config.readConfig(mng, configMap, configFileName);

		try {
			payType = getSMIType();
			switch (payType) {
			case PhoneTools.PAY_HELPER_MMSMS:
				// Only the MM path reads config keys, and a missing key leaves the current value
				// in place. The Unicom path receives AppID as it stands, and CTCC receives empty
				// strings.
				String mmAppCode = configMap.get("YDMMAPPID"); // YDMMAPPID
				if (mmAppCode != null)
					AppID = mmAppCode;

				String mmAppKey = configMap.get("APPKEY");// APPKEY
				if (mmAppKey != null)
					AppKey = mmAppKey;

				isSuccess = YDMMPay.init(ac, AppID, AppKey);
				break;
			case PhoneTools.PAY_HELPER_UNI:
				isSuccess = UnicomPay.init(ac, AppID, 1);
				break;
			case PhoneTools.PAY_HELPER_SMS:
				isSuccess = CTCCPay.init(ac, "", "");
				break;
			// A missing SIM still counts as a successful init, and a toast with obj "0" is queued.
			case PhoneTools.PAY_HELPER_NOSMI: {
				isSuccess = true;
				Message mes = new Message();
				mes.obj = "0";
				mEx_noSMI.sendMessage(mes);
			}
			default:
				break;
			}
		} catch (Exception exception) {
		}

		// The dialog is built whatever the SDK setup returned, so m_ac must be a usable Activity
		// at this point.
		dblOk = new AlertDialog.Builder(m_ac).create();
		dblOk.setTitle("提示");
		dblOk.setMessage("您是否确定购买?");
		dblOk.setButton2("确定", ok);
		dblOk.setButton("取消", cancel);
		dblOk.setCanceledOnTouchOutside(false);

		return isSuccess;
	}

	/**
	 * The IMSI prefix is checked first. An unknown prefix gives -1 and falls back to the APN
	 * check, and a second -1 becomes no-SIM. A null IMSI already returns PAY_HELPER_NOSMI from
	 * getPhoneImsi, so no network check is made.
	 */
	private static int getSMIType() {
		int comId = PhoneTools.getPhoneImsi(m_ac);
		if (comId == -1) {
			if (PhoneTools.getActiveNetType(m_ac) != -1)
				comId = PhoneTools.getActiveNetType(m_ac);
			else
				comId = PhoneTools.PAY_HELPER_NOSMI;
		}
		return comId;
	}

	public void onPause() {
		switch (payType) {
		case PhoneTools.PAY_HELPER_MMSMS:
			YDMMPay.onPause();
			break;
		case PhoneTools.PAY_HELPER_UNI:
			UnicomPay.onPause();
			break;
		case PhoneTools.PAY_HELPER_SMS:
			CTCCPay.onPause();
			break;
		}

	}

	public void onResume() {
		switch (payType) {
		case PhoneTools.PAY_HELPER_MMSMS:
			YDMMPay.onResume();
			break;
		case PhoneTools.PAY_HELPER_UNI:
			UnicomPay.onResume();
			break;
		case PhoneTools.PAY_HELPER_SMS:
			CTCCPay.onResume();
			break;
		}
	}

	public void onDestory() {
		switch (payType) {
		case PhoneTools.PAY_HELPER_MMSMS:
			YDMMPay.onDestory();
			break;
		case PhoneTools.PAY_HELPER_UNI:
			UnicomPay.onDestory();
			break;
		case PhoneTools.PAY_HELPER_SMS:
			CTCCPay.onDestory();
			break;
		}
	}
}
