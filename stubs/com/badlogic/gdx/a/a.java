package com.badlogic.gdx.a;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.badlogic.gdx.files.FileHandle;

/** Engine stand-in: a handle on one of the app's assets. */
public class a {
	final AssetManager assets;
	final String path;

	public a(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
	}

	/** Opens the file for reading; a missing file fails as the engine does, unchecked. */
	public InputStream b() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new RuntimeException("File not found: " + path, e);
		}
	}

	/** The files and folders in this folder. */
	public FileHandle[] c() {
		try {
			String[] names = assets.list(path);
			FileHandle[] children = new FileHandle[names.length];
			for (int i = 0; i < names.length; i++)
				children[i] = new FileHandle(assets, path + "/" + names[i]);
			return children;
		} catch (IOException e) {
			throw new RuntimeException("Cannot list: " + path, e);
		}
	}

	/** The whole file, as textures, fonts and audio open it. */
	public byte[] readBytes() {
		try (InputStream in = b()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException("Cannot read: " + path, e);
		}
	}
}
