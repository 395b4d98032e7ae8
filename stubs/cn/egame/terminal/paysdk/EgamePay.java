package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for China Telecom's pay SDK. No money moves: an order is answered through the listener
 * method that answer names, payFailed (unpaid) unless a test sets paySuccess or payCancel, with
 * the order's own params.
 */
public class EgamePay {
	public static String answer = "payFailed";

	public static void init(Activity activity) {
		Log.i("EgamePay", "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		Map<String, String> result = new HashMap<String, String>(params);
		if (answer.equals("paySuccess")) {
			listener.paySuccess(result);
		} else if (answer.equals("payCancel")) {
			listener.payCancel(result);
		} else {
			listener.payFailed(result, -1);
		}
	}
}
