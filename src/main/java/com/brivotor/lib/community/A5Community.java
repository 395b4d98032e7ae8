/*
 * Contract for a channel's community service. A5Lib creates one only for some pay types and
 * forwards the game activity's lifecycle to it after the pay. It also asks the community for an
 * exit command and opens its more-games page from a menu item.
 */
package com.brivotor.lib.community;

import com.brivotor.lib.cmd.A5Cmd;

/**
 * 社区接口，随游戏Activity的生命周期调用
 */
public interface A5Community {
	public void onCreate();

	public void onStart();

	public void onResume();

	public void onPause();

	public void onStop();

	public void onDestroy();

	public void submitScore(A5GameScoreData gameScoreData);

	public void clearChalengeState();

	public void gotoRecommend();

	public void gotoCommunity();

	public void gotoMoreGames();

	public void openAchievement(A5AchievementData achievementData);

	public void submitChallengeScore(A5ChallengeScoreData challengeScoreData);

	public void setChallengeDelegate(A5ChallengeDelegate challengeDelegate);

	/**
	 * A5Lib.A5Menu.exitGame runs the returned command instead of finishing the activity, so this
	 * must not return null.
	 */
	public A5Cmd getExitCmd();

	public boolean isMusicEnabled();
}
