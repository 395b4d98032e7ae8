package mm.sms.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for China Mobile MM's SMS purchase SDK. Init reports 1000 (success) on the main thread
 * after smsInit returns. No money moves: an order is answered with billingCode, 1002 (unpaid)
 * unless a test sets 1001 (paid) or another code, and with its own pay code.
 */
public class SMSPurchase {
	public static int billingCode = 1002;
	private static SMSPurchase instance = null;

	public static SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey, int mode) {
		Log.i("SMSPurchase", "setAppInfo " + appId);
	}

	public void smsInit(Context context, final OnSMSPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(1000);
			}
		});
	}

	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		Log.i("SMSPurchase", "smsOrder " + paycode);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		// The order is answered at once, inside smsOrder, with no confirmation screen, whereas the
		// MM SDK asks the user first.
		listener.onBillingFinish(billingCode, result);
	}
}
