/*
 * Starts the activity with different SIMs and checks what onCreate sets up: the billing chosen
 * from the IMSI, the SIM prompts, and lifecycle calls reaching the carrier and analytics agents.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.fenlenex.pay.Pay;
import com.fenlenex.pay.PhoneTools;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AppActivityTest extends StartedGame {

	@Test
	public void startReadsPayTableAndConfigAndPicksMobileMM() {
		start(MOBILE);
		assertEquals(PhoneTools.PAY_HELPER_MMSMS, Pay.payType);
		Pay.pay(23, 23);
		idle();
		assertEquals(List.of("setAppInfo(300008888888, 8888888888888888)", "smsOrder(30000888888823, null)"),
				log("SMSPurchase"));
	}

	@Test
	public void startWithoutSimOrWithForeignSimAndNoMobileNetworkAsksForOne() {
		start(null);
		assertEquals("请插入SIM卡！", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		Context app = RuntimeEnvironment.getApplication();
		ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the mobile network removed, a foreign IMSI must get the same SIM prompt as having
		// no SIM at all.
		shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		start("310260000000000");
		assertEquals("请插入SIM卡！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lifecycleReachesCarrierAndStatistics() {
		start(TELECOM);
		game.pause().resume().pause().stop().destroy();
		// EgameAgent logs nothing at create, only the resume and pause pairs. Stop and destroy add
		// no entry to either log.
		assertEquals(List.of("onResume", "onPause", "onResume", "onPause"), log("EgameAgent"));
		assertEquals(List.of("init", "setDebugMode(false)", "onResume", "onPause", "onResume", "onPause"),
				log("UMGameAgent"));
	}
}
