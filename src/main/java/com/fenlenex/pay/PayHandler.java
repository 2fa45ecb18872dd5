/*
 * Collects purchase results from the three SDKs and reports them to native code as
 * nativePay(index, 1 or 0). It holds the purchase state shared with Pay: the current index, price
 * and busy flag, which each result path resets after reporting. MM results arrive here as
 * BILL_FINISH messages, Egame results through ecb, and Unicom results through ucb. Successes also
 * send a statistics event keyed by the index.
 */
package com.fenlenex.pay;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.fenlenex.util.Statistics;
import com.unicom.dcLoader.Utils;

import java.util.Map;

import org.cocos2dx.cpp.AppActivity;

public class PayHandler extends Handler {

	public static final int INIT_FINISH = 10000;

	public static final int BILL_FINISH = 10001;

	public static final int QUERY_FINISH = 10002;

	public static final int UNSUB_FINISH = 10003;

	/**
	 * Set by Pay.pay before dispatch and set to -1 once a result is handled. umeng keys on this
	 * value, so it must run before the reset.
	 */
	public static int m_curPayIndex = 1;
	public static int m_price = 0;
	/**
	 * Stays true from dispatch until a result path clears it; while it is set, Pay.pay ignores new
	 * requests.
	 */
	public static boolean isFay = false;

	public static boolean m_bPayInit = false;

	public static native void nativePay(int priceIndex , int success);

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		int what = msg.what;
		switch (what) {
		case INIT_FINISH:
			m_bPayInit = true;
			break; // 表示初始化结束
		case BILL_FINISH:
			// arg1 is 1 only when PayListener saw code 1001 together with a result map; every
			// other case reports failure.
			if (msg.arg1 == 1)
			{
				nativePay(m_curPayIndex, 1);
				umeng();
			}
			else
				nativePay(m_curPayIndex, 0);
			isFay = false;
			m_curPayIndex = -1;
			m_price = 0;
			break; // 表示订购结束
		case QUERY_FINISH:
			break; // 表示查询结束
		case UNSUB_FINISH:
			break;
		}
	}
	
	private static EgamePayListener ecb = new EgamePayListener() {
		
		/**
		 * 道具支付成功后会回调这个方法， 可以在这里更新道具状态
		 */
		@Override
		public void paySuccess(Map<String, String> params) {
			nativePay(m_curPayIndex, 1);
			umeng();//统计类接口
			m_curPayIndex = -1;
			isFay = false;
			Log.e("Pay", "pay success!");
		}
		
		/**
		 * 道具支付失败后会回调这个方法
		 */
		@Override
		public void payFailed(Map<String, String> params, int errorInt) {
			nativePay(m_curPayIndex, 0);
			m_curPayIndex = -1;
			isFay = false;
			Log.e("Pay", "pay failed!");
			// params must be non-null here. toolsDesc is absent when pay sent an empty
			// description, and then it prints as null.
			Log.e("Pay", "道具" + params.get("toolsDesc") + "支付失败：错误代码：" + errorInt);
			Toast.makeText(AppActivity.getContext(), "支付失败，请重试！", Toast.LENGTH_SHORT).show();
		}

		/**
		 * 用户中途取消支付后会回调这个方法
		 */
		@Override
		public void payCancel(Map<String, String> params) {
			nativePay(m_curPayIndex, 0);
			m_curPayIndex = -1;
			isFay = false;
			Log.e("Pay", "User cancel pay");
		}
	};
	
	private static Utils.UnipayPayResultListener ucb = new Utils.UnipayPayResultListener() {
		@Override
	    public void PayResult(String paramString1, int paramInt, String paramString2)
	    {
	        // Only status 9 and status 15 are treated as success; 2, 3 and any other code report
	        // failure. Every branch resets the index, price and busy flag.
	        switch (paramInt)
	        {
	        case 9:
	        	nativePay(m_curPayIndex, 1);
				umeng();//统计类接口
				m_curPayIndex = -1;
				m_price = 0;
				isFay = false;
				break;
	        case 2: // 支付失败
	        	nativePay(m_curPayIndex, 0);
				m_curPayIndex = -1;
				m_price = 0;
				isFay = false;
				Log.e("Pay", paramString1+"   " + paramInt + "    " + paramString2);
				break;
	        case 3: // 取消支付
	        	nativePay(m_curPayIndex, 0);
				m_curPayIndex = -1;
				m_price = 0;
				isFay = false;
	        	break;
	        case 15:
	        	nativePay(m_curPayIndex, 1);
				umeng();//统计类接口
				m_curPayIndex = -1;
				m_price = 0;
				isFay = false;
	        	break;
	        default:
	        	nativePay(m_curPayIndex, 0);
				m_curPayIndex = -1;
				m_price = 0;
				isFay = false;
	        	break;
	        }
			Log.v("Pay", paramString1+"   " + paramInt + "    " + paramString2);
	    }
	};

	public static EgamePayListener getEBack()
	{
		return ecb;
	}
	
	public static Utils.UnipayPayResultListener getUBack()
	{
		return ucb;
	}
	
	/**
	 * Sends one fixed event string with type 5 for each listed index; any index not listed,
	 * including -1, sends nothing.
	 */
	public static void umeng()
	{
		switch(PayHandler.m_curPayIndex)
		{
		case 6:
			Statistics.statistics(5, "2,3v02,1,2,9");
			break;
		case 7:
			Statistics.statistics(5, "2,3v03,1,2,9");
			break;
		case 8:
			Statistics.statistics(5, "2,3v04,1,2,9");
			break;
		case 9:
			Statistics.statistics(5, "2,3v05,1,2,9");
			break;
		case 23:
			Statistics.statistics(5, "15,3v06,1,15,9");
			break;
		case 16:
			Statistics.statistics(5, "15,3v07,1,15,9");
			break;
		case 14:
			Statistics.statistics(5, "8,3v10,1,8,9");
			break;
		case 15:
			Statistics.statistics(5, "8,3v11,1,8,9");
			break;
		case 17:
			Statistics.statistics(5, "15,3v09,1,15,9");
			break;
		case 22:
			Statistics.statistics(5, "6,3v14,1,6,9");
			break;
		case 12:
			Statistics.statistics(5, "8,3v08,1,8,9");
			break;
		case 18:
			Statistics.statistics(5, "4,3vcoin4888,1,4,9");
			break;
		case 19:
			Statistics.statistics(5, "6,3vcoin8888,1,6,9");
			break;
		case 20:
			Statistics.statistics(5, "10,3vcoin16888,1,10,9");
			break;
		case 21:
			Statistics.statistics(5, "15,3vcoin28888,1,15,9");
			break;
		}
	}

}
