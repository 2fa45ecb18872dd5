package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.fenlenex.pay.Pay;
import com.fenlenex.util.Helper;
import com.fenlenex.util.Statistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the native game, which is not part of this module: under Robolectric it gives the
 * SIM the IMSI of -Dimsi (none: no SIM), starts AppActivity, buys each item of -Dbuy (e.g. 6,12,99)
 * with Pay.pay(i, i), records each type:param of -Dstat (entries split by ;), hands the file of
 * -Dshot to the gallery, then pauses, resumes and destroys the activity. It prints the log, each
 * toast and what the gallery received as they come.
 * Run: mvn -q test -Dtest=GameRun -Dimsi=460001234567890 -Dbuy=6,99
 */
@RunWith(RobolectricTestRunner.class)
public class GameRun {
	private int toasts = 0;

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setSubscriberId(System.getProperty("imsi"));
		ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
		printToasts();
		for (String item : list("buy", ",")) {
			int index = Integer.parseInt(item.trim());
			Pay.pay(index, index);
			shadowOf(Looper.getMainLooper()).idle();
			printToasts();
		}
		for (String stat : list("stat", ";")) {
			String[] typeParam = stat.split(":", 2);
			Statistics.statistics(Integer.parseInt(typeParam[0].trim()), typeParam[1]);
		}
		String shot = System.getProperty("shot");
		if (shot != null) {
			Helper.refreshImage(shot);
			for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements())
				System.out.println("gallery insert: " + insert.getUri() + " " + insert.getContentValues());
			for (Intent intent : shadowOf(app).getBroadcastIntents())
				System.out.println("broadcast: " + intent.getAction() + " " + intent.getData());
		}
		game.pause().resume().pause().stop().destroy();
		printToasts();
	}

	private static String[] list(String property, String separator) {
		String value = System.getProperty(property, "").trim();
		return value.isEmpty() ? new String[0] : value.split(separator);
	}

	private void printToasts() {
		if (ShadowToast.shownToastCount() > toasts)
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		toasts = ShadowToast.shownToastCount();
	}
}
