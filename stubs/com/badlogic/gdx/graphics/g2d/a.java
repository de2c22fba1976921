package com.badlogic.gdx.graphics.g2d;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Engine stand-in: a BMFont; it reads the glyph advances of its .fnt file, and draws nothing. */
public class a {
	final Map<Integer, Integer> advances = new HashMap<>();
	float alpha = 1;

	public a(com.badlogic.gdx.a.a fnt, com.badlogic.gdx.a.a png) {
		for (String line : new String(fnt.readBytes(), StandardCharsets.UTF_8).split("\n"))
			if (line.startsWith("char "))
				advances.put(field(line, "id"), field(line, "xadvance"));
		png.readBytes();
	}

	private static int field(String line, String name) {
		String rest = line.substring(line.indexOf(" " + name + "=") + name.length() + 2);
		return Integer.parseInt(rest.split("\\s")[0]);
	}

	/** The bounds of one line of text. */
	public BitmapFont.TextBounds a(CharSequence text) {
		BitmapFont.TextBounds bounds = new BitmapFont.TextBounds();
		for (int i = 0; i < text.length(); i++)
			bounds.width += advances.getOrDefault((int) text.charAt(i), 0);
		bounds.a = (int) bounds.width;
		return bounds;
	}

	public void a(e batch, CharSequence text, float x, float y) {
	}

	public void a(e batch, CharSequence text, float x, float y, float wrapWidth, c alignment) {
	}

	/** Sets the alpha of the colour. */
	public void a(float alpha) {
		this.alpha = alpha;
	}
}
