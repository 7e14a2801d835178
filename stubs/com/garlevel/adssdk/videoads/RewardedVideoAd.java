/*
 * Stand-in for the rewarded-video ad (com.garlevel.adssdk.videoads.RewardedVideoAd) of the ad SDK, which is not
 * served: a video shows nothing and counts as watched at once.
 */
package com.garlevel.adssdk.videoads;

public class RewardedVideoAd {

	private static final RewardedVideoAd instance = new RewardedVideoAd();

	private RewardedVideoAdListener listener;

	public static RewardedVideoAd getInstance() {
		return instance;
	}

	public void setListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public boolean isRewardedVideoAdAvailable() {
		return true;
	}

	/** Shows nothing and tells the listener at once that the video was watched. */
	public void showRewardedAd() {
		if (listener != null) {
			listener.rewardCoins();
		}
	}
}
