package com.badlogic.gdx.b;

/** Engine stand-in: a 3D vector, a, b and c being x, y and z. */
public class g {
	public float a, b, c;

	public g a(float x, float y, float z) {
		a = x;
		b = y;
		c = z;
		return this;
	}
}
