package com.badlogic.gdx.graphics.g2d;

/** Engine stand-in: the clear name of the font a, with its bounds and alignments. */
public class BitmapFont extends a {
	public static class TextBounds {
		public float width;
		/** The width in whole pixels. */
		public int a;
	}

	public static final class HAlignment {
		/**
		 * Only LEFT and RIGHT here; libGDX's HAlignment also has CENTER.
		 */
		public static final c LEFT = c.LEFT, RIGHT = c.RIGHT;
	}

	public BitmapFont(com.badlogic.gdx.a.a fnt, com.badlogic.gdx.a.a png) {
		super(fnt, png);
	}
}
