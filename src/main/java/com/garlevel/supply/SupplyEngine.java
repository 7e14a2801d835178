/*
 * Grants gems on a timer kept in GlobalStorage. checkSupplies compares the current time with the
 * stored timestamp. When the minute part of the elapsed time reaches 59, it adds
 * GEMS_ADD_AT_EACH_HOUR gems, restarts the clock from now and posts an alert. Each check also
 * stores a countdown string, which getTime returns. isSupplyNotificationConditionSatisfied runs
 * the same test but never writes to storage.
 */
package com.garlevel.supply;

import com.garlevel.defenderheroes.controller.Constant;
import com.garlevel.defenderheroes.levels.LevelConstant;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;

import java.util.Date;

public class SupplyEngine {
	private String ENTRY_FOR_STORING_TIME = "ENTRY_FOR_STORING_TIME";
	
	String time = null;

	public void checkSupplies() {
		storeAndUpdateSuppliesAcoordingToDateTime();
	}

	private void storeAndUpdateSuppliesAcoordingToDateTime() {
		if (isDiffGreatorThanSpecifiedLimit()) {
			LevelConstant.GEMS_COLLECTED = Constant.CURRENCY_HELPER.getGemsByAdd(LevelConstant.GEMS_COLLECTED,LevelConstant.GEMS_ADD_AT_EACH_HOUR);
			SupplyAlerts.showAlert(GameActivity.getInstance());
		}
	}

	private boolean isDiffGreatorThanSpecifiedLimit() {
		long currentTime = System.currentTimeMillis();
		Date currDate = new Date(currentTime);
		Date entryDate = null;
		// On the first check the current time is stored, so the elapsed time is 0 and nothing is
		// granted.
		if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_TIME) != null) {
			entryDate = (Date) GlobalStorage.getInstance().getValue(
					ENTRY_FOR_STORING_TIME);
		} else {
			entryDate = new Date(currentTime);
			GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_TIME,
					entryDate);
		}
		long diffValue = currDate.getTime() - entryDate.getTime();
		// Full hours are dropped: 59 minutes 30 seconds (3,570,000 ms) gives 59 and triggers a
		// grant, but 125 minutes gives 5. Because the value can't go above 59, the test passes
		// only when it equals 59.
		int minInHour = (int) ((diffValue / (60 * 1000)) % 60);
		if (minInHour >= 59) {
			GlobalStorage.getInstance().addValue(ENTRY_FOR_STORING_TIME,
					currDate);
			
			int secondsInMinute = (int) ((diffValue / 1000) % 60);
			// Turns elapsed time into time remaining. For example, 10 minutes 15 seconds gives 49
			// and 45.
			if(minInHour> 0){
				minInHour=59-minInHour;
			}
			
			if(secondsInMinute> 0){
				secondsInMinute=60-secondsInMinute;
			}
			
			// Each part below 10 gets a leading zero, so 5 and 7 become "05:07".
			if(minInHour<10 && secondsInMinute<10){
				time="0"+minInHour+":0"+secondsInMinute;
			}else if(minInHour<10){
				time="0"+minInHour+":"+secondsInMinute;
			}else if(secondsInMinute<10){
				time=minInHour+":0"+secondsInMinute;
			}else{
				time=minInHour+":"+secondsInMinute;
			}
			
			return true;
		}

		int secondsInMinute = (int) ((diffValue / 1000) % 60);
		if(minInHour> 0){
			minInHour=59-minInHour;
		}
		
		if(secondsInMinute> 0){
			secondsInMinute=60-secondsInMinute;
		}
		
		if(minInHour<10 && secondsInMinute<10){
			time="0"+minInHour+":0"+secondsInMinute;
		}else if(minInHour<10){
			time="0"+minInHour+":"+secondsInMinute;
		}else if(secondsInMinute<10){
			time=minInHour+":0"+secondsInMinute;
		}else{
			time=minInHour+":"+secondsInMinute;
		}
		return false;
	}

	/**
	 * Returns false when no timestamp has been stored yet, and never creates one.
	 */
	public boolean isSupplyNotificationConditionSatisfied() {
		if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_TIME) != null) {
			long currentTime = System.currentTimeMillis();
			Date currDate = new Date(currentTime);
			Date entryDate = null;
			entryDate = (Date) GlobalStorage.getInstance().getValue(
					ENTRY_FOR_STORING_TIME);

			long diffValue = currDate.getTime() - entryDate.getTime();
			int minInHour = (int) ((diffValue / (60 * 1000)) % 60);
			if (minInHour >= 59) {

				return true;
			}

		}
		return false;
	}
	
	
	public String getTime() {
		return time;
	}

}
