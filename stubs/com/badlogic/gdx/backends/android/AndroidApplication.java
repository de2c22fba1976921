/*
 * Runs the listener's render from a Handler on the main looper, reposted every 16 ms while
 * resumed, unlike libGDX, whose Android backend renders on its own GL thread; touches and the back
 * key are read from the activity's own events.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.GL10;

/**
 * Engine stand-in: the Android backend. It sets the engine's globals on this activity, creates the
 * listener and runs its frames on the main looper while the activity is resumed; touches and the
 * back key come from the activity's events.
 */
public class AndroidApplication extends Activity {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private boolean running, paused;
	private long lastFrame;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			g.b.deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			if (running)
				handler.postDelayed(this, 16);
		}
	};

	/** Initializes the engine with the listener and creates it. */
	public void initialize(ApplicationListener listener) {
		this.listener = listener;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		g.a = new Application(this);
		g.b = new Graphics(metrics.widthPixels, metrics.heightPixels);
		g.c = new Audio();
		g.d = new Input(this);
		g.e = new Files(getAssets());
		g.f = new GL10();
		listener.create();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null)
			return;
		if (paused)
			listener.resume();
		running = true;
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(frame, 16);
	}

	@Override
	protected void onPause() {
		if (running) {
			running = false;
			paused = true;
			handler.removeCallbacks(frame);
			listener.pause();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (listener != null)
			listener.dispose();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		g.d.x = event.getX();
		g.d.y = event.getY();
		g.d.touched = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && g.d.catchBack) {
			g.d.backDown = true;
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && g.d.catchBack) {
			g.d.backDown = false;
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
