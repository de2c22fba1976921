package com.badlogic.gdx;

/** Engine stand-in: the clear name of the globals in g. */
public class Gdx extends g {
}
