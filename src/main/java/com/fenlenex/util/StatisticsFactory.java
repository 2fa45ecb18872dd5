/*
 * Picks an analytics backend from the "Statistics" entry of the app's manifest meta-data; each
 * path that returns, including a failed package lookup, gives a new UMStatistics.
 */
package com.fenlenex.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class StatisticsFactory {
	public static StatisticsImp create(Context cxt) {

		try {
			ApplicationInfo appInfo = cxt.getPackageManager().getApplicationInfo(cxt.getPackageName(), PackageManager.GET_META_DATA);
			String type = appInfo.metaData.getString("Statistics");
			if (type == "umeng") return new UMStatistics();

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return new UMStatistics();
		
	}
}
