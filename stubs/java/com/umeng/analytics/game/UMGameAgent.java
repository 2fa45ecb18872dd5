/*
 * Each method only writes a log line and returns. The tests match these exact message formats,
 * such as pay(2.0, 3v02, 1, 2.0, 9), so changing a format breaks them.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for Umeng's game analytics SDK, which is not available here. Nothing is sent: each
 * call is written with its values to the log under the tag "UMGameAgent".
 */
public class UMGameAgent {
	private static final String TAG = "UMGameAgent";

	public static void init(Context context) {
		Log.i(TAG, "init");
	}

	public static void setDebugMode(boolean debug) {
		Log.i(TAG, "setDebugMode(" + debug + ")");
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause");
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume");
	}

	public static void onEvent(Context context, String id) {
		Log.i(TAG, "onEvent(" + id + ")");
	}

	public static void onEvent(Context context, String id, String label) {
		Log.i(TAG, "onEvent(" + id + ", " + label + ")");
	}

	public static void onEvent(Context context, String id, Map<String, String> map) {
		Log.i(TAG, "onEvent(" + id + ", " + map + ")");
	}

	public static void pay(double money, double coin, int source) {
		Log.i(TAG, "pay(" + money + ", " + coin + ", " + source + ")");
	}

	public static void pay(double money, String item, int number, double price, int source) {
		Log.i(TAG, "pay(" + money + ", " + item + ", " + number + ", " + price + ", " + source + ")");
	}

	public static void buy(String item, int number, double price) {
		Log.i(TAG, "buy(" + item + ", " + number + ", " + price + ")");
	}

	public static void use(String item, int number, double price) {
		Log.i(TAG, "use(" + item + ", " + number + ", " + price + ")");
	}

	public static void startLevel(String level) {
		Log.i(TAG, "startLevel(" + level + ")");
	}

	public static void failLevel(String level) {
		Log.i(TAG, "failLevel(" + level + ")");
	}

	public static void finishLevel(String level) {
		Log.i(TAG, "finishLevel(" + level + ")");
	}
}
