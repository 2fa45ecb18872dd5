package com.fenlenex.util;

import android.content.Context;

/**
 * 统计入口: the game and the pay module call it, it hands on to the StatisticsFactory's choice.
 */
public class Statistics {
	/**
	 * Null until init, so calling pause, resume or statistics before init throws
	 * NullPointerException.
	 */
	private static StatisticsImp m_imp = null;

	public static void init(Context cxt, boolean debug) {
		m_imp = StatisticsFactory.create(cxt);
		m_imp.init(cxt, debug);
	}

	public static void pause() {
		m_imp.pause();
	}

	public static void resume() {
		m_imp.resume();
	}

	public static void statistics(int type, String param) {
		m_imp.Statistics(type, param);
	}
}
