/*
 * Drives the menu through the activity and restarts: a restart, which clears the game's memory and
 * starts the activity again, shows which settings were saved (music, nickname) and that the device
 * id is read again each start. Touches in the 480 x 800 view then check the sound toggle, the help
 * pages and the score button, and the back key is checked by catching the exit it causes.
 */
package dradedor.verticalflight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends GameTest {
	@Test
	public void startShowsTheMenuAndStoresTheDeviceId() throws Exception {
		start();
		assertTrue(screen() instanceof MenuScreen);
		assertEquals("device1", GameProgress.deviceId);
		assertFalse(Assets.menuMusic.c());
		GameProgress.musicEnabled = true;
		// A blank saved id does not last: after the restart the id is read again from the secure
		// setting that freshDevice wrote.
		GameProgress.deviceId = "";
		GameProgress.save();
		restart();
		assertTrue(Assets.menuMusic.c());
		assertEquals("device1", GameProgress.deviceId);
	}

	@Test
	public void nameIsAskedOnceAndSaved() throws Exception {
		start();
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		enterName("");
		assertEquals("", GameProgress.nickname);
		// Clearing the latest dialog means the next enterName only works if the restarted game
		// asks again, so an empty name leaves the question open.
		ShadowAlertDialog.reset();
		restart();
		enterName("Ann");
		assertEquals("Ann", GameProgress.nickname);
		ShadowAlertDialog.reset();
		restart();
		assertEquals("Ann", GameProgress.nickname);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void soundToggleSavesAndStartsOrStopsTheMusic() throws Exception {
		start();
		// press flips y, so y = 40 is near the bottom: this is the bottom-left corner, where the
		// toggle sits.
		touch(40, 40);
		assertTrue(GameProgress.musicEnabled);
		assertTrue(Assets.menuMusic.c());
		restart();
		assertTrue(GameProgress.musicEnabled);
		touch(40, 40);
		assertFalse(GameProgress.musicEnabled);
		assertFalse(Assets.menuMusic.c());
	}

	@Test
	public void helpPagesGoBothWaysAndLeaveAtEitherEnd() throws Exception {
		start();
		touch(440, 40);
		HelpScreen help = (HelpScreen) screen();
		touch(420, 60);
		touch(420, 60);
		touch(60, 40);
		// Two pages forward and one back ends on page 1, so the first page is 0; back from page 0
		// then leaves to the menu.
		assertEquals(1, help.page);
		touch(60, 40);
		touch(60, 40);
		assertTrue(screen() instanceof MenuScreen);
		touch(440, 40);
		// Six forward touches run past the last page, so moving on from it leaves as well.
		for (int i = 0; i < 6; i++)
			touch(420, 60);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void scoreButtonOpensTheScoreBoard() throws Exception {
		start();
		// The id is set by hand here, and the browser address must end with it.
		GameProgress.userId = "7";
		touch(240, 345);
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://flightscores.example/verticalFlight/scoreBoard.php?user_id=7", browser.getDataString());
	}

	@Test
	public void backKeyLeavesTheApp() throws Exception {
		start();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The exit only comes on the next frame, so the manager is installed after the key is sent
		// and the exit is thrown out of frames().
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			// Every other check is allowed, so the test's own calls, removing the manager in
			// finally among them, still work.
			@Override
			public void checkPermission(Permission permission) {
			}
		});
		try {
			frames(16);
			fail("the app did not leave");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}
}
