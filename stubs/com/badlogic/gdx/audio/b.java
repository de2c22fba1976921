package com.badlogic.gdx.audio;

/** Engine stand-in: a sound effect; it opens its file, but sounds nothing. */
public class b {
	public b(com.badlogic.gdx.a.a file) {
		file.readBytes();
	}

	/** Plays once. */
	public void a() {
	}
}
