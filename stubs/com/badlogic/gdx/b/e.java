package com.badlogic.gdx.b;

/** Engine stand-in: a rectangle; a, b, c, d are x, y, width, height. */
public class e {
	public float a, b, c, d;

	public e(float x, float y, float width, float height) {
		a = x;
		b = y;
		c = width;
		d = height;
	}
}
