/*
 * Implements A5Pay over China Mobile's GameInterface billing. The constructor initializes
 * GameInterface once per process and loads the billing index array. pay posts a doBilling call to
 * the Handler, and CmCallback turns the result code into an A5PayCallback result. The lifecycle
 * hooks are empty.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.brivotor.lib.conf.A5Conf;
import com.brivotor.lib.util.CommUtils;

/**
 *
 *  移动支付接口实现 
 *  
 * */
public class A5CmPay implements A5Pay {
	private Activity activity;
	private static boolean init_flag = false;
	private Handler handler;
	/**
	 * Static and replaced on each construction; indexed by the same feeIndex that callers pass to
	 * pay.
	 */
	private static String[] feeIndexs = null;
	private static int propsType = 2;

	@Override
	public void onCreate() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
		// propsType is static and is only ever changed to 1 here.
		if (A5Conf.getInstance().isActivate(feeIndex)) {
			propsType = 1;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				Log.e("A5Pay_CM","移动计费索引:"+feeIndexs[feeIndex]);
				// The repeat flag comes from A5Conf for this feeIndex, and the billing index
				// string is taken from the resource array at the same position.
				GameInterface.doBilling(activity, true,A5Conf.getInstance().isFeeRepeat(feeIndex),feeIndexs[feeIndex], null,new CmCallback(feeIndex,a5PayCallback));
			}
		});
	}

	@Override
	public String getName() {
		return "移动";
	}

	@Override
	public A5PayInfo getA5PayInfo(int feeIndex) {
		
		return null;
	}
	private class CmCallback implements GameInterface.IPayCallback{
		private int feeIndex;
		private A5PayCallback a5PayCallback;
		public CmCallback(int feeIndex,A5PayCallback a5PayCallback){
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}
		@Override
		public void onResult(int resultCode, String billingIndex, Object obj) {
			// Result 1 reports success (1), result 2 logs the billing index and reports failure
			// (0), and any other code reports 2.
			switch (resultCode) {
			case 1:
				a5PayCallback.onPayResult(1, feeIndex);
				break;
			case 2:
				Log.e("A5Pay_CM",billingIndex);
				a5PayCallback.onPayResult(0, feeIndex);
				break;
			default:
				a5PayCallback.onPayResult(2, feeIndex);
				break;
			}

		}
		
	}
	public A5CmPay(Activity activity) {
		this.activity = activity;
		handler = new Handler();
		init();
	}

	private void init() {
		// The static flag means initializeApp runs only for the first instance in the process;
		// later instances only reload the array.
		if (!init_flag) {
			GameInterface.initializeApp(activity);
			init_flag = true;
		}
		feeIndexs = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"a5_sms_cm_fee_indexs"));

	}
}
