package com.duoku.platform.single;

import android.app.Activity;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMGBData;
import com.duoku.platform.single.item.DKCMMMData;
import com.duoku.platform.single.item.GamePropsInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Baidu (Duoku) single-player SDK. Init answers function_code 5001 (done). No
 * money moves: an order is answered with function_status_code statusCode, 3011 (unpaid) unless a
 * test sets 3010 (paid), 3014 (cancelled) or another code, and with the order's own item id,
 * price and MM pay code.
 */
public class DKPlatform {
	public static int statusCode = 3011;
	private static DKPlatform instance = null;

	public static DKPlatform getInstance() {
		if (instance == null) {
			instance = new DKPlatform();
		}
		return instance;
	}

	public void init(Activity activity, boolean isLand, DKPlatformSettings.SdkMode mode,
			DKCMMMData mmData, DKCMGBData gbData, IDKSDKCallBack callback) {
		Log.i("DKPlatform", "init landscape " + isLand);
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{}");
	}

	public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object mbData,
			DKCMMMData mmData, DKCMGBData gbData, IDKSDKCallBack callback) {
		try {
			callback.onResponse(new JSONObject().put("function_status_code", statusCode)
					.put("props_id", props.getPropsId()).put("price", props.getPrice())
					.put("mm_paycode", mmData.getPaycode()).toString());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	public void bdgamePause(Activity activity, IDKSDKCallBack callback) {
		callback.onResponse("{}");
	}

	public void pauseBaiduMobileStatistic(Activity activity) {
		Log.i("DKPlatform", "pauseBaiduMobileStatistic");
	}

	public void resumeBaiduMobileStatistic(Activity activity) {
		Log.i("DKPlatform", "resumeBaiduMobileStatistic");
	}

	public void stopSuspenstionService(Activity activity) {
		Log.i("DKPlatform", "stopSuspenstionService");
	}
}
