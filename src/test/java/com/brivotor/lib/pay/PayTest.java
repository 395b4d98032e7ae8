/*
 * Robolectric tests of each pay implementation against SDK classes whose answer codes live in
 * static fields. Each test sets an answer code, pays a fee point, lets the main looper run, and
 * checks what the SDK was sent and what the callback reported. Answers are encoded as result * 10
 * + feeIndex, so 0, 11, 21 reads as fee point 0 failed, fee point 1 paid, fee point 1 cancelled.
 */
package com.brivotor.lib.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.duoku.platform.single.DKPlatform;
import com.obvanex.crossfiremobile.AppHost;
import com.obvanex.crossfiremobile.UnityPlayerNativeActivity;
import com.unicom.dcLoader.Utils;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import mm.purchasesdk.Purchase;
import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
	private UnityPlayerNativeActivity game;
	/** Each answer as result * 10 + feeIndex: 11 is fee point 1 paid. */
	private final List<Integer> results = new ArrayList<>();
	private final A5PayCallback callback = new A5PayCallback() {
		@Override
		public void onPayResult(int result, int feeIndex) {
			results.add(result * 10 + feeIndex);
		}
	};

	@Before
	public void launch() throws Exception {
		// Each test starts from a full launch, so A5Lib already holds the game activity and its
		// pay.
		game = (UnityPlayerNativeActivity) new AppHost().launch().get();
	}

	@After
	public void unpaid() {
		// These fields are static and outlive the test, so resetting them to their unpaid defaults
		// keeps one test's codes from leaking into the next.
		EgamePay.answer = "payFailed";
		GameInterface.resultCode = 2;
		Utils.flag = 2;
		Purchase.billingCode = 401;
		SMSPurchase.billingCode = 1002;
		DKPlatform.statusCode = 3011;
	}

	@Test
	public void gamePayReportsTheTelecomResultToUnity() {
		// This goes through the game activity rather than an A5Pay directly, so it checks the
		// toast and the message sent to Unity as well as the SDK call.
		game.pay(1);
		idle();
		// The order is expected to carry the fee point's alias, CT1 for fee point 1.
		assertTrue(last("EgamePay").contains("toolsAlias=CT1"));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals("__LocalApi.payBackcall: false;1", AppHost.lastUnityMessage());
		EgamePay.answer = "paySuccess";
		game.pay(1);
		idle();
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("__LocalApi.payBackcall: true;1", AppHost.lastUnityMessage());
		EgamePay.answer = "payCancel";
		game.pay(1);
		idle();
		assertEquals("取消操作", ShadowToast.getTextOfLatestToast());
		assertEquals("__LocalApi.payBackcall: false;1", AppHost.lastUnityMessage());
	}

	@Test
	public void mobileSendsTheFeeIndexAndItsRepeatSetting() {
		A5Pay pay = new A5CmPay(game);
		pay(pay, 0);
		// Fee point 0 is expected to go out as billing index 000 and not repeatable, while fee
		// point 1 is repeatable.
		assertEquals("doBilling 000 repeated false", last("GameInterface"));
		GameInterface.resultCode = 1;
		pay(pay, 1);
		assertEquals("doBilling 001 repeated true", last("GameInterface"));
		GameInterface.resultCode = 3;
		pay(pay, 1);
		// Code 2 maps to failed, 1 to paid and 3 to cancelled, giving 0, 11 and 21.
		assertEquals(List.of(0, 11, 21), results);
	}

	@Test
	public void unicomMapsItsFlags() {
		A5Pay pay = new A5CuPay(game);
		pay(pay, 1);
		assertEquals("pay CU1", last("Utils"));
		Utils.flag = 15;
		pay(pay, 1);
		Utils.flag = 3;
		pay(pay, 1);
		// Flag 2 maps to failed, 15 to paid and 3 to cancelled, all for fee point 1.
		assertEquals(List.of(1, 11, 21), results);
	}

	@Test
	public void mmPaysOnlyAfterOnCreateInitReportedBack() {
		Purchase.billingCode = 102;
		A5Pay pay = new A5MmPay(game);
		pay(pay, 1);
		pay.onCreate();
		idle();
		pay(pay, 1);
		assertEquals("order MM1", last("Purchase"));
		Purchase.billingCode = 401;
		pay(pay, 1);
		// Expected 1, 11, 1: a pay before onCreate fails, a pay once init has answered with 102
		// succeeds, and code 401 fails.
		assertEquals(List.of(1, 11, 1), results);
	}

	@Test
	public void mmSmsPaysOnlyAfterInitReportedBack() {
		SMSPurchase.billingCode = 1001;
		A5Pay pay = new A5MmwPay(game);
		pay(pay, 1);
		pay(pay, 1);
		assertEquals("smsOrder MMW1", last("SMSPurchase"));
		SMSPurchase.billingCode = 1002;
		pay(pay, 1);
		// Expected 1, 11, 1 with no onCreate call: the first pay fails, the second succeeds with
		// code 1001, and 1002 fails.
		assertEquals(List.of(1, 11, 1), results);
	}

	@Test
	public void mmMixPaysOnlyAfterInitReportedBack() {
		Purchase.billingCode = 1001;
		A5Pay pay = new A5MmwMixPay(game);
		pay(pay, 1);
		pay(pay, 1);
		assertEquals("order MIX1", last("Purchase"));
		Purchase.billingCode = 401;
		pay(pay, 1);
		// Same pattern on the other SDK class: the first pay fails, the second is paid with 1001,
		// and 401 fails.
		assertEquals(List.of(1, 11, 1), results);
	}

	@Test
	public void baiduSendsYuanAndMapsItsStatusCodes() {
		A5Pay pay = new A5BaiduPay(game);
		// Constructing A5BaiduPay is expected to have already initialized the SDK in landscape.
		assertEquals("init landscape true", last("DKPlatform"));
		pay(pay, 1);
		// Fee point 1 is expected to go out as item BD1, at price "2" in yuan, with MM pay code
		// BDMM1.
		assertTrue(last("GamePropsActivity").matches(".*\"props_id\":\"BD1\".*\"price\":\"2\".*\"mm_paycode\":\"BDMM1\".*"));
		DKPlatform.statusCode = 3010;
		pay(pay, 2);
		DKPlatform.statusCode = 3014;
		pay(pay, 2);
		// Status 3011 maps to failed, 3010 to paid and 3014 to cancelled: 1, 12, 22.
		assertEquals(List.of(1, 12, 22), results);
	}

	/** Pays fee point feeIndex and lets the main thread run what it posted. */
	private void pay(A5Pay pay, int feeIndex) {
		pay.pay(feeIndex, callback);
		idle();
	}

	private static void idle() {
		// Unlike idleFor, this runs only the tasks already due and does not advance the looper's
		// clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String last(String tag) {
		List<String> messages = AppHost.logs(tag);
		// Throws IndexOutOfBoundsException, and so fails the test, if nothing was logged under
		// tag.
		return messages.get(messages.size() - 1);
	}
}
