/*
 * Tests of the game activity's info calls on a launched game. Each call sends Unity one message,
 * prefixed with its callback name and built from the game-info string resources. A5AppFor is
 * checked to map channel ids both ways, with unknown ids going to OTHER.
 */
package com.obvanex.crossfiremobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivotor.lib.enums.A5AppFor;
import com.brivotor.lib.enums.A5PayType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
	private UnityPlayerNativeActivity game;

	@Before
	public void launch() throws Exception {
		game = (UnityPlayerNativeActivity) new AppHost().launch().get();
	}

	@Test
	public void aboutSendsALineForEachValueAndDropsAnEmptyOne() {
		game.getAbout();
		// Each value is expected as its label, then the value, then a newline; the service phone
		// and mail are not part of this message but of getGMInfo.
		assertEquals("__LocalApi.getAboutBackcall: 游戏名称:A5 Game\n游戏版本：1.0\n游戏类型:射击\n"
				+ "开发商名称:A5 Studio\n免责声明：本游戏版权归开发商所有。\n", AppHost.lastUnityMessage());
		// An empty value gives "", so a missing resource produces no line at all rather than a
		// bare label.
		assertEquals("", game.aboutHelp("免责声明：", ""));
	}

	@Test
	public void gmInfoSendsPhoneAndMail() {
		game.getGMInfo();
		assertEquals("__LocalApi.getGMInfoBackcall: 客服电话：010-00000000\n客服邮箱：service@example.com\n",
				AppHost.lastUnityMessage());
	}

	@Test
	public void networkFlowDescComesFromRes() {
		game.getNetWorkFlowDesc();
		assertEquals("__LocalApi.getNetWorkFlowDescBackcall: 本游戏联网时产生的流量费用由运营商收取。",
				AppHost.lastUnityMessage());
	}

	@Test
	public void deviceIdIsTheHardwareAddressInHexFields() {
		game.getDeviceId_2();
		assertTrue(AppHost.lastUnityMessage().matches(
				"__LocalApi\\.getDeviceIdBackcall: [0-9a-f]{1,2}(-[0-9a-f]{1,2})*"));
		// Each byte is expected as unsigned lowercase hex without padding, joined by '-': -16
		// gives f0, 10 gives a, 0 gives 0, -1 gives ff.
		assertEquals("f0-a-0-7f-80-ff", game.displayMac(new byte[] { -16, 10, 0, 127, -128, -1 }));
	}

	@Test
	public void channelIdsParseToTheirChannelAndUnknownOnesToOther() {
		for (A5AppFor appFor : A5AppFor.values()) {
			// Every channel must survive the round trip through its own id.
			assertEquals(appFor, A5AppFor.parse(appFor.getChannelId()));
		}
		assertEquals(A5PayType.CT, A5AppFor.parse(3).getPayType());
		// Ids 3 and 14 give pay types CT and CTE, which A5Lib treats alike.
		assertEquals(A5PayType.CTE, A5AppFor.parse(14).getPayType());
		assertEquals(A5AppFor.OTHER, A5AppFor.parse(42));
	}
}
