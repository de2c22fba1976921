package com.badlogic.gdx.graphics;

/** Engine stand-in: the GL calls; a device's GL draws, this one draws nothing. */
public class f {
	public static final int GL_COLOR_BUFFER_BIT = 16384;

	public void glClearColor(float red, float green, float blue, float alpha) {
	}

	public void glClear(int mask) {
	}
}
