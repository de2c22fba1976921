package com.badlogic.gdx;

/** Engine stand-in: receives the line of text typed into the input dialog. */
public interface j {
	void a(String text);
}
