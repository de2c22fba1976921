package com.badlogic.gdx;

/** Engine stand-in: the file types; only internal files (the app's assets) are used. */
public enum f {
	Internal
}
