package com.badlogic.gdx;

/** Engine stand-in: the application listener. */
public interface ApplicationListener {
	/**
	 * Declares no resize, unlike libGDX's ApplicationListener.
	 */
	void create();

	void pause();

	void render();

	void dispose();

	void resume();
}
