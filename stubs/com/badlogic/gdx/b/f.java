package com.badlogic.gdx.b;

/** Engine stand-in: a 2D vector, a and b being x and y. */
public class f {
	public float a, b;

	public f() {
	}

	public f(float x, float y) {
		a(x, y);
	}

	/** Sets the vector. */
	public f a(float x, float y) {
		a = x;
		b = y;
		return this;
	}

	/** Adds to the vector. */
	public f b(float x, float y) {
		a += x;
		b += y;
		return this;
	}
}
