/*
 * Checks how progress is opened, kept and moved on: stage tiles open only unlocked stages, a saved
 * progress comes back after a restart unless its stored text was altered, touching the nine tiles
 * of a passed stage in one order shows the credits, and times and stages move on only on the right
 * track.
 */
package dradedor.verticalflight;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProgressTest extends GameTest {
	@Test
	public void levelSelectOpensOnlyUnlockedStages() throws Exception {
		start();
		touch(240, 425);
		// chooseLevel puts stage 2 at x 350, y 620; it is still locked, so the level select stays.
		touch(350, 620);
		assertTrue(screen() instanceof LevelSelectScreen);
		touch(130, 620);
		assertTrue(screen() instanceof StageSelectScreen);
		assertEquals(1, game.stage);
		touch(60, 40);
		assertTrue(screen() instanceof LevelSelectScreen);
		touch(60, 40);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void progressPersistsAndATamperedSaveIsReset() throws Exception {
		start();
		GameProgress.unlockedStage = 2;
		GameProgress.bestTimes[0][3] = 41000;
		GameProgress.save();
		restart();
		assertEquals(2, GameProgress.unlockedStage);
		assertEquals(41000, GameProgress.bestTimes[0][3]);

		com.badlogic.gdx.Preferences prefs = com.badlogic.gdx.g.a.a("vf_prefs");
		// Each value sits on its own line of the saved text; changing only the 41000 to 1000 makes
		// the restart drop the whole save, stage and time alike.
		prefs.a("prefs", prefs.a("prefs").replace("\n41000\n", "\n1000\n"));
		restart();
		assertEquals(1, GameProgress.unlockedStage);
		assertEquals(0, GameProgress.bestTimes[0][3]);
	}

	void chooseTheCreditsOrder() {
		chooseLevel(1, 1);
		// With tile 1 from chooseLevel, these touches go through all nine tiles in this order.
		for (int level : new int[] { 2, 3, 6, 9, 8, 7, 4, 5 }) {
			int[] tile = StageSelectScreen.tileBounds[level];
			touch(tile[0] + 60, tile[1] + 60);
		}
		frames(16);
	}

	@Test
	public void tilesOfAPassedStageInOrderShowTheCredits() throws Exception {
		start();
		GameProgress.unlockedStage = 2;
		GameProgress.save();
		chooseTheCreditsOrder();
		assertTrue(screen() instanceof GameScreen2);
		// The credits stay past 119 seconds and give way to the menu within two more.
		frames(119000);
		assertTrue(screen() instanceof GameScreen2);
		frames(2000);
		assertTrue(screen() instanceof MenuScreen);

		chooseTheCreditsOrder();
		// The first touch in the bottom-left corner does not leave the credits; only the second
		// returns to the menu.
		touch(60, 40);
		assertTrue(screen() instanceof GameScreen2);
		touch(60, 40);
		assertTrue(screen() instanceof MenuScreen);
	}

	@Test
	public void stagesUnlockOnlyFromTheCurrentTrack() throws Exception {
		start();
		// Level 2 is not the current track 1, so nothing moves; level 1 then moves it to 2.
		GameProgress.advanceProgress(1, 2);
		assertEquals(1, GameProgress.currentTrack);
		GameProgress.advanceProgress(1, 1);
		assertEquals(2, GameProgress.currentTrack);
		GameProgress.currentTrack = 9;
		GameProgress.save();
		// Level 9 of stage 1 unlocks stage 2 and sets the track back to 1.
		GameProgress.advanceProgress(1, 9);
		assertEquals(2, GameProgress.unlockedStage);
		assertEquals(1, GameProgress.currentTrack);
		GameProgress.unlockedStage = 4;
		GameProgress.currentTrack = 9;
		GameProgress.save();
		// On stage 4 the ninth level changes neither the stage nor the track.
		GameProgress.advanceProgress(4, 9);
		assertEquals(4, GameProgress.unlockedStage);
		assertEquals(9, GameProgress.currentTrack);
	}

	@Test
	public void onlyABetterTimeOnTheRightTrackIsRecorded() throws Exception {
		start();
		// A track length of 999 is refused, returning 0 and storing nothing, where 206 is taken.
		assertEquals(0, GameProgress.recordTime(1, 1, 20000, 0, 999, false));
		assertEquals(0, GameProgress.bestTimes[0][0]);
		assertEquals(1, GameProgress.recordTime(1, 1, 20000, 2, 206, false));
		// A slower time returns 0 and keeps both the best time and the 2 stars, not the 1 given.
		assertEquals(0, GameProgress.recordTime(1, 1, 25000, 1, 206, false));
		assertEquals(20000, GameProgress.bestTimes[0][0]);
		assertEquals(2, GameProgress.stars[0][0]);
		assertEquals("8/", GameProgress.summarizeStars(1));
	}
}
