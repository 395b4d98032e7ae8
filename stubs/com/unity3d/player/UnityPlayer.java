package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player: an empty view in place of the game's scene. It runs no
 * engine; UnitySendMessage logs what the game's scripts would receive.
 */
public class UnityPlayer extends FrameLayout {
	private final Bundle settings = new Bundle();

	public UnityPlayer(Context context) {
		super(context);
	}

	/** The player settings; none are set, so callers read their defaults. */
	public Bundle getSettings() {
		return settings;
	}

	public void init(int glesMode, boolean trueColor8888) {
		Log.i("UnityPlayer", "init gles_mode " + glesMode);
	}

	public FrameLayout getView() {
		return this;
	}

	public void pause() {
		Log.i("UnityPlayer", "pause");
	}

	public void resume() {
		Log.i("UnityPlayer", "resume");
	}

	public void quit() {
		Log.i("UnityPlayer", "quit");
	}

	/**
	 * This body is empty, so a configuration change such as a rotation reaches no engine, whereas
	 * Unity's player passes it on.
	 */
	public void configurationChanged(Configuration newConfig) {
	}

	public void windowFocusChanged(boolean hasFocus) {
	}

	public boolean onKeyMultiple(int keyCode, int count, KeyEvent event) {
		return false;
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", gameObject + "." + method + ": " + message);
	}
}
