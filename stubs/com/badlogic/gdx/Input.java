package com.badlogic.gdx;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

/** Engine stand-in: the input module; the backend fills it from the activity's events. */
public class Input {
	final Activity activity;
	public float x, y;
	public boolean touched, backDown, catchBack;

	public Input(Activity activity) {
		this.activity = activity;
	}

	public int a() {
		return (int) x;
	}

	public int b() {
		return (int) y;
	}

	public boolean c() {
		return touched;
	}

	public boolean d() {
		return backDown;
	}

	/** Called just before the text dialog; there is nothing for it to do on this host. */
	public void e() {
	}

	/** The back key is caught from now on, and reported by d(). */
	public void f() {
		catchBack = true;
	}

	/** Asks for a line of text in a dialog and hands it to the listener. */
	public void a(final TextInputListener listener, String title, String text) {
		final EditText input = new EditText(activity);
		input.setText(text);
		new AlertDialog.Builder(activity).setTitle(title).setView(input)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> listener.input(input.getText().toString()))
				.show();
	}

	/** Receives the line of text typed into the input dialog. */
	public interface TextInputListener {
		/**
		 * Has no canceled(), unlike libGDX's TextInputListener.
		 */
		void input(String text);
	}
}
