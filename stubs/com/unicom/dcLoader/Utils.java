package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for China Unicom's pay SDK. No money moves: an order is answered with flag, 2 (unpaid)
 * unless a test sets 1 (paid), 3 (cancelled) or another flag, and with its own pay code.
 */
public class Utils {
	public static int flag = 2;
	private static Utils instance = null;

	public interface UnipayPayResultListener {
		public void PayResult(String payCode, int flag, String desc);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void initSDK(Context context, int mode) {
		Log.i("Utils", "initSDK mode " + mode);
	}

	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		Log.i("Utils", "pay " + payCode);
		// Here the listener is called before pay returns and no payment screen is shown, whereas
		// Unicom's SDK asks the user first.
		listener.PayResult(payCode, flag, "flag " + flag);
	}
}
