package com.badlogic.gdx;

import android.content.SharedPreferences;

/** Engine stand-in: named preferences; a stored value is kept at once. */
public class Preferences {
	final SharedPreferences preferences;

	Preferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/** The stored string, or "" when the key is unset. */
	public String a(String key) {
		return preferences.getString(key, "");
	}

	public void a(String key, String value) {
		// libGDX instead keeps the value until flush().
		preferences.edit().putString(key, value).apply();
	}
}
