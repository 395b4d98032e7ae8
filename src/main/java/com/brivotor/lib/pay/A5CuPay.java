/*
 * Adapts the billing SDK reached through Utils.getInstances() to the A5Pay interface. The
 * constructor loads a string array of fee codes from app resources and initialises the SDK, and
 * pay() maps the caller's fee index to one of those codes. Each order is posted to a Handler
 * created on the constructing thread. The SDK's result listener turns its integer flag into the
 * A5PayCallback values 1, 2 or 0. The lifecycle hooks are empty, so the constructor is the only
 * setup step.
 */
package com.brivotor.lib.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.util.CommUtils;
import com.unicom.dcLoader.Utils;

public class A5CuPay implements A5Pay {
	/**
	 * Static, so a new instance overwrites the codes seen by every instance and by callbacks still
	 * pending; entry i is the code used for feeIndex i in pay().
	 */
	private static String[] feeCodes = null;
	private static int is_official_version=0;
	private Activity activity;
	private Handler handler;
	
	public A5CuPay(Activity activity) {
		this.activity = activity;
		this.handler = new Handler();
		init();
	}

	private void init() {
		String packageName = activity.getPackageName();
		
		int id = CommUtils.getResArray(packageName, "a5_sms_cu_codes");
		feeCodes = activity.getResources().getStringArray(id);
		
		String is_official_version_String  = getString("is_official_version");
		
		// A true resource value yields 0, and anything else yields 1: "true" gives 0, while
		// "false" or a missing resource (null from getString, which parseBoolean treats as false)
		// gives 1.
		is_official_version =   (Boolean.parseBoolean(is_official_version_String)?0:1);
		
		Log.e("A5Lib","is official version: "+is_official_version);
		
		// The flag is passed straight to initSDK, so the two branches differ only in that
		// argument.
		if(is_official_version == 0)	Utils.getInstances().initSDK(activity, 0);
		
		else if(is_official_version == 1)	Utils.getInstances().initSDK(activity, 1);
	}
	
	@Override
	public void onCreate() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onDestroy() {

	}

	@SuppressLint("DefaultLocale")
	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
		// The order runs later on the handler's thread, and feeCodes is read there; an
		// out-of-range feeIndex throws on that thread rather than in the caller.
		handler.post(new Runnable() {	
			@Override
			public void run() {
				
				Log.d("A5Lib", "CUPay feeCodes" + feeCodes[feeIndex]);
				
				// Uses the static A5Lib.activity, not the activity passed to the constructor.
				Utils.getInstances().pay(A5Lib.activity, feeCodes[feeIndex], new CuCallback(feeIndex,a5PayCallback));
			}
		});
	}
	
	@Override
	public A5PayInfo getA5PayInfo(int feeIndex) {
		return null;
	}
	
	@Override
	public String getName() {
		return "中国联通";
	}
	
	/**
	 * Returns null when the lookup yields an id of zero or less, and init() then treats the build
	 * as non-official.
	 */
	private String getString(String name) {
		int r_id = CommUtils.getResString(activity.getPackageName(), name);
		return r_id > 0 ? activity.getString(r_id) : null;
	}
	
	private class CuCallback implements Utils.UnipayPayResultListener{

		private int feeIndex ;
		private A5PayCallback a5PayCallback;
		public CuCallback(int aFeeIndex, A5PayCallback aa5PayCallback ) {
			this.feeIndex = aFeeIndex;
			this.a5PayCallback = aa5PayCallback;
		}
		@Override
		public void PayResult(String payCode, int flag, String desc) {


			Log.e("A5Lib",String.format("CUPay %s,%d,%s", feeCodes[feeIndex],flag,desc));
			// Flags 1, 9 and 15 report success (1), flag 3 reports cancellation (2), and any other
			// flag, including 2, reports failure (0); for example, flag 9 calls onPayResult(1,
			// feeIndex).
			switch(flag){
			case 1: //成功
			case 9:
			case 15:
				a5PayCallback.onPayResult(1, feeIndex);
				break;
			case 3: //取消
				a5PayCallback.onPayResult(2, feeIndex);
				break;
			case 2://失败
			default:
				a5PayCallback.onPayResult(0, feeIndex);
				break;
			}
			
		}
	}

}
