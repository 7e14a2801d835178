/*
 * A single callback whose only argument, rewardId, tells the listener which timer reward is ready.
 */
package com.garlevel.timerrewards;

/**
 * Told when a timer reward can be claimed.
 */
public interface TimerRewardListener {

	public void timerCompleted(int rewardId);
}
