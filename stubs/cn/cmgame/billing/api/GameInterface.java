package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Mobile's game billing SDK. No money moves: an order is answered with
 * resultCode, 2 (unpaid) unless a test sets 1 (paid) or another code, and its billing index goes
 * back in the answer.
 */
public class GameInterface {
	public static int resultCode = 2;

	public interface IPayCallback {
		public void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "initializeApp");
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated,
			String billingIndex, String cpParam, IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex + " repeated " + isRepeated);
		callback.onResult(resultCode, billingIndex, cpParam);
	}
}
