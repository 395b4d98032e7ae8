/*
 * Wraps the mm.purchasesdk Purchase singleton as an A5Pay provider. The constructor only reads an
 * app id, app key and fee-code array from resources; the SDK is initialised in onCreate(). pay()
 * refuses to order until the SDK's onInitFinish callback sets the static bInitFinished flag. Each
 * order is posted to a Handler with its own MmCallback, which remembers the fee index and caller
 * callback so each result maps back to its request. onResume and onPause forward to MobileAgent.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.brivotor.lib.util.CommUtils;
import com.chinaMobile.MobileAgent;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class A5MmPay implements A5Pay {
	/**
	 * These static fields are shared by all instances, and constructing another instance re-reads
	 * them.
	 */
	private static String appId = null;
	private static String appKey = null;
	private static String[] feeCodes = null;
	private static Purchase purchase;
	
	private Handler handler;
	
	private Activity activity;
	
	private static boolean bInitFinished;
	
	public A5MmPay(Activity activity) {
		this.activity = activity;
		
		this.handler = new Handler();
		
		purchase = Purchase.getInstance();	
		
		// Reset on every construction, so pay() waits for a fresh onInitFinish even if an earlier
		// instance had finished.
		bInitFinished = false;
		init();
	}
	
	private void init() {
		appId = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_sms_mm_app_id"));
		appKey = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_sms_mm_app_key"));
		
		int id = CommUtils.getResArray(activity.getPackageName(), "a5_sms_mm_codes");
		feeCodes = activity.getResources().getStringArray(id);
	}
	
	@Override
	public void onCreate() {
		// The SDK is initialised here rather than in the constructor, so onCreate() must run
		// before pay() can get past the bInitFinished check.
		purchase.setAppInfo(appId, appKey);
		Log.e("---a5MMpay-----","init 初始化开始");
		// The no-argument MmCallback has fee index -1 and no caller callback, so it serves only
		// the init result.
		purchase.init(activity, new MmCallback());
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
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void pay(final int feeIndex, final A5PayCallback a5PayCallback) {
	    // Until init completes, pay() reports failure (0) synchronously and posts nothing.
	    if(!bInitFinished){
	    	a5PayCallback.onPayResult(0, feeIndex );
	    	Log.e("---a5MMpay-----","pay 初始化未完成");
	    	return;
	    }
		// The order is placed later on the handler's thread, so the logging below runs before it.
		handler.post(new Runnable() {
			@Override
			public void run() {
				// A fresh MmCallback for each order binds this feeIndex and caller callback to
				// that order's result.
				Purchase.getInstance().order(activity, feeCodes[feeIndex], new MmCallback(feeIndex,a5PayCallback));
			}
		});
		
		Log.e("A5MMPay", "feeIndex:"+feeIndex);
		// This reads feeCodes on the calling thread, so an out-of-range index throws here even
		// though the order has already been posted.
		Log.e("A5MMPay", feeCodes[feeIndex]);
	}
	
	@Override
	public A5PayInfo getA5PayInfo(int feeIndex) {
		return null;
	}


	@Override
	public String getName() {
		return "MM平台";
	}
	/*
	 * 订购结果返回接口
	 */
	private class MmCallback implements OnPurchaseListener {
		private int feeIndex ;
		private A5PayCallback a5PayCallback;
		
		public MmCallback(int aFeeIndex, A5PayCallback aa5PayCallback) {
			this.feeIndex = aFeeIndex;
			this.a5PayCallback = aa5PayCallback;
		}
		
		public MmCallback( ) {
			this.feeIndex = -1;
			this.a5PayCallback = null;
			
		}
		/*
		 * 初始化结果返回
		 */
		@Override
		public void onInitFinish(int code) {
			// Set whatever the code is, so after a failed init pay() still goes on to place
			// orders.
			bInitFinished = true;
			Log.e("---a5MMpay-----","pay 初始化完成");
		}
		/*
		 * 请求结果返回
		 */
		@Override
		public void onBillingFinish(int code, HashMap arg1) {
			// Codes 102, 104 and 242 count as success (1); any other code is logged with
			// Purchase.getReason and reported as failure (0). Unlike A5CuPay, there is no cancel
			// result here.
			if(code == 102 || code ==  104 ||code == 242){
				Log.e("---a5MMpay-----","pay 成功");
				a5PayCallback.onPayResult(1, feeIndex);
			}else{
				Log.e("---a5MMpay-----","订购结果："+Purchase.getReason(code));
				a5PayCallback.onPayResult(0, feeIndex);
			}
			
		}
		@Override
		public void onQueryFinish(int arg0, HashMap arg1) {
			
		}
		@Override
		public void onUnsubscribeFinish(int arg0) {
			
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
	}


}
