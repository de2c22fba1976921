package dradedor.verticalflight;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.badlogic.gdx.backends.android.AndroidApplication;

/** Starts the game as the activity joins it, and plays it by touches in the 480 x 800 view. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<VerticalFlightAndroid> controller;
	VerticalFlightAndroid activity;
	Game game;

	@Before
	public void freshDevice() throws Exception {
		// GameProgress lives in static fields, which outlast one test.
		forgetProgress();
		// Fixed, so the tests can expect "device1" as the device id.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "device1");
		// The port is closed again at once. Requests then find nothing listening, as when there is
		// no server, until a test points the proxy at its own server.
		try (ServerSocket free = new ServerSocket(0)) {
			proxyTo(free.getLocalPort());
		}
	}

	/** The game's memory of the progress as on a new install. */
	static void forgetProgress() throws Exception {
		Method reset = GameProgress.class.getDeclaredMethod("reset");
		reset.setAccessible(true);
		reset.invoke(null);
	}

	/** Points the game's requests at a port of this machine. */
	static void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	void start() throws Exception {
		controller = Robolectric.buildActivity(VerticalFlightAndroid.class).setup();
		activity = controller.get();
		// The game is read from the activity's private listener field.
		Field listener = AndroidApplication.class.getDeclaredField("listener");
		listener.setAccessible(true);
		game = (Game) listener.get(activity);
		// The first frame is posted 16 ms after resume.
		frames(16);
	}

	/** A new process: the activity ends, the game's memory is lost, and the activity starts again. */
	void restart() throws Exception {
		// Destroying the activity disposes the game. Progress then comes back only from what was
		// saved.
		controller.pause().stop().destroy();
		forgetProgress();
		start();
	}

	void frames(long millis) {
		// Frames repost themselves every 16 ms, so idling N ms runs about N / 16 frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	BaseScreen screen() {
		return game.screen;
	}

	/**
	 * Points are in the 480 x 800 view with y counted from the bottom. They are scaled to the
	 * screen's pixels and flipped, so y 800 is the top row.
	 */
	void press(int action, float x, float y) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * metrics.widthPixels / 480,
				(800 - y) * metrics.heightPixels / 800, 0));
	}

	/** Touches a point of the view for one frame. */
	void touch(float x, float y) {
		hold(x, y, 16);
	}

	void hold(float x, float y, long millis) {
		press(MotionEvent.ACTION_DOWN, x, y);
		frames(millis);
		press(MotionEvent.ACTION_UP, x, y);
		// One more frame sees the finger lifted; screens that act on release need it.
		frames(16);
	}

	/** Answers the name dialog. */
	void enterName(String name) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		frames(32);
	}

	/** From the menu to the stage select of a stage, with a level chosen. */
	void chooseLevel(int stage, int level) {
		touch(240, 425);
		// Odd stages are in the left column, and stages 1 and 2 are in the top row, so stage 3 is
		// at (130, 300).
		touch(stage % 2 == 1 ? 130 : 350, stage < 3 ? 620 : 300);
		int[] tile = StageSelectScreen.tileBounds[level];
		touch(tile[0] + 60, tile[1] + 60);
	}

	/** Chooses a level, plays it without steering until the run ends, and returns its screen. */
	AdHost fly(int stage, int level) {
		chooseLevel(stage, level);
		return flyChosen();
	}

	/** From the stage select, plays the chosen level without steering until the run ends. */
	AdHost flyChosen() {
		touch(420, 60);
		AdHost play = (AdHost) screen();
		while (play.world.state == GameWorld.RUNNING)
			frames(1000);
		return play;
	}
}
