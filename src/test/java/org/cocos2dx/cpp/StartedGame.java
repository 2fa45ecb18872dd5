/*
 * Base for the Robolectric tests. @Before wipes static state that would otherwise carry over
 * between tests in one JVM, and start gives the SIM an IMSI before it builds the activity. Tests
 * read results through results, log, and idle, which runs queued main-thread work.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;

import com.fenlenex.pay.Pay;
import com.fenlenex.pay.PayHandler;
import com.fenlenex.pay.ShadowPayHandler;
import com.unicom.dcLoader.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import mm.sms.purchasesdk.SMSPurchase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Starts AppActivity as Android does, with a SIM, after clearing the static state of a former test. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedGame {
	protected static final String MOBILE = "460001234567890";
	protected static final String UNICOM = "460011234567890";
	protected static final String TELECOM = "460031234567890";
	protected ActivityController<AppActivity> game;

	@Before
	public void clearFormerTest() throws Exception {
		// Empties every static ArrayList field of Pay, whatever its name. field.get(null) assumes
		// each such field is static.
		for (Field field : Pay.class.getDeclaredFields()) {
			if (field.getType() == ArrayList.class) {
				field.setAccessible(true);
				((ArrayList<?>) field.get(null)).clear();
			}
		}
		// Resets both PayHandler flags and the pay answers of SMSPurchase, Utils and EgamePay, so
		// a test sees only what it set itself.
		PayHandler.isFay = false;
		PayHandler.m_bPayInit = false;
		ShadowPayHandler.results.clear();
		SMSPurchase.setPaid(false);
		Utils.setAnswer(2);
		EgamePay.setAnswer(EgamePay.FAILED);
	}

	protected AppActivity start(String imsi) {
		sim().setSubscriberId(imsi);
		// setup runs create, start and resume, so the pay and analytics init and the first
		// onResume calls happen here.
		game = Robolectric.buildActivity(AppActivity.class).setup();
		return game.get();
	}

	protected static ShadowTelephonyManager sim() {
		Context app = RuntimeEnvironment.getApplication();
		return shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static List<String> log(String tag) {
		// Gives only the message texts, in logging order, for everything logged under the tag
		// during the test.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}
}
