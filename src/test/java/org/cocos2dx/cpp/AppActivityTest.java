package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import com.fenlenex.pay.Pay;
import com.fenlenex.pay.PhoneTools;

import java.util.List;

import org.junit.Test;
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
	public void startWithoutSimAsksForOne() {
		start(null);
		assertEquals("请插入SIM卡！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lifecycleReachesCarrierAndStatistics() {
		start(TELECOM);
		game.pause().resume().pause().stop().destroy();
		assertEquals(List.of("onResume", "onPause", "onResume", "onPause"), log("EgameAgent"));
		assertEquals(List.of("init", "setDebugMode(false)", "onResume", "onPause", "onResume", "onPause"),
				log("UMGameAgent"));
	}
}
