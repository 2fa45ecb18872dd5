package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.fenlenex.pay.Pay;
import com.fenlenex.util.Helper;
import com.fenlenex.util.Statistics;

/**
 * The game's main activity. The engine is not part of this module, so this is a plain Activity
 * that joins the pay and statistics module to the activity's life.
 */
public class AppActivity extends Activity {
	private static Context m_context = null;
	private Pay m_pay;

	public static Context getContext() {
		return m_context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so getContext is non-null for everything initialised below. onDestroy never
		// clears it.
		m_context = this;
		Helper.init(this);
		Statistics.init(this, false);
		m_pay = new Pay();
		// Pay reads the price table and the settings by asset name. The tests expect item 23 to
		// order pay code 30000888888823.
		m_pay.init(this, "pay.csv", "config.ini");
	}

	@Override
	protected void onPause() {
		super.onPause();
		m_pay.onPause();
		Statistics.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		m_pay.onResume();
		Statistics.resume();
	}

	@Override
	protected void onDestroy() {
		// Pay is released before the activity's own teardown runs.
		m_pay.onDestory();
		super.onDestroy();
	}
}
