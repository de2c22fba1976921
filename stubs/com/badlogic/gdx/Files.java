package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

/** Engine stand-in: the files module; internal files are the app's assets. */
public class Files {
	/** The clear name of the file types in f. */
	public static final class FileType {
		public static final f Internal = f.Internal;
	}

	final AssetManager assets;

	public Files(AssetManager assets) {
		this.assets = assets;
	}

	public com.badlogic.gdx.a.a b(String path) {
		return new FileHandle(assets, path);
	}

	/**
	 * The type is ignored, unlike libGDX: every path is an asset.
	 */
	public com.badlogic.gdx.a.a a(String path, f type) {
		return b(path);
	}
}
