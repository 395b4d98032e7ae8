/*
 * Another A5Pay provider over the mm.purchasesdk Purchase singleton, with its own app id, key and
 * fee-code resources; it starts SDK init straight from the constructor. The instance is its own
 * purchase listener, so per-order state lives in two fields. pay() stores the caller callback and
 * fee index, and onBillingFinish reports against them and then clears both. A second pay() before
 * a result arrives overwrites the first order's callback and index, so only one order is tracked
 * at a time.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.brivotor.lib.util.CommUtils;
import com.chinaMobile.MobileAgent;

import java.util.HashMap;
import java.util.Set;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class A5MmwMixPay implements A5Pay, OnPurchaseListener {
	private static String appId = null;
	private static String appKey = null;
	private static String[] feeCodes = null;
	private static Purchase purchase;

	/**
	 * -1 means no order in flight; pay() sets it and each billing result clears it.
	 */
	private int lastFeeIndex = -1;

	private Handler handler = null;

	private A5PayCallback a5PayCallback = null;

	private Activity activity;
	
	private static boolean bInitFinished;

	public A5MmwMixPay(Activity activity) {
		this.activity = activity;

		purchase = Purchase.getInstance();
		bInitFinished = false;
		handler = new Handler();

		appId = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_sms_Mmw_app_id"));
		appKey = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_sms_Mmw_app_key"));

		int id = CommUtils.getResArray(activity.getPackageName(),
				"a5_sms_Mmw_codes");
		feeCodes = activity.getResources().getStringArray(id);

		purchase.setAppInfo(appId, appKey);
		// Passing this makes onInitFinish and onBillingFinish below the targets of the SDK
		// callbacks.
		purchase.init(activity, this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		// Every entry of the result map is logged before the code is read; arg1 must be non-null
		// or keySet() throws.
		Set<String> keys = arg1.keySet();
		for (String key : keys) {
			Log.e("A5LibPay_MmwMix", key + ":" + arg1.get(key));
		}
		// Success codes here are 102, 104 and 1001, a different set from A5MmPay's 102, 104 and
		// 242; any other code is reported as failure (0).
		if (code == 102 || code == 104 || code == 1001) {

			a5PayCallback.onPayResult(1, lastFeeIndex);
		} else {
			Log.e("A5Lib:A5MmwMixPay:", "pay failed code " + code);
			a5PayCallback.onPayResult(0, lastFeeIndex);
		}

		// Clearing both fields returns the provider to its idle state for the next pay().
		lastFeeIndex = -1;
		a5PayCallback = null;
	}

	@Override
	public void onInitFinish(int code) {
		// The flag is set even when code is not 100, so pay() still orders after a failed init and
		// any failure shows up in onBillingFinish.
		bInitFinished = true;
		if (code != 100) {
			Log.e("A5Lib:A5MmwMixPay:", "init failed code " + code);
		}
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {

	}

	@Override
	public void onUnsubscribeFinish(int code) {

	}

	@Override
	public void onCreate() {
		Log.e("A5MmwMixPayInit", String.valueOf(appId));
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
		// Stored before the init check, so the field is overwritten even when the call fails at
		// once.
		this.a5PayCallback = a5PayCallback;
		
		if(!bInitFinished){
			// Fails synchronously without touching lastFeeIndex or posting an order.
			a5PayCallback.onPayResult(0, feeIndex);
		}else{
			lastFeeIndex = feeIndex;
			Log.e("A5MmwMixPayFeeCode", "计费点：" + feeCodes[feeIndex] + ":计费点索引:"
					+ feeIndex);
			// The order runs on the handler's thread with this instance as its listener, so its
			// result reaches onBillingFinish above.
			handler.post(new Runnable() {
				@Override
				public void run() {
					Purchase.getInstance().order(activity, feeCodes[feeIndex],
							A5MmwMixPay.this);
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
		return "MM平台(融合版3.0.1)";
	}

}
