/*
 * A scenario with no assertions. It launches through AppHost to the game, then takes the game
 * through pause, stop and destroy, so A5Lib's forwarding runs for the whole lifecycle and its log
 * can be read.
 */
package com.obvanex.crossfiremobile;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: launches the app as a user does, then leaves the game, with the app's log printed.
 * mvn -q test -Dtest=Start -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		ActivityController<? extends Activity> game = new AppHost().launch();
		game.pause().stop().destroy();
	}
}
