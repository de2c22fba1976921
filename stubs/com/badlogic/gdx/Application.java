package com.badlogic.gdx;

import android.content.Context;

/** Engine stand-in: the application module; preferences are the host's SharedPreferences. */
public class Application {
	final Context context;

	public Application(Context context) {
		this.context = context;
	}

	public Preferences a(String name) {
		return new Preferences(context.getSharedPreferences(name, Context.MODE_PRIVATE));
	}
}
