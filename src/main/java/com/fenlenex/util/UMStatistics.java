/*
 * Sends game analytics to UMGameAgent. init stores the context in a static field that pause,
 * resume and Statistics then pass to the agent, so init must run first. Statistics splits its
 * parameter on commas and, by type code 1 to 6, calls the matching agent method; other codes do
 * nothing.
 */
package com.fenlenex.util;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UMStatistics implements StatisticsImp {
	/**
	 * Static, so all instances share the context given by the most recent init.
	 */
	public static Context m_cxt = null;
	@Override
	public void init(Context cxt, boolean debug) {
		m_cxt = cxt;
		UMGameAgent.init(m_cxt);
		UMGameAgent.setDebugMode(debug);
	}

	@Override
	public void pause() {
		UMGameAgent.onPause(m_cxt);
	}

	@Override
	public void resume() {
		UMGameAgent.onResume(m_cxt);
	}

	@Override
	public void destory() {
	}

	@Override
	public void Statistics(int type, String param) {
		String[] splitParam;
		switch (type) {
		
		case 1:	// 1 自定义事件
			splitParam = param.split(",");
			// Only 1, 2 or 5 fields are sent; other counts are dropped. "win,k1,v1,k2,v2" sends
			// event win with map {k1=v1, k2=v2}.
			switch (splitParam.length) {
			case 1:	// id
				UMGameAgent.onEvent(m_cxt, splitParam[0]);
				break;
			case 2:	// id,label
				UMGameAgent.onEvent(m_cxt, splitParam[0], splitParam[1]);
				break;
			case 5:	// id,key1,value1,key2,value2
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(splitParam[1], splitParam[2]);
				map.put(splitParam[3], splitParam[4]);
				UMGameAgent.onEvent(m_cxt, splitParam[0], map);
				break;
			}
			break;
		
		case 2:	// 2 玩家充值：money,coin,source
			// "12.5,100,1" gives money 12.5, coin 100, source 1; fewer fields throw
			// ArrayIndexOutOfBoundsException and non-numbers NumberFormatException.
			splitParam = param.split(",");
			double money = Double.valueOf(splitParam[0]);
			double coin = Double.valueOf(splitParam[1]);
			int source = Integer.parseInt(splitParam[2]);
			UMGameAgent.pay(money, coin, source);
			break;
			
		case 3:	// 3 购买道具：item,number,price
			splitParam = param.split(",");
			int n = Integer.parseInt(splitParam[1]);
			double cost = Double.valueOf(splitParam[2]);
			UMGameAgent.buy(splitParam[0], n, cost);
			break;

		case 4:	// 4 关卡事件：S/F/E,level
			splitParam = param.split(",");
			
			// Needs exactly two fields; a first field other than S, F or E sends nothing.
			if (splitParam.length != 2)
				break;
			
			if (splitParam[0].equals("S"))
				UMGameAgent.startLevel(splitParam[1]);
			else if (splitParam[0].equals("F")) 
				UMGameAgent.failLevel(splitParam[1]);
			else if (splitParam[0].equals("E")) 
				UMGameAgent.finishLevel(splitParam[1]);
			
			break;
			
		case 5:	// 5 玩家充值并获得道具：money,item,number,price,source
			// All five fields are required, with the same parse failures as type 2.
			splitParam = param.split(",");
			double pay = Double.parseDouble(splitParam[0]);//玩家充值的真实货币数量
			String item =  splitParam[1];//获得的道具
			int num = Integer.parseInt(splitParam[2]);//道具数量
			double price = Double.parseDouble(splitParam[3]);//道具单价
			int source1 = Integer.parseInt(splitParam[4]);//充值渠道信息与充值方式信息
			UMGameAgent.pay(pay, item, num, price, source1);
			break;
			
		case 6:	// 6 消耗道具：item,number,price
			splitParam = param.split(",");
			int num1 = Integer.parseInt(splitParam[1]);
			double price1 = Double.parseDouble(splitParam[2]);
			UMGameAgent.use(splitParam[0], num1, price1);
			break;
			
		}
	}
}
