package com.badlogic.gdx.math;

/** Engine stand-in: the clear name of the vector b.g. */
public class Vector3 extends com.badlogic.gdx.b.g {
	public Vector3 set(float x, float y, float z) {
		a(x, y, z);
		return this;
	}
}
