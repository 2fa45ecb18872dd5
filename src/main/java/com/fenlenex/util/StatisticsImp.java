/*
 * Contract for an analytics backend: context setup, lifecycle hooks, and events given as a type
 * code with a string parameter.
 */
package com.fenlenex.util;

import android.content.Context;

/**
 * 统计接口
 */

public interface StatisticsImp { 
	public void init(Context cxt, boolean debug);
	public void pause();
	public void resume();
	public void destory();
	public void Statistics(int type, String param);
}
