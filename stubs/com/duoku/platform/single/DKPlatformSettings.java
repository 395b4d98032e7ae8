package com.duoku.platform.single;

/**
 * Stand-in for the Baidu (Duoku) SDK's settings.
 */
public class DKPlatformSettings {
	public enum SdkMode {
		SDK_PAY
	}
}
