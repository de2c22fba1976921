package com.badlogic.gdx.graphics.g2d;

/** Engine stand-in: the clear name of the sprite batch e. */
public class SpriteBatch extends e {
}
