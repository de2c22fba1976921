package com.badlogic.gdx.math;

/** Engine stand-in: the clear name of the rectangle b.e. */
public class Rectangle extends com.badlogic.gdx.b.e {
	public Rectangle(float x, float y, float width, float height) {
		super(x, y, width, height);
	}
}
