/*
 * A5Lib creates one implementation in onCreate and forwards the activity lifecycle and activity
 * results to it. pay then reports each fee point's outcome through A5PayCallback.
 */
package com.brivotor.lib.pay;

import android.content.Intent;

/**
 * 支付接口，每个运营商一个实现，随游戏Activity的生命周期调用
 */
public interface A5Pay {
	public void onCreate();

	public void onStart();

	public void onResume();

	public void onPause();

	public void onStop();

	public void onDestroy();

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void pay(int feeIndex, A5PayCallback a5PayCallback);

	public String getName();

	public A5PayInfo getA5PayInfo(int feeIndex);
}
