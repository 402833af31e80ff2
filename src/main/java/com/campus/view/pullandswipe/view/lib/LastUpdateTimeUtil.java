/*
 * Stores one refresh-time string under a fixed key in a private preferences file and reads it
 * back, returning an empty string if nothing was saved; apply writes to disk in the background.
 */
package com.campus.view.pullandswipe.view.lib;

import android.content.Context;

/**
 * Keeps the text of the last list refresh time in shared preferences.
 */
public class LastUpdateTimeUtil {
	private static final String PREFS_NAME = "pull_to_refresh";
	private static final String KEY_LAST_UPDATE = "last_update_time";

	public static void saveLastUpdateTime(Context context, String time) {
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(KEY_LAST_UPDATE, time).apply();
	}

	public static String getLastUpdateTime(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getString(KEY_LAST_UPDATE, "");
	}
}
