/*
 * Implements A5Pay through EgamePay. The constructor calls EgamePay.init once per process and
 * loads the fee name and code arrays. pay posts to the Handler, fills the shared payParams map for
 * the chosen feeIndex and hands it to EgamePay.pay. CtCallback maps success to 1, failure to 0 and
 * cancel to 2.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.brivotor.lib.util.CommUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 
 *  中国电信支付接口实现
 *  
 * */
public class A5CtPay implements A5Pay {
	private Activity activity;
	private Handler handler;
	private static String[] feeCodes = null;
	// 计费点名称
	private static String[] feeNames = null;
	/**
	 * One static map is shared by all instances and calls; each pay overwrites the same two keys
	 * instead of building a new map.
	 */
	private static HashMap<String, String> payParams = new HashMap<String, String>(); 
	/**
	 * Static so EgamePay.init runs only for the first instance in the process.
	 */
	private static boolean init_flag = false;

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

		handler.post(new Runnable() {
			@Override
			public void run() {
				// feeCodes and feeNames are read at the same index, so both resource arrays must
				// line up and cover every feeIndex used.
				payParams.put("toolsAlias", feeCodes[feeIndex]);
				payParams.put("toolsDesc", feeNames[feeIndex]);

				CtCallback callback = new  CtCallback(feeIndex,a5PayCallback); 
						
				EgamePay.pay(activity, payParams, callback);
				
			}
		});
	}

	@Override
	public String getName() {
		return "中国电信4.0.3";
	}

	@Override
	public A5PayInfo getA5PayInfo(int feeIndex) {
		return null;
	}

	private class CtCallback implements EgamePayListener {
		private int feeIndex;
		private A5PayCallback a5PayCallback;
		public CtCallback(int feeIndex,A5PayCallback a5PayCallback){
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}
		@Override
		public void payCancel(Map<String, String> params) {
			// The description read from the returned params is only for logging; the reported
			// index is the feeIndex the callback was built with.
			Log.e("Pay_CT",params.get("toolsDesc")
					+ "支付取消");
			a5PayCallback.onPayResult(2, feeIndex);
		}

		@Override
		public void payFailed(Map<String, String> params, int errorInt) {
			Log.e("Pay_CT",params.get("toolsDesc")
					+ "支付失败：错误代码：" + errorInt);
			// errorInt only appears in the log, and every failure reports 0 whatever the code.
			a5PayCallback.onPayResult(0, feeIndex);
		}

		@Override
		public void paySuccess(Map<String, String> params) {
			Log.e("Pay_CT", params.get("toolsDesc")
					+ "支付成功");
			a5PayCallback.onPayResult(1, feeIndex);
		}
	}
	public A5CtPay(Activity activity) {
		Log.i("A5Lib", "CT Pay SDK created");
		this.activity = activity;
		handler = new Handler();
		if (!init_flag) {
			EgamePay.init(activity);
			init_flag = true;
		}
		init();
	}

	private void init() {
		// Both arrays are static and replaced on each construction.
		feeNames = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"a5_sms_fee_names"));
		feeCodes = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"a5_sms_ct_codes"));
	}
}
