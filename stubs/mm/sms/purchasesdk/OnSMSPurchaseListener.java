package mm.sms.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for China Mobile MM's SMS purchase listener.
 */
public interface OnSMSPurchaseListener {
	public void onInitFinish(int code);

	public void onBillingFinish(int code, HashMap arg1);
}
