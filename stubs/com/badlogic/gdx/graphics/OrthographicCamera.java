package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

/** Engine stand-in: the clear name of the camera j. */
public class OrthographicCamera extends j {
	public final Vector3 position = a;

	public OrthographicCamera(float width, float height) {
		super(width, height);
	}
}
