/*
 * Menu tests on a launched game. With the default test channel a community exists, so exit is
 * expected to open its dialog and more games to reach it. Under qualifier mcc001 the resources
 * give a channel with MM pay and no community, so exit finishes the game and the more-games button
 * is hidden.
 */
package com.obvanex.crossfiremobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.pay.A5MmPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private UnityPlayerNativeActivity game;

	@Before
	public void launch() throws Exception {
		game = (UnityPlayerNativeActivity) new AppHost().launch().get();
	}

	@Test
	public void exitCancelledInTheCommunityDialogKeepsTheGame() {
		game.exitGame();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Clicking the negative button should log exitGame2 under the tag A5lib and leave the game
		// open.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs what the click posted to the main looper before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(AppHost.logs("A5lib").contains("exitGame2"));
		assertFalse(game.isFinishing());
	}

	@Test
	public void moreGamesRunsTheCommunity() {
		// Expected true because the default channel has a community, whose more-games call shows
		// the toast checked below.
		assertTrue(game.needShowMoreGameButton());
		game.showMoreGame();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}

	/** src/test/res gives mcc001 channel 5, China Mobile MM. */
	@Test
	@Config(qualifiers = "mcc001")
	public void withoutACommunityExitFinishesTheGame() {
		// @Config applies to @Before as well, so the launch there already read the mcc001 channel.
		assertTrue(A5Lib.A5Pay instanceof A5MmPay);
		// On this channel the game activity is expected to report its resume to the statistics
		// agent.
		assertTrue(AppHost.logs("MobileAgent").contains("onResume UnityPlayerNativeActivity"));
		assertFalse(game.needShowMoreGameButton());
		game.exitGame();
		assertTrue(game.isFinishing());
	}
}
