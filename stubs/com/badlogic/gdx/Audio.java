package com.badlogic.gdx;

/** Engine stand-in: the audio module; sounds and music open their files but play no output. */
public class Audio {
	public com.badlogic.gdx.audio.b a(com.badlogic.gdx.a.a file) {
		return new com.badlogic.gdx.audio.b(file);
	}

	public com.badlogic.gdx.audio.a b(com.badlogic.gdx.a.a file) {
		return new com.badlogic.gdx.audio.a(file);
	}
}
