package com.badlogic.gdx.graphics.g2d;

/** Engine stand-in: the sprite batch; a device's renderer draws, this one draws nothing. */
public class e {
	/** Sets the projection matrix. */
	public void a(float[] matrix) {
	}

	/** Begins. */
	public void a() {
	}

	/** Ends. */
	public void b() {
	}

	/** Disables blending. */
	public void c() {
	}

	/** Enables blending. */
	public void d() {
	}

	public void a(f region, float x, float y, float width, float height) {
	}

	/** Sets the tint. */
	public void a(float red, float green, float blue, float alpha) {
	}

	/** Releases the batch; a device's renderer frees its buffers, this one holds none. */
	public void e() {
	}
}
