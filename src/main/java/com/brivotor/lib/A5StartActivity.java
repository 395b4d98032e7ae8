/*
 * Shows a full-screen sequence of logo images from assets, each for two seconds, then launches the
 * game's main activity and finishes. onCreate first looks for a repeated launch by reading the top
 * task's activity count and the static INIT_FLAG. Otherwise it initializes A5Conf and then A5Lib
 * before it starts the logo chain. nextLogo takes entries from the front of a queue and
 * reschedules itself on the Handler. onDestroy clears pending posts, so no logo step runs after
 * the activity is gone.
 */
package com.brivotor.lib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brivotor.lib.conf.A5Conf;
import com.brivotor.lib.util.CommUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;

/**
 *
 *  LOGO展示Activity
 *  调用A5Lib.init初始化A5游戏框架
 * */
public class A5StartActivity extends Activity {
	private Handler handler = null;
	private ImageView logoView;
	private LinkedList<String> list = null;
	/**
	 * Static, so it outlives any single instance in the process; it is set to 1 only at the end of
	 * onCreate and marks that initialization has already run once.
	 */
	public static int INIT_FLAG = 0;
	
	public A5StartActivity() {

	}
	private boolean bCreate = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		Log.e("A5Lib","getActivityNum()"+getActivityNum());
		// A count above one means this screen was started on top of existing activities in the
		// same task; it is finished only if INIT_FLAG also shows an earlier initialization.
		if(getActivityNum() > 1){
			bCreate = true;
		}
		super.onCreate(savedInstanceState);
		
		if(bCreate && INIT_FLAG!=0){
			Log.d("Clover","Warning!Reduplicate game activity was detected.Activity will finish immediately.");
			finish();
			return;
		}
		/**
		 * 
		 * 显示LOGO
		 * */
		Log.v("A5Lib", "A5StartActivity onCreate");
		// requestWindowFeature has to run before setContentView below, or Android rejects the
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		/**
		 * LOGO展示时保持屏幕常亮
		 * */
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		logoView = new ImageView(this);
		logoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		logoView.setAdjustViewBounds(true);
		logoView.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(logoView);
		handler = new Handler();
		
		/**
		 * LOGO队列
		 * */
		list = new LinkedList<String>();
		// Queue order is display order, because nextLogo always removes from the front.
		list.addLast("a5res/a5_logo_pub.png");
		list.addLast("a5res/a5_logo_sp.png");
		list.addLast("a5res/a5_logo_cp.png");
		/**
		 * 初始化配置项
		 * */
		Log.v("A5Lib_LOGO","A5lib Config will be called");
		// Configuration is initialized before A5Lib.init, and both finish before the first logo is
		// shown.
		A5Conf.getInstance().init(this);
		
		/**
		 * 初始化A5框架
		 * */
		Log.v("A5Lib_LOGO","A5Lib init will be called");
		A5Lib.init(this);
		Log.v("A5Lib_LOGO","A5Lib init has been called");
		
		
		// Shows the first logo synchronously; each later step arrives through a delayed Handler
		// post.
		nextLogo();
		Log.v("A5Lib_LOGO","A5Lib show next logo called");
		
		
		INIT_FLAG = 1;
	}

	/**
	 * Asks for just the most recent task and returns its activity count, or 0 when the service or
	 * the task list is null.
	 */
	public int getActivityNum() {
		int cnt = 0;
		ActivityManager am = (ActivityManager) 
		getSystemService(Context.ACTIVITY_SERVICE);
		
		if(am != null){
			List<RunningTaskInfo> taskInfoList = am.getRunningTasks(1);
			if(taskInfoList != null){
				cnt = taskInfoList.get(0).numActivities;
			}
     	}
		return cnt;
    }
	/**
	 * 
	 * 开始游戏
	 * */
	
	public void startGame() {
		Log.i("A5Lib_LOGO","Call Game main activity");
		CommUtils.gotoActivity(this,
				getString(CommUtils.getResString(getPackageName(),
						"a5_game_info_main_activity")));
		// Guards against calling finish twice if the activity is already closing.
		if (!isFinishing()) {
			finish();
		}
		Log.i("A5Lib_LOGO"," after Call Game main activity");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Passing null drops every pending post, which ends the logo chain so neither nextLogo
			// nor startGame runs on a destroyed activity.
			handler.removeCallbacksAndMessages(null);
		}
		Log.v("A5Lib", "A5StartActivity onDestroy");
	}
	/**
	*
	* 显示下一个LOGO
	*
	*/
	private void nextLogo() {
		// An empty queue ends the chain; with three readable logos the game starts about six
		// seconds after onCreate.
		if (list.isEmpty()) {
			startGame();
		} else {
			String logo = list.peekFirst();
			
			list.removeFirst();
			
			Log.d("A5Lib_LOGO", "当前展示 " + logo);
			try {
				InputStream is = getResources().getAssets().open(logo);
				// On a successful open the bitmap is shown and the next step is scheduled 2000 ms
				// later, and the return skips the immediate call at the bottom.
				if ( is != null) {
					Bitmap face = BitmapFactory.decodeStream(is);
					is.close();
					logoView.setImageBitmap(face);
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							nextLogo();
						}
					}, 2000);
					return;
				}
			} catch (IOException e) {
				Log.w("A5Lib_LOGO", "读取" + logo + "时出错，可能未找到，跳过");
			}
			// A missing or unreadable asset moves straight on to the next entry with no delay.
			nextLogo();
		}
	}

}
