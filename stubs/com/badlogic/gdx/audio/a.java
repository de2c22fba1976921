package com.badlogic.gdx.audio;

/** Engine stand-in: a music track; it opens its file and keeps its state, but sounds nothing. */
public class a {
	boolean playing, looping;
	float volume = 1;

	public a(com.badlogic.gdx.a.a file) {
		file.readBytes();
	}

	/** Plays. */
	public void a() {
		playing = true;
	}

	/** Stops. */
	public void b() {
		playing = false;
	}

	/** Whether it plays. */
	public boolean c() {
		return playing;
	}

	/** Loops. */
	public void d() {
		looping = true;
	}

	public void a(float volume) {
		this.volume = volume;
	}
}
