package com.badlogic.gdx.graphics;

/** Engine stand-in: the clear name of the GL calls in f. */
public class GL10 extends f {
}
