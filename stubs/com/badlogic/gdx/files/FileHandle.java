package com.badlogic.gdx.files;

import android.content.res.AssetManager;

/** Engine stand-in: the clear name of the file handle a.a. */
public class FileHandle extends com.badlogic.gdx.a.a {
	public FileHandle(AssetManager assets, String path) {
		super(assets, path);
	}
}
