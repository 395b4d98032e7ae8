package com.duoku.platform.single.callback;

/**
 * Stand-in for the Baidu (Duoku) single-player SDK's callback: a JSON answer.
 */
public interface IDKSDKCallBack {
	public void onResponse(String data);
}
