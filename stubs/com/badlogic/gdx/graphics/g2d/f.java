package com.badlogic.gdx.graphics.g2d;

/** Engine stand-in: a region of a texture, in its pixels from the top left. */
public class f {
	final com.badlogic.gdx.graphics.m texture;
	final int x, y, width, height;

	public f(com.badlogic.gdx.graphics.m texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
