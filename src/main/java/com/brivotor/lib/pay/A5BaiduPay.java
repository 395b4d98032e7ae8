/*
 * Implements A5Pay through the Baidu DKPlatform SDK and sends a China Mobile MM pay code with each
 * item. The constructor reads the screen orientation, the fee arrays and the MM app id and key
 * from resources into static fields, then starts the SDK. Ads are set up once the SDK reports
 * function_code 5001. pay posts to the Handler, builds an item from one feeIndex across four
 * arrays, and BAIDUCallback turns the SDK status into result 0, 1 or 2. Pause and resume forward
 * statistics calls, and onDestroy stops the floating service.
 */
package com.brivotor.lib.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Handler;
import android.util.Log;

import com.brivotor.lib.util.CommUtils;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMGBData;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.GamePropsInfo;

import org.json.JSONObject;

/**
 * 
 * 
 *  百度支付接口实现
 *  */
@SuppressLint("InlinedApi") 
public class A5BaiduPay implements A5Pay {
	private Activity activity;

	private Handler handler;

	/**
	 * These static fields are shared by every instance, and each construction overwrites them.
	 */
	private static String mmw_appId = null;
	private static String mmw_appKey = null;

	/**
	 * feeCodes, feeCodes_mm, feeNames and feeMoneys are all indexed by the same feeIndex, so the
	 * resource arrays must line up and cover every index passed to pay.
	 */
	private static String[] feeCodes = null;

	private static String[] feeCodes_mm = null;
	// 计费点名称
	private static String[] feeNames = null;
	// 计费点金额
	private static String[] feeMoneys = null;

	public static String SCREEN = null;// 横竖屏
	/**
	 * Holds an ActivityInfo orientation constant once init recognises the resource value, and
	 * stays at its previous value otherwise.
	 */
	public static int SCREEN_ORIENTATION = 0;// 横竖屏 0 横屏，1 竖屏
	private static boolean isLand = false;// 是否是横屏
	@Override
	public void onCreate() {

		
	}

	@Override
	public void onDestroy() {
		DKPlatform.getInstance().stopSuspenstionService(activity);
	}

	@Override
	public void onPause() {
		
		DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);// 记录页面的停留时常
		DKPlatform.getInstance().bdgamePause(activity, new IDKSDKCallBack() {

			@Override
			public void onResponse(String data) {
				Log.d("BaiDuPay", "bggamePause success");
			}
		});
		
	}

	@Override
	public void onResume() {
		DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);// 记录页面的停留时常
		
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
		// The Handler belongs to the thread that built this object, so the SDK call runs there
		// whatever thread calls pay.
		handler.post(new Runnable() {

			@Override
			public void run() {
				
				// The money string is parsed as an int and divided by 100 with integer division,
				// so "600" becomes "6" and "150" becomes "1"; a non-numeric entry throws inside
				// the runnable.
				GamePropsInfo gamePropsInfo = new GamePropsInfo(feeCodes[feeIndex] , ""+Integer.parseInt(feeMoneys[feeIndex])/100,feeNames[feeIndex],"dododo");
				DKCMMMData mmData = new DKCMMMData(mmw_appId, mmw_appKey);
				mmData.setUserdata("dododo");// 设置自定义透传参数
				mmData.setSKIN(1);// 此参数含义为是否适配应用皮肤，1,适配皮肤，0关闭独立SDK的主题皮肤，不设置此参数，默认取值为1
				mmData.setPaycode(feeCodes_mm[feeIndex]);// 设置mm 的计费代码
				
				// The callback carries feeIndex so the result is reported for the item that was
				// requested.
				BAIDUCallback callback = new BAIDUCallback(feeIndex,a5PayCallback);
				
				DKPlatform.getInstance().invokePayCenterActivity(activity, gamePropsInfo, null, mmData, null,callback);
				
			}

		});
	}

	@Override
	public String getName() {
		return "百度";
	}

	private class BAIDUCallback implements IDKSDKCallBack {

		private int feeIndex;
		private A5PayCallback a5PayCallback;
		public BAIDUCallback(int feeIndex, A5PayCallback a5PayCallback) {
			this.feeIndex = feeIndex;
			this.a5PayCallback = a5PayCallback;
		}

		@Override
		public void onResponse(String Response) {
			Log.e("GamePropsActivity", Response);
			try {
				JSONObject jsonResponse = new JSONObject(Response);
				final int mStatusCode = jsonResponse
						.getInt("function_status_code");
				// Status mapping: 3010 reports 1, 3012 and 3014 report 2, and 3011, 3013, 3015 and
				// any other code report 0.
				if(mStatusCode== 3015){
					a5PayCallback.onPayResult(0,feeIndex);
				} else if (mStatusCode == 3014) {
					a5PayCallback.onPayResult(2,feeIndex);
				} else if(mStatusCode== 3010){
					
					a5PayCallback.onPayResult(1,feeIndex);
				} else if(mStatusCode== 3011){
					
					a5PayCallback.onPayResult(0,feeIndex);
				} else if(mStatusCode== 3013){
					a5PayCallback.onPayResult(0,feeIndex);
				} else if(mStatusCode== 3012){
					a5PayCallback.onPayResult(2,feeIndex);
				} else{
					a5PayCallback.onPayResult(0,feeIndex);
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}

	@Override
	public A5PayInfo getA5PayInfo(int feeIndex) {
		return null;
	}

	public A5BaiduPay(Activity activity) {
		Log.i("A5Lib", "BAIDU Pay SDK created");
		this.activity = activity;
		handler = new Handler();
		// init must run first, because the SDK setup reads mmw_appId, mmw_appKey and isLand, which
		// init fills.
		init();
		initBaiduSDK();
	}

	private void init() {
		try {
			// The returned info is discarded; the call only logs when the package lookup fails.
			activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);

		} catch (NameNotFoundException e) {
			Log.e("A5Lib", "BAIDU CHANNELID failed");
			e.printStackTrace();
		}
		/**
		 * 获取资源文件定义是否为横竖屏后初始化
		 */
		SCREEN = activity
				.getString(CommUtils.getResString(activity.getPackageName(),
						"a5_game_info_screen_orientation"));
		Log.e("A5Lib", "BAIDU_screen_orientation " + SCREEN);
		// Only these three values change the state, and any other value leaves SCREEN_ORIENTATION
		// and isLand as they were.
		if (SCREEN.equals("landscape")) {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			isLand = true;
		} else if (SCREEN.equals("portrait")) {
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			isLand = false;
		} else if (SCREEN.equals("sensorLandscape")) {
			isLand = true;
			SCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
		}
		Log.e("A5Lib", "isLand " + isLand);
		feeNames = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"a5_sms_fee_names"));
		feeMoneys = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"a5_sms_fee_moneys"));
		
		
		feeCodes = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"a5_sms_baidu_codes"));
		
		feeCodes_mm = activity.getResources().getStringArray(
				CommUtils.getResArray(activity.getPackageName(),
						"a5_sms_baidu_mmw_codes"));
		mmw_appId = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_sms_baidu_mmw_app_id"));
		mmw_appKey = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_sms_baidu_mmw_app_key"));
	}

	/**
	 * 初始化多酷SDK
	 */
	private void initBaiduSDK() {
		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack() {

			@Override
			public void onResponse(String data) {
				Log.d("A5BaiduPay",data);
				try {
					JSONObject jsonResponse = new JSONObject(data);
					int function_code = jsonResponse
							.getInt("function_code");
					// 初始化完成后再初始化广告
					if(function_code==5001){
						initAds();
					}
					
				}catch(Exception e){
					e.printStackTrace();
				}
				
			}
		};

		DKCMMMData mmData = new DKCMMMData(mmw_appId, mmw_appKey);
		new DKCMGBData();
		// isLand decides the SDK's screen layout, and SDK_PAY selects pay-only mode with the MM
		// credentials read earlier.
		DKPlatform.getInstance().init(activity, isLand, DKPlatformSettings.SdkMode.SDK_PAY,
				mmData,null, initcompletelistener);
		
		
	}
	
	private void initAds(){
		DKPlatform.getInstance().bdgameInit(activity,new IDKSDKCallBack() {
			
			@Override
			public void onResponse(String data) {
				Log.d("A5BaiduPay","bggameInit success"+data);
			}
		});
	}
}
