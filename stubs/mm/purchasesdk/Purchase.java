package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for China Mobile MM's purchase SDK. Init reports 100 (success) on the main thread
 * after init returns. No money moves: an order is answered with billingCode, 401 (unpaid) unless
 * a test sets 102 (paid) or another code, and with its own pay code.
 */
public class Purchase {
	public static int billingCode = 401;
	private static Purchase instance = null;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public static String getReason(int code) {
		return "billing code " + code;
	}

	public void setAppInfo(String appId, String appKey) {
		Log.i("Purchase", "setAppInfo " + appId);
	}

	public void init(Context context, final OnPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(100);
			}
		});
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		Log.i("Purchase", "order " + paycode);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		// The order is answered at once, inside order, with no purchase screen, whereas the MM SDK
		// shows one and reports later.
		listener.onBillingFinish(billingCode, result);
	}
}
