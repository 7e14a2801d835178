/*
 * Stand-in for the analytics wrapper (com.garlevel.adssdk.Analytics), whose service is not served: events go
 * nowhere.
 */
package com.garlevel.adssdk;

public class Analytics {

	private static final Analytics instance = new Analytics();

	public static Analytics getInstance() {
		return instance;
	}

	public static void logEvent(String event) {
	}

	public static void logEventWithData(String event, String[] keys, String[] values) {
	}

	/** The marketing source the app was installed from; none is known. */
	public static String getSource() {
		return "";
	}
}
