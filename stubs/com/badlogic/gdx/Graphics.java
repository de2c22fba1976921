package com.badlogic.gdx;

/** Engine stand-in: the graphics module; the backend sets the frame time and screen size. */
public class Graphics {
	public float deltaTime;
	public final int width, height;

	public Graphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Seconds since the last frame. */
	public float e() {
		return deltaTime;
	}
}
