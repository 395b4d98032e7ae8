/*
 * Holds the game's pay and optional community as static state and drives them from the activity
 * lifecycle. init stores the starting activity and parses the configured channel id into appFor.
 * onCreate must come after init: it records the game activity, builds the pay for the channel's
 * pay type and, for CT and CTE, a community, then calls their onCreate. Each later lifecycle
 * method forwards to the pay and then to the community if there is one. A5Help and A5About read
 * game-info string resources, and A5Menu bases exit and more-games on whether a community exists.
 */
package com.brivotor.lib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.brivotor.lib.cmd.A5Cmd;
import com.brivotor.lib.cmd.A5MenuItem;
import com.brivotor.lib.community.A5Community;
import com.brivotor.lib.community.A5CtCommunity;
import com.brivotor.lib.conf.A5Conf;
import com.brivotor.lib.enums.A5AppFor;
import com.brivotor.lib.pay.A5BaiduPay;
import com.brivotor.lib.pay.A5CmPay;
import com.brivotor.lib.pay.A5CtPay;
import com.brivotor.lib.pay.A5CuPay;
import com.brivotor.lib.pay.A5MmPay;
import com.brivotor.lib.pay.A5MmwMixPay;
import com.brivotor.lib.pay.A5MmwPay;
import com.brivotor.lib.pay.A5Pay;
import com.brivotor.lib.util.CommUtils;

/**
 * A5游戏框架入口：按渠道创建支付与社区，并把游戏Activity的生命周期交给它们
 */
public class A5Lib {
	/**
	 * The activity set last: init stores the start activity, then onCreate replaces it with the
	 * game activity, and getString and A5Menu use whichever was stored last.
	 */
	public static Activity activity;
	/**
	 * 当前渠道的支付
	 */
	public static A5Pay A5Pay;
	/**
	 * Non-null only after onCreate for pay types CT and CTE; every forwarding method checks it for
	 * null, and A5Menu uses it to choose between the community's exit and finishing the activity.
	 */
	private static A5Community community;
	/**
	 * Set only by init; onCreate dereferences it, so init must have run before.
	 */
	private static A5AppFor appFor;

	/**
	 * 由A5StartActivity调用，读取渠道
	 */
	public static void init(Activity activity) {
		A5Lib.activity = activity;
		// A5Conf must have been initialized first; otherwise getChannelId still returns its
		// default 0, which is parsed like any other id.
		appFor = A5AppFor.parse(A5Conf.getInstance().getChannelId());
		Log.i("A5Lib", "channel " + appFor + ", pay type " + appFor.getPayType());
	}

	/**
	 * 由游戏Activity调用，创建渠道的支付与社区
	 */
	public static void onCreate(Activity activity) {
		A5Lib.activity = activity;
		// Cleared on each onCreate so that a community from an earlier game activity is not kept
		// when the new pay type has none.
		community = null;
		// QQ, MIX and any other type without a case fall to A5MmwMixPay; CT and CTE share A5CtPay
		// and are the only types that also get a community.
		switch (appFor.getPayType()) {
		case CM:
			A5Pay = new A5CmPay(activity);
			break;
		case CU:
			A5Pay = new A5CuPay(activity);
			break;
		case CT:
		case CTE:
			A5Pay = new A5CtPay(activity);
			community = new A5CtCommunity(activity);
			break;
		case MM:
			A5Pay = new A5MmPay(activity);
			break;
		case MMW:
			A5Pay = new A5MmwPay(activity);
			break;
		case BAIDU:
			A5Pay = new A5BaiduPay(activity);
			break;
		default:
			A5Pay = new A5MmwMixPay(activity);
			break;
		}
		Log.i("A5Lib", "onCreate pay " + A5Pay.getClass().getSimpleName()
				+ (community == null ? "" : ", community " + community.getClass().getSimpleName()));
		// Pay is created and started before the community, and every lifecycle method below keeps
		// that order: pay first, then community.
		A5Pay.onCreate();
		if (community != null) {
			community.onCreate();
		}
	}

	public static void onStart() {
		A5Pay.onStart();
		if (community != null) {
			community.onStart();
		}
	}

	public static void onResume() {
		A5Pay.onResume();
		if (community != null) {
			community.onResume();
		}
	}

	public static void onPause() {
		A5Pay.onPause();
		if (community != null) {
			community.onPause();
		}
	}

	public static void onStop() {
		A5Pay.onStop();
		if (community != null) {
			community.onStop();
		}
	}

	public static void onDestroy() {
		A5Pay.onDestroy();
		if (community != null) {
			community.onDestroy();
		}
	}

	/**
	 * Only the pay receives activity results; the community never sees them.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		A5Pay.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 资源中的字符串，找不到时为""
	 */
	private static String getString(String name) {
		// A missing resource gives id 0 and so an empty string; a game without
		// a5_game_info_service_mail, for example, gets "" from getServiceMail.
		int id = CommUtils.getResString(activity.getPackageName(), name);
		return id > 0 ? activity.getString(id) : "";
	}

	public static class A5Help {
		public static String getNetworkFlowDesc() {
			return getString("a5_game_info_network_flow_desc");
		}
	}

	/**
	 * Each getter returns the string resource whose name it holds, or "" when that resource is
	 * absent.
	 */
	public static class A5About {
		public static String getGameName() {
			return getString("a5_game_info_name");
		}

		public static String getGameVersionName() {
			return getString("a5_game_info_version_name");
		}

		public static String getGameType() {
			return getString("a5_game_info_type");
		}

		public static String getCompanyName() {
			return getString("a5_game_info_company_name");
		}

		public static String getDisClainmer() {
			return getString("a5_game_info_disclaimer");
		}

		public static String getServiceCallNumber() {
			return getString("a5_game_info_service_call_number");
		}

		public static String getServiceMail() {
			return getString("a5_game_info_service_mail");
		}
	}

	public static class A5Menu {
		/**
		 * 有社区时由社区的退出命令处理，否则结束游戏Activity
		 */
		public static void exitGame() {
			// With a community, this method does not finish the activity; the community's exit
			// command decides what happens. Without one, the activity finishes at once.
			if (community != null) {
				community.getExitCmd().action();
			} else {
				activity.finish();
			}
		}

		/**
		 * 更多游戏菜单，没有社区时为null
		 */
		public static A5MenuItem getMoreGamesMenu() {
			// Callers must handle null; without a community there is nothing for the item to open.
			if (community == null) {
				return null;
			}
			// The command reads community when it runs, not when it is built, so it uses whatever
			// community onCreate set last.
			return new A5MenuItem(new A5Cmd() {
				@Override
				public void action() {
					community.gotoMoreGames();
				}
			});
		}
	}
}
