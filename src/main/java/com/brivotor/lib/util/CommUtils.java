/*
 * Helpers that start an activity by class name and that find resource ids by name through the
 * app's generated R class, giving 0 when a lookup fails.
 */
package com.brivotor.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * 通用工具：跳转Activity，按名称查找资源id
 */
public class CommUtils {

	public static void gotoActivity(Activity activity, String className) {
		Intent intent = new Intent();
		// setClassName with a context takes the package from that context, so this builds an
		// explicit intent within the same app.
		intent.setClassName(activity, className);
		activity.startActivity(intent);
	}

	public static int getResString(String packageName, String name) {
		return getResId(packageName, "string", name);
	}

	public static int getResArray(String packageName, String name) {
		return getResId(packageName, "array", name);
	}

	/**
	 * 从包的R类中读取资源id，找不到时返回0
	 */
	private static int getResId(String packageName, String type, String name) {
		try {
			// For package p and type string, this reads the static field name of class p.R$string.
			// Any failure, such as a missing class or field, is logged and gives 0, which Android
			// never uses as a resource id.
			return Class.forName(packageName + ".R$" + type).getField(name).getInt(null);
		} catch (Exception e) {
			Log.w("A5Lib", "resource " + type + "/" + name + " not found");
			return 0;
		}
	}
}
