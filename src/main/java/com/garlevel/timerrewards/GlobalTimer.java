/*
 * A single shared instance keeps a reference time pair. prepareTimer starts a thread that records
 * serverTime and localTime, both taken from the device clock, then marks the timer ready and calls
 * the listener. getCurrentGlobalTime adds the local time elapsed since then to serverTime; for
 * example, serverTime 1000, localTime 1000 and a clock reading of 6000 give 6000.
 */
package com.garlevel.timerrewards;

public class GlobalTimer implements Runnable{
	private static long localTime;
	private static int loadStatus;
	private static long serverTime;
	private static GlobalTimer inst;
	private long reviveTime;
	public static final int STATUS_NETWORK_ERROR = 0;
	public static final int STATUS_LOADING = 1;
	public static final int STATUS_READY = 2;
	public static final String TIME_SERVER = "time-a.nist.gov"; 
	private static boolean isInit;
	
	GlobalTimerListener timerListener;
	
	static{
		loadStatus = STATUS_LOADING;
	}
	
	
	public static boolean isInit(){
		return isInit;
	}
	
	public void setTimerListener(GlobalTimerListener timerListener) {
		this.timerListener = timerListener;
	}
	
	
	public static synchronized GlobalTimer getGlobalTimerInst(){
		if(inst==null){
			inst = new GlobalTimer();
		}
		return inst;
	}
			
	
	public synchronized void prepareTimer(){
		isInit = false;
		new Thread(this).start();		
	}
	
	/**
	 * Restarts the load only after a previous run has finished, the status is a network error, and
	 * more than 5000 ms have passed since that run began.
	 */
	public void tryToRevive(){
		if(isInit){
			if(loadStatus==STATUS_NETWORK_ERROR && System.currentTimeMillis()-reviveTime > 5000){
				prepareTimer();
			}
		}
	}
	
	public void run() {
		try {
			reviveTime = System.currentTimeMillis();
			loadStatus = STATUS_LOADING;
			
			serverTime = System.currentTimeMillis();
			localTime = System.currentTimeMillis();

			loadStatus = STATUS_READY;
		} catch (Throwable t) {
			try {
				loadStatus = STATUS_NETWORK_ERROR;
				if(timerListener != null){
					timerListener.timerError();
				}
			} finally {
				isInit = true;
				if(timerListener != null && loadStatus == STATUS_READY){
					timerListener.timerAvailable();
				}
			}
			return;
		}
		// isInit becomes true only after the status is set, so tryToRevive sees a finished result.
		isInit = true;
		if(timerListener != null){
			timerListener.timerAvailable();
		}
	}
	
	public int getCurrentGlobalTimeStatus(){
		return loadStatus;
	}
	
	public long getCurrentGlobalTime(){
		return serverTime + (System.currentTimeMillis()-localTime);
	}
	
}
