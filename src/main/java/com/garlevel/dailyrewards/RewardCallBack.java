package com.garlevel.dailyrewards;

/**
 * Told by RewardEngine how the daily reward check ended.
 */
public interface RewardCallBack {

	/**
	 * No reward is due, or the server time could not be fetched.
	 */
	public void nothingRetured();

	/**
	 * A reward is due for the given day of the run of days.
	 */
	public void showReward(int dayCount);
}
