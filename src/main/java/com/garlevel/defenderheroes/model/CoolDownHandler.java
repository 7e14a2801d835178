/*
 * Counts updates toward a cooldown in fixed point. The time is shifted left by FP_CONSTANT, and
 * each updateCoolDown adds 1 << FP_CONSTANT, so a time of 30 completes after 30 updates. The
 * counter stops at the target, and only setCounter moves it back.
 */
package com.garlevel.defenderheroes.model;

public class CoolDownHandler {

	/**
	 * fixed-point shift; each update adds 1 << FP_CONSTANT to the counter
	 */
	public final static int FP_CONSTANT = 14;
	private long coolDownFps, counter;



	public CoolDownHandler(int time) {
		coolDownFps = time << FP_CONSTANT;
		
	}
	
	public void updateCoolDown(){
		if (counter < coolDownFps) {
			counter +=  getOneStartValIfNotWantZero() ;
		} 
	}
	
	public boolean isCoolDownCompleted(){
		if( counter >=  coolDownFps){
			return true;
		}
		return false;
	}
	
	public long getFps(){
		return coolDownFps;
	}
	
	public void setFPS(int fps){
		coolDownFps = fps << FP_CONSTANT;
	}
	
	
	public long getCounter() {
		return counter;
	}

	public void setCounter(long counter) {
		this.counter = counter;
	}
	public long getOneStartValIfNotWantZero(){
		return (1 << FP_CONSTANT);
	}
}
