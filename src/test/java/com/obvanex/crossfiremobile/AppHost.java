/*
 * A test driver that plays the launcher's part. start builds an activity from an intent's class
 * name and runs it to resumed, after telling the ActivityManager shadow how many activities the
 * task will hold. follow moves from an activity to the one it asked to start, destroying it first
 * if it finished, and launch chains these from the launcher to the game. logs and lastUnityMessage
 * read back what the code under test wrote to the Robolectric log.
 */
package com.obvanex.crossfiremobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starts the app under Robolectric as Android does: the manifest's launcher first, then each
 * activity that the last one opens, with ActivityManager told of the running task.
 */
public class AppHost {
	/** The task's activities that are not destroyed, oldest first. */
	private final List<ActivityController<? extends Activity>> task = new ArrayList<>();

	public static Intent launcherIntent() {
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage gives null if the manifest has no launcher activity, and start
		// would then throw.
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/** Creates, starts and resumes the activity that intent names, on top of the task. */
	public ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
		ActivityManager.RunningTaskInfo info = new ActivityManager.RunningTaskInfo();
		// The count includes the activity about to be built and is set before it, so its onCreate
		// already sees it. After launch the task holds only the game, so a second start reports 2.
		info.numActivities = task.size() + 1;
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(info));
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		task.add(controller);
		// setup runs create, start, postCreate, resume and visible in turn.
		return controller.setup();
	}

	/** Destroys from if it has finished, and starts the activity that it opened. */
	public ActivityController<? extends Activity> follow(ActivityController<? extends Activity> from)
			throws ClassNotFoundException {
		// getNextStartedActivity removes the intent from the queue, so a second follow from the
		// same activity gets null and start then throws.
		Intent next = shadowOf(from.get()).getNextStartedActivity();
		// An activity that has not finished stays in task, below the new one.
		if (from.get().isFinishing()) {
			from.pause().stop().destroy();
			task.remove(from);
		}
		return start(next);
	}

	/** Starts the launcher, lets its logos run 2 s each, and starts what it opens: the game. */
	public ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		ActivityController<? extends Activity> launcher = start(launcherIntent());
		// At most five two-second steps, ten seconds in all, stopping as soon as the launcher has
		// queued an intent; peek leaves that intent for follow to take.
		for (int i = 0; i < 5 && shadowOf(launcher.get()).peekNextStartedActivity() == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		}
		return follow(launcher);
	}

	/** The messages logged under tag, oldest first. */
	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		// Robolectric resets ShadowLog between tests, so this lists only the current test's
		// messages under tag.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The last message that the game's Unity scripts received. */
	public static String lastUnityMessage() {
		List<String> messages = logs("Unity");
		// Gives null rather than throwing when nothing reached Unity, so an assertEquals on it
		// fails with a plain mismatch.
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}
}
