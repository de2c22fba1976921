package com.badlogic.gdx.graphics;

/** Engine stand-in: a texture; it opens its image file, which a device would upload to GL. */
public class m {
	public m(com.badlogic.gdx.a.a file) {
		file.readBytes();
	}
}
