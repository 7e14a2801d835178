/*
 * Stand-in for the analytics data holder (com.garlevel.adssdk.FlurryAnalyticsData), whose service is not
 * served: its values only go into events, which go nowhere, so no user, day or connection data is kept.
 */
package com.garlevel.adssdk;

public class FlurryAnalyticsData {

	private static final FlurryAnalyticsData instance = new FlurryAnalyticsData();

	private int upgradeSequence = 0;

	public static FlurryAnalyticsData getInstance() {
		return instance;
	}

	public String getUserID() {
		return "";
	}

	public int getLaunchCounter() {
		return 0;
	}

	public String getgameStartingDate() {
		return "";
	}

	public int getPhysicalDay() {
		return 0;
	}

	public int getPhysicalDayGap() {
		return 0;
	}

	public void checkForPhysicalDay() {
	}

	public void calcConnectionString() {
	}

	public String getConnectionStrin() {
		return "";
	}

	public void updateUpgradeSequence() {
		upgradeSequence++;
	}

	public int getUpgradeSequence() {
		return upgradeSequence;
	}
}
