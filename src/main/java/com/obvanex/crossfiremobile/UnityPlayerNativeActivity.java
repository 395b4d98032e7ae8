/*
 * Hosts a Unity player inside a NativeActivity and bridges it to the A5Lib SDK. Lifecycle, focus,
 * configuration and multi-key events go to the player, while lifecycle calls and activity results
 * also go to A5Lib. Public methods are entry points the Unity side can call, and where they reply
 * they do so through sendMessageToUnity with a method name ending in Backcall. Payment is
 * asynchronous: pay stores the amount, the callback packs the outcome into a Message, and the
 * handler built in onCreate delivers it to Unity and shows a toast, so onCreate must run before
 * any payment result arrives.
 */
package com.obvanex.crossfiremobile;

import android.app.NativeActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.brivotor.lib.A5Lib;
import com.brivotor.lib.pay.A5PayCallback;
import com.unity3d.player.UnityPlayer;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class UnityPlayerNativeActivity extends NativeActivity 
{
	protected UnityPlayer mUnityPlayer;

	@Override protected void onCreate(Bundle icicle) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(icicle);
		getWindow().takeSurface(null);
		setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
		getWindow().setFormat(PixelFormat.RGB_565);
		mUnityPlayer = new UnityPlayer(this);
		// The status bar is hidden unless the player settings set hide_status_bar to false.
		if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
			getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN, 
					WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		
		// gles_mode falls back to 1 when absent, and 32-bit colour stays off, matching the RGB_565
		// window format set above.
		int glesMode = mUnityPlayer.getSettings().getInt("gles_mode", 1);
		boolean trueColor8888 = false;
		mUnityPlayer.init(glesMode, trueColor8888);
		
		View playerView = mUnityPlayer.getView();
		setContentView(playerView);
		playerView.requestFocus();
		/**
		 * 添加 a5 相关
		 */
		A5Lib.onCreate(this);
		// Created here so it is tied to the thread running onCreate; payment callbacks post to it,
		// and it passes the result string to Unity's payBackcall and toasts the message.
		handler =  new Handler() {
		    @Override 
		    public void handleMessage(Message msg) 
		    {
		        super.handleMessage(msg);
		        Bundle b = msg.getData();
		        String result = b.getString("result");
		        String message = b.getString("message");
		        sendMessageToUnity("payBackcall", result);
		        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show(); 
		    }
		};
	}

	@Override protected void onDestroy() {
		mUnityPlayer.quit();
		A5Lib.onDestroy();
		super.onDestroy();
	}
	
	@Override protected void onPause() {
		// Unity and A5Lib are paused before the superclass, and onResume keeps the same order.
		mUnityPlayer.pause();
		A5Lib.onPause();
		super.onPause();
	}
	
	@Override protected void onResume() {
		mUnityPlayer.resume();
		A5Lib.onResume();
		super.onResume();
	}
	
	@Override public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}
	
	@Override public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}
	
	/**
	 * Only ACTION_MULTIPLE events go to the player; all others take the default dispatch path.
	 */
	@Override public boolean dispatchKeyEvent(KeyEvent event)  {
		if (event.getAction () == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.onKeyMultiple(event.getKeyCode(), event.getRepeatCount(), event);
		return super.dispatchKeyEvent(event);
	}
	/**
	 * 添加 a5 相关
	 */

	@Override protected void onStart() 
	{
		A5Lib.onStart();
		super.onStart();		
	}
	
	@Override protected void onStop() 
	{
	 	A5Lib.onStop();
		super.onStop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		A5Lib.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private int payMoney;
	/**
	 * 支付回调
	 */
	private A5PayCallback callback = new A5PayCallback()
	{
		@Override
		public void onPayResult(int result, int feeIndex)
		{
			String message = "";
			boolean isSuccess = false;
			// Only result 1 counts as success; any code outside 0 to 4 leaves the message empty
			// and isSuccess false.
			switch (result)
			{
			case 0:
				message = "支付失败";
				break;
			case 1:
				message = "支付成功";
				isSuccess = true;
				break;
			case 2:
				message = "取消操作";
				break;
			case 3:
				message = "支付超时";
				break;
			case 4:
				message = "无需支付";
				break;
			}
			Message msg = new Message();
	        //用来封装消息载体  
	        Bundle b = new Bundle();
	        // The success flag and amount are joined by a semicolon, so a successful pay(500)
	        // gives "true;500".
	        b.putString("result", isSuccess + ";" + payMoney);
	        b.putString("message", message);
	        msg.setData(b);
	        handler.sendMessage(msg);
		}
	};
	
	public Handler handler;
	
	/**
	 * 调用支付
	 */
	public void pay(int money)
	{
		// Kept in a field because the callback reads it later to report the amount.
		payMoney = money;
		A5Lib.A5Pay.pay(payMoney, callback);
	}
	
	/**
	 * 运营商配置
	 */
	public void getNetWorkFlowDesc()
	{
		sendMessageToUnity("getNetWorkFlowDescBackcall", A5Lib.A5Help.getNetworkFlowDesc());
	}
	
	/**
	 * 获取关于描述
	 */
	public void getAbout()
	{
		String info = aboutHelp("游戏名称:",A5Lib.A5About.getGameName())
		+aboutHelp("游戏版本：",A5Lib.A5About.getGameVersionName())
		+aboutHelp("游戏类型:",A5Lib.A5About.getGameType())
		+aboutHelp("开发商名称:",A5Lib.A5About.getCompanyName())
		+aboutHelp("免责声明：",A5Lib.A5About.getDisClainmer());
		sendMessageToUnity("getAboutBackcall", info);
	}
	
	/**
	 * Returns the label, the value and a newline, or an empty string when the value is empty, so
	 * getAbout and getGMInfo leave out fields that have no value.
	 */
	String aboutHelp(String name,String value)
	{
		if(value.length()>0)
		{
			return name+value+"\n";
		}
		else
		{
			return "";
		}
	}
	
	/**
	 * 获取客服信息
	 */
	public void getGMInfo()
	{
		String info = aboutHelp("客服电话：",A5Lib.A5About.getServiceCallNumber())+aboutHelp("客服邮箱：",A5Lib.A5About.getServiceMail()); 
		sendMessageToUnity("getGMInfoBackcall", info);
	}
	
	/**
	 * 退出游戏
	 */
	public void exitGame()
	{
		A5Lib.A5Menu.exitGame();
	}
	
	/**
	 * 更多游戏是否可用
	 */
	public boolean needShowMoreGameButton()
	{
		return A5Lib.A5Menu.getMoreGamesMenu()!=null;
	}
	
	/**
	 * 显示更多游戏
	 */
	public void showMoreGame()
	{
		// Expects the more-games menu to exist, as needShowMoreGameButton reports, and runs its
		// command.
		A5Lib.A5Menu.getMoreGamesMenu().getCmd().action();
	}

	public void getDeviceId_2()
    {
		String deviceId=null;
		try
		{
			// Takes the first interface that exposes a hardware address; if none does or
			// enumeration throws, the all-zero placeholder is sent instead.
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();)
			{
				NetworkInterface intf = en.nextElement();
				final byte mac[] = intf.getHardwareAddress();
				if (mac != null)
				{
					deviceId = displayMac(mac);
					break;
				}
			}
			if(null==deviceId){
				deviceId = "00-00-00-00-00-00";
			}
		}
		catch (SocketException e)
		{
			deviceId = "00-00-00-00-00-00";
		}
		sendMessageToUnity("getDeviceIdBackcall", deviceId);
    }
	
	

	
	public String displayMac(final byte[] mac)
	{
		String result = "";
		for (int i = 0; i < mac.length; i++)
		{
			// Maps the signed byte to 0 to 255; digits are not zero-padded, so bytes {0x0A, -1}
			// give "a-ff".
			final int unsignedValue = (mac[i] >= 0 ? mac[i] : 256 + mac[i]);
 
			result += Integer.toHexString(unsignedValue);
 
			if (i != mac.length - 1)
			{
				result += "-";
			}
		}
		return result;
	}
	
	public void sendMessageToUnity(String f,String message)
	{
		// Calls method f, with the string as its argument, on the Unity GameObject named
		// __LocalApi.
		UnityPlayer.UnitySendMessage("__LocalApi", f, message);
	}
}
