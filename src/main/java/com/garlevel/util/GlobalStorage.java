/*
 * A lazily created singleton over one SharedPreferences file; each value is saved as text after a
 * one-letter type tag and a colon, and getValue reads the tag to rebuild the object. init also
 * puts the Context in a static field for other classes of the package.
 */
package com.garlevel.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

/**
 * Persistent key/value store of the app. A value comes back as the type it was stored as
 * (String, Integer, Long or Date). init must run once with a Context before the first use;
 * DrawView does it when the game view is created.
 */
public class GlobalStorage {

	private static GlobalStorage instance;

	/**
	 * The application Context given to init; Util's record store keeps its files under it too.
	 */
	static Context context;

	private SharedPreferences preferences;

	public static synchronized GlobalStorage getInstance() {
		if (instance == null) {
			instance = new GlobalStorage();
		}
		return instance;
	}

	public boolean isInit() {
		return preferences != null;
	}

	/**
	 * The flag makes no difference to this store.
	 */
	public synchronized void init(Context ctx, boolean flag) {
		// The application Context is preferred, so that the static field does not keep an
		// Activity.
		context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
		preferences = context.getSharedPreferences("GlobalStorage", Context.MODE_PRIVATE);
	}

	/**
	 * The stored value, or null if there is none.
	 */
	public Object getValue(String key) {
		String stored = preferences.getString(key, null);
		if (stored == null) {
			return null;
		}
		// substring(2) drops the tag and the colon: "I:42" comes back as Integer 42, and any other
		// tag, such as S, returns the text as a String.
		String value = stored.substring(2);
		switch (stored.charAt(0)) {
		case 'I':
			return Integer.valueOf(value);
		case 'L':
			return Long.valueOf(value);
		case 'D':
			return new Date(Long.parseLong(value));
		default:
			return value;
		}
	}

	public void addValue(String key, Object value) {
		String stored;
		if (value instanceof String) {
			stored = "S:" + value;
		} else if (value instanceof Integer) {
			stored = "I:" + value;
		} else if (value instanceof Long) {
			stored = "L:" + value;
		} else if (value instanceof Date) {
			stored = "D:" + ((Date) value).getTime();
		} else {
			throw new IllegalArgumentException("cannot store " + value);
		}
		// apply writes to disk in the background, but the in-memory preferences already hold the
		// value for the next getValue.
		preferences.edit().putString(key, stored).apply();
	}

	public void remove(String key) {
		preferences.edit().remove(key).apply();
	}
}
