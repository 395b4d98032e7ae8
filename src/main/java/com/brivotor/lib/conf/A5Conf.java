/*
 * A lazily created singleton that holds the channel id and two parallel per-fee-point string
 * arrays, all read from the app's resources once init has run with a context. A5Lib.init reads the
 * channel id, while isActivate and isFeeRepeat index the arrays by fee point.
 */
package com.brivotor.lib.conf;

import android.content.Context;

import com.brivotor.lib.util.CommUtils;

/**
 * 配置项：渠道号与各计费点的激活、重复计费设置，读自资源文件
 */
public class A5Conf {
	private static A5Conf instance = null;
	private int channelId = 0;
	private String[] feeActivates = null;
	private String[] feeRepeats = null;

	private A5Conf() {
	}

	public static A5Conf getInstance() {
		if (instance == null) {
			instance = new A5Conf();
		}
		return instance;
	}

	public void init(Context context) {
		String packageName = context.getPackageName();
		// Throws if the channel id resource is missing or is not a decimal integer; until init
		// runs, the id stays 0.
		channelId = Integer.parseInt(context.getString(CommUtils.getResString(
				packageName, "a5_game_info_channel_id")));
		feeActivates = context.getResources().getStringArray(
				CommUtils.getResArray(packageName, "a5_sms_fee_activates"));
		feeRepeats = context.getResources().getStringArray(
				CommUtils.getResArray(packageName, "a5_sms_fee_repeats"));
	}

	public int getChannelId() {
		return channelId;
	}

	/**
	 * 计费点是否为激活计费
	 */
	public boolean isActivate(int feeIndex) {
		// feeIndex must lie within the array, and before init the array is null. Only text equal
		// to "true", ignoring case, gives true: "TRUE" is true and "1" is false. isFeeRepeat reads
		// its array the same way.
		return Boolean.parseBoolean(feeActivates[feeIndex]);
	}

	/**
	 * 计费点是否可重复计费
	 */
	public boolean isFeeRepeat(int feeIndex) {
		return Boolean.parseBoolean(feeRepeats[feeIndex]);
	}
}
