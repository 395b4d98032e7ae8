/*
 * Implements A5Community for a China Telecom build through CheckTool. Only the exit command and
 * gotoMoreGames do any work. The lifecycle, score and challenge hooks are empty, and
 * isMusicEnabled always returns false. The constructor stores the activity and reads a string
 * resource into gameCode.
 */
package com.brivotor.lib.community;

import android.app.Activity;
import android.util.Log;

import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.brivotor.lib.cmd.A5Cmd;
import com.brivotor.lib.util.CommUtils;

/**
 *
 * 中国电信社区接口实现
 ***/
public class A5CtCommunity implements A5Community {
	private Activity activity;
	
	private String gameCode = "";


	
	@Override
	public void onCreate() {
	
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onPause() {
	
	}

	@Override
	public void onDestroy() {
		
	}

	@Override
	public void submitScore(A5GameScoreData gameScoreData) {
		
	}

	@Override
	public void clearChalengeState() {
		
	}

	@Override
	public void gotoRecommend() {
		
	}

	@Override
	public void gotoCommunity() {
	
	}

	@Override
	public void openAchievement(A5AchievementData achievementData) {
		
	}

	@Override
	public void submitChallengeScore(A5ChallengeScoreData challengeScoreData) {
		
	}

	@Override
	public A5Cmd getExitCmd() {
		
		Log.e("A5lib", "exitGame1");
		// Nothing happens until the caller runs action() on the returned command; CheckTool then
		// shows its exit flow and reports back through the callback.
		return new A5Cmd() {
			@Override
			public void action() {
				Log.e("A5lib", "enter exit");
				CheckTool.exit(activity, new ExitCallBack() {

					@Override
					public void exit() {
				
						if(!activity.isFinishing())
						{
							activity.finish();
						}
						// On confirm the activity is finished and the process is killed, so no
						// code after this point runs.
						android.os.Process.killProcess(android.os.Process.myPid());
						System.exit(0);
						
					}

					@Override
					public void cancel() {
						// Cancel only logs, and the game keeps running.
						Log.e("A5lib", "exitGame2");
					}
				});
			}
		};
	}

	@Override
	public boolean isMusicEnabled() {
		return false;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void setChallengeDelegate(A5ChallengeDelegate challengeDelegate) {
		
	}

	@Override
	public void gotoMoreGames() {
		// CheckTool.more is posted to the UI thread, so gotoMoreGames may be called from any
		// thread.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				CheckTool.more(activity);
			}
		});
	}
	public A5CtCommunity(Activity activity) {
		this.activity = activity;
		init();
	}

	private void init() {
		// The resource name is resolved to an id through CommUtils and then read as a string.
		gameCode = activity.getString(CommUtils.getResString(
				activity.getPackageName(), "a5_ct_community_bundID"));

	}
}
