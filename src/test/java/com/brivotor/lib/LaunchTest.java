/*
 * Robolectric tests of the start flow. The launcher activity logs three logos in turn, two seconds
 * each, then opens the game activity, and A5Lib then holds that activity and its CT pay. A second
 * start over a running game is expected to finish without opening anything. The main looper's
 * clock is advanced by hand, so each timer fires at a known point.
 */
package com.brivotor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brivotor.lib.pay.A5CtPay;
import com.obvanex.crossfiremobile.AppHost;
import com.obvanex.crossfiremobile.UnityPlayerNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * The log lines that mark each logo; logos() keeps only these, in the order they were logged.
	 */
	private static final String PUB = "当前展示 a5res/a5_logo_pub.png";
	private static final String SP = "当前展示 a5res/a5_logo_sp.png";
	private static final String CP = "当前展示 a5res/a5_logo_cp.png";

	@Test
	public void launcherShowsEachLogoTwoSecondsThenOpensTheGame() throws Exception {
		AppHost host = new AppHost();
		ActivityController<? extends Activity> start = host.start(AppHost.launcherIntent());
		assertTrue(start.get() instanceof A5StartActivity);
		assertEquals(Arrays.asList(PUB), logos());
		// 1900 ms is still short of the two-second mark, so only the first logo shows; the next
		// 200 ms crosses it.
		idle(1900);
		assertEquals(Arrays.asList(PUB), logos());
		idle(200);
		assertEquals(Arrays.asList(PUB, SP), logos());
		idle(2000);
		assertEquals(Arrays.asList(PUB, SP, CP), logos());
		// Even with the third logo shown, nothing has been started yet; the game opens only after
		// that logo's own two seconds.
		assertNull(shadowOf(start.get()).peekNextStartedActivity());
		idle(2000);
		assertTrue(start.get().isFinishing());

		// follow destroys the finished launcher and starts the intent it queued, as Android would.
		ActivityController<? extends Activity> game = host.follow(start);
		assertTrue(game.get() instanceof UnityPlayerNativeActivity);
		assertTrue(start.get().isDestroyed());
		// The default test resources give a channel of pay type CT or CTE, the types that map to
		// A5CtPay.
		assertTrue(A5Lib.A5Pay instanceof A5CtPay);
		assertEquals(game.get(), A5Lib.activity);
	}

	@Test
	public void secondStartOverTheRunningGameFinishesAtOnce() throws Exception {
		AppHost host = new AppHost();
		ActivityController<? extends Activity> game = host.launch();
		// AppHost reports a task of two activities at this start, because the game from launch is
		// still in it.
		ActivityController<? extends Activity> again = host.start(AppHost.launcherIntent());
		assertTrue(again.get().isFinishing());
		// Six seconds would cover all three logo timers, so nothing should have been queued if the
		// launcher kept running.
		idle(6000);
		assertNull(shadowOf(again.get()).peekNextStartedActivity());
		assertFalse(game.get().isFinishing());
	}

	private static List<String> logos() {
		// The tag can also carry other lines; retainAll drops those but keeps the order and any
		// repeats.
		List<String> shown = AppHost.logs("A5Lib_LOGO");
		shown.retainAll(Arrays.asList(PUB, SP, CP));
		return shown;
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
