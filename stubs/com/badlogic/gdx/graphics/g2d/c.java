package com.badlogic.gdx.graphics.g2d;

/** Engine stand-in: how text lines up within its wrap width. */
public enum c {
	LEFT, RIGHT
}
