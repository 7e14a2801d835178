/*
 * Neither callback carries a value, so success and failure are told apart only by which method is
 * called.
 */
package com.garlevel.timerrewards;

/**
 * Told by GlobalTimer whether the global time could be fetched.
 */
public interface GlobalTimerListener {

	public void timerAvailable();

	public void timerError();
}
