/*
 * Drives Pay.pay through the billing SDK that start picks from the IMSI. Each outcome is checked
 * three ways: the index and 1 or 0 that reach the native side through ShadowPayHandler, the calls
 * each SDK class logged, and the analytics record of paid items.
 */
package com.fenlenex.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.paysdk.EgamePay;

import com.unicom.dcLoader.Utils;

import java.util.List;

import mm.sms.purchasesdk.SMSPurchase;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.StartedGame;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends StartedGame {

	/**
	 * Runs the main looper after paying, so anything the pay queued there has run before the test
	 * asserts.
	 */
	private static void buy(int index) {
		Pay.pay(index, index);
		idle();
	}

	@Test
	public void mobileMMPaysAndRecordsOrRefuses() {
		start(MOBILE);
		SMSPurchase.setPaid(true);
		buy(6);
		SMSPurchase.setPaid(false);
		buy(12);
		assertEquals(List.of("nativePay(6, 1)", "nativePay(12, 0)"), ShadowPayHandler.results);
		assertTrue(log("SMSPurchase").contains("smsOrder(30000888888806, null)"));
		assertTrue(log("UMGameAgent").contains("pay(2.0, 3v02, 1, 2.0, 9)"));
		// Only the paid order is reported as a purchase; the refused order adds no pay( entry.
		assertEquals(1, log("UMGameAgent").stream().filter(call -> call.startsWith("pay(")).count());
	}

	@Test
	public void mobileMMFailedInitToastsAndTakesRetry() {
		AppActivity activity = start(MOBILE);
		// Clears the init flag and initialises again with blank app info. Both pays, with no idle
		// between them, must then be refused at once with a toast, and neither reaches smsOrder.
		PayHandler.m_bPayInit = false;
		YDMMPay.init(activity, "", "");
		Pay.pay(6, 6);
		Pay.pay(6, 6);
		assertEquals("计费接口初始化失败，请重试！", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("nativePay(6, 0)", "nativePay(6, 0)"), ShadowPayHandler.results);
		assertTrue(log("SMSPurchase").stream().noneMatch(call -> call.startsWith("smsOrder")));
	}

	@Test
	public void unicomPaysOnlyOn9And15() {
		start(UNICOM);
		int[] answers = { 9, 15, 2, 3, 1 };
		int[] items = { 6, 12, 6, 12, 6 };
		for (int i = 0; i < answers.length; i++) {
			Utils.setAnswer(answers[i]);
			buy(items[i]);
		}
		assertEquals(List.of("nativePay(6, 1)", "nativePay(12, 1)", "nativePay(6, 0)", "nativePay(12, 0)",
				"nativePay(6, 0)"), ShadowPayHandler.results);
		// Entry 0 is the initSDK call made at start. In the expected goods ids the index is padded
		// to three digits, so 6 becomes 006.
		assertEquals(List.of("pay(006)", "pay(012)", "pay(006)", "pay(012)", "pay(006)"), log("Unipay").subList(1, 6));
		assertTrue(log("UMGameAgent").containsAll(List.of("pay(2.0, 3v02, 1, 2.0, 9)", "pay(8.0, 3v08, 1, 8.0, 9)")));
	}

	@Test
	public void telecomPaysFailsOrCancels() {
		start(TELECOM);
		EgamePay.setAnswer(EgamePay.SUCCESS);
		buy(6);
		EgamePay.setAnswer(EgamePay.FAILED);
		buy(12);
		assertEquals("支付失败，请重试！", ShadowToast.getTextOfLatestToast());
		EgamePay.setAnswer(EgamePay.CANCEL);
		buy(20);
		assertEquals(List.of("nativePay(6, 1)", "nativePay(12, 0)", "nativePay(20, 0)"), ShadowPayHandler.results);
		assertEquals(List.of("init", "pay(TOOL6, item6)", "pay(TOOL12, item12)", "pay(TOOL20, item20)"), log("EgamePay"));
		// The cancelled pay ends unpaid like the failed one but shows no toast, so only the
		// failure's toast was shown.
		assertEquals(1, ShadowToast.shownToastCount());
		assertTrue(log("UMGameAgent").contains("pay(2.0, 3v02, 1, 2.0, 9)"));
	}

	@Test
	public void payRefusesBadIndexAndDropsPayWhilePending() {
		start(MOBILE);
		SMSPurchase.setPaid(true);
		buy(0);
		buy(24);
		Pay.pay(6, 6);
		// These two pays have no idle between them. Item 7 arrives while item 6 is still in
		// progress, so it is dropped and gives no result at all.
		Pay.pay(7, 7);
		idle();
		assertEquals(List.of("nativePay(0, 0)", "nativePay(24, 0)", "nativePay(6, 1)"), ShadowPayHandler.results);
		assertEquals(List.of("Invalid pay item index", "Invalid pay item index"), log("Pay"));
	}

	@Test
	public void payWithoutSimOrOnExceptionAnswersUnpaidAndTakesRetry() {
		start(MOBILE);
		sim().setSubscriberId(null);
		buy(6);
		assertEquals("请检查SIM卡是否插入！", ShadowToast.getTextOfLatestToast());
		sim().setSubscriberId(MOBILE);
		sim().setReadPhoneStatePermission(false);
		buy(7);
		assertEquals("支付失败，请重试！", ShadowToast.getTextOfLatestToast());
		sim().setReadPhoneStatePermission(true);
		buy(8);
		assertEquals(List.of("nativePay(6, 0)", "nativePay(7, 0)", "nativePay(8, 0)"), ShadowPayHandler.results);
		// Items 6 and 7 never reach SMSPurchase. Only item 8, with the SIM and the permission
		// restored, gets to smsOrder, and it is answered unpaid because @Before reset paid to
		// false.
		assertEquals(List.of("setAppInfo(300008888888, 8888888888888888)", "smsOrder(30000888888808, null)"),
				log("SMSPurchase"));
	}
}
