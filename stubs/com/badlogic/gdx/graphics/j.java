package com.badlogic.gdx.graphics;

import com.badlogic.gdx.g;
import com.badlogic.gdx.math.Vector3;

/** Engine stand-in: an orthographic camera over a viewport of the given size, centred on a. */
public class j {
	public final Vector3 a = new Vector3();
	/** The combined projection and view matrix, column major. */
	public final float[] f = new float[16];
	final float width, height;

	public j(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** Updates the combined matrix. */
	public void a() {
		f[0] = 2 / width;
		f[5] = 2 / height;
		f[10] = -1;
		f[12] = -a.a * f[0];
		f[13] = -a.b * f[5];
		f[15] = 1;
	}

	/** Turns a point on the screen (pixels, y down) into the world, in place. */
	public void a(com.badlogic.gdx.b.g point) {
		point.a(a.a - width / 2 + point.a * width / g.b.width,
				a.b - height / 2 + (g.b.height - point.b) * height / g.b.height, 0);
	}
}
