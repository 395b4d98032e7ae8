/*
 * Adapts the SMS purchase SDK (mm.sms.purchasesdk SMSPurchase) to A5Pay, with the same
 * single-order state as A5MmwMixPay. The constructor loads app id, key and fee codes from the mmw
 * resources and calls smsInit. pay() records the caller callback and fee index, and
 * onBillingFinish reports against them and then clears both. Unlike the mixed version, only code
 * 1001 counts as success, and a result with no stored callback is tolerated.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.brivotor.lib.util.CommUtils;
import com.chinaMobile.MobileAgent;

import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

public class A5MmwPay implements A5Pay, OnSMSPurchaseListener {
	private static String appId = null;
	private static String appKey = null;
	private static String[] feeCodes = null;
	private static SMSPurchase purchase;

	private int lastFeeIndex = -1;

	private Handler handler = null;

	private A5PayCallback a5PayCallback = null;

	private Activity activity;
	
	private static boolean bInitFinished;

	public A5MmwPay(Activity activity) {
		this.activity = activity;

		purchase = SMSPurchase.getInstance();
		bInitFinished = false;
		handler = new Handler();

		appId = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_sms_mmw_app_id"));
		appKey = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_sms_mmw_app_key"));

		int id = CommUtils.getResArray(activity.getPackageName(),
				"a5_sms_mmw_codes");
		feeCodes = activity.getResources().getStringArray(id);

		purchase.setAppInfo(appId, appKey, 1);
		// Init starts at construction; onInitFinish on this instance then sets bInitFinished.
		SMSPurchase.getInstance().smsInit(activity, this);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		// Only 1001 maps to success (1) and any other code to failure (0). Both branches skip the
		// report when no callback is stored, so a result with no pending pay() only triggers the
		// reset below.
		if (code == 1001 && a5PayCallback!=null) {

			a5PayCallback.onPayResult(1, lastFeeIndex);
		} else if(a5PayCallback!=null){
			a5PayCallback.onPayResult(0, lastFeeIndex);
		}

		// The reset happens even when nothing was reported.
		lastFeeIndex = -1;
		a5PayCallback = null;
	}

	@Override
	public void onInitFinish(int code) {
		// Any code sets the flag; codes other than 1000 are also logged as init failures.
		bInitFinished = true;
		if (code != 1000) {
			Log.e("A5Lib:A5MMWPay:", "init failed code " + code);
		}
	}

	@Override
	public void onCreate() {
		Log.e("A5MMWPayInit", String.valueOf(appId));
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
		MobileAgent.onResume(activity);
	}

	@Override
	public void onPause() {
		MobileAgent.onPause(activity);
	}

	@Override
	public void onStop() {
	}


	@Override
	public void onDestroy() {

	}

	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
		// Stored before the init check, so a call that fails early still leaves its callback in
		// the field.
		this.a5PayCallback = a5PayCallback;
		
		if(!bInitFinished){
			// Reports failure synchronously; lastFeeIndex keeps its previous value and no order is
			// sent.
			a5PayCallback.onPayResult(0, feeIndex);
		}else{
			lastFeeIndex = feeIndex;
			Log.e("A5MMWPayFeeCode", "计费点：" + feeCodes[feeIndex] + ":计费点索引:"
					+ feeIndex);
			// The SMS order runs on the handler's thread with this instance as listener, so its
			// result lands in onBillingFinish above.
			handler.post(new Runnable() {
				@Override
				public void run() {
					SMSPurchase.getInstance().smsOrder(activity,
							feeCodes[feeIndex], A5MmwPay.this);
				}
			});
		}
	}

	@Override
	public A5PayInfo getA5PayInfo(int feeIndex) {
		return null;
	}

	@Override
	public String getName() {
		return "MM平台(弱联网1.2.3版)";
	}

}
