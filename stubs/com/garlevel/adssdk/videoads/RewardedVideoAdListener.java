/*
 * Stand-in for the rewarded-video listener (com.garlevel.adssdk.videoads.RewardedVideoAdListener) of the ad
 * SDK, which is not served.
 */
package com.garlevel.adssdk.videoads;

public interface RewardedVideoAdListener {

	/** The video was watched to the end. */
	void rewardCoins();

	void adAvailable();
}
