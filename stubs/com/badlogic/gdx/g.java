package com.badlogic.gdx;

/** Engine stand-in: the engine's globals, set by the backend before create. */
public class g {
	public static Application a;
	public static Graphics b;
	public static Audio c;
	public static Input d;
	public static Files e;
	public static com.badlogic.gdx.graphics.f f;
}
