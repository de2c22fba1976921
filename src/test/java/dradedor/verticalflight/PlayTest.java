/*
 * Plays levels by touches: level 1 flown straight down completes and is recorded, a hard steer
 * into a mine ends the run unrecorded, and the ninth level moves the game to the next stage.
 */
package dradedor.verticalflight;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlayTest extends GameTest {
	@Test
	public void flyingDownTheMiddleCompletesTheLevel() throws Exception {
		start();
		AdHost play = fly(1, 1);
		assertEquals(GameWorld.LEVELCOMPLETE, play.world.state);
		// The recorded best is the flown time less the 5000 ms that the level's three coins take
		// off, as the next test traces.
		assertEquals((int) (play.elapsed * 1000 - 5000), GameProgress.bestTimes[0][0]);
		// Only a completed run moves the current track on, here from 1 to 2.
		assertEquals(2, GameProgress.currentTrack);
		touch(240, 400);
		assertTrue(screen() instanceof StageSelectScreen);
		// The touch that leaves the finished run lands on the stage select, where a touch near the
		// top chooses level 2.
		touch(240, 710);
		assertEquals(2, game.level);
	}

	@Test
	public void eachCoinCountsAsAStarAndTakesTimeOff() throws Exception {
		start();
		chooseLevel(1, 1);
		touch(420, 60);
		GameWorld world = ((AdHost) screen()).world;
		float[] offsets = { -1000, -2500, -5000 };
		for (int coin = 0; coin < 3; coin++) {
			// The counter counts up from 43210, so coin k has been taken once it leaves 43210 + k;
			// the offset then reads -1000, -2500 and -5000.
			while (world.coinCounter == 43210 + coin)
				frames(16);
			assertEquals(offsets[coin], world.scoreOffset, 0);
		}
		while (world.state == GameWorld.RUNNING)
			frames(1000);
		// complete() stores coinCounter - 43210 as stars: 43213 - 43210 = 3.
		assertEquals(3, GameProgress.stars[0][0]);
	}

	@Test
	public void flyingIntoAMineEndsTheRunUnrecorded() throws Exception {
		start();
		chooseLevel(1, 1);
		touch(420, 60);
		AdHost play = (AdHost) screen();
		// x = 0 gives a tilt of 180 - (0 - 240) * 90 / 240 = 270, the largest steer, held for a
		// second until a mine is hit.
		hold(0, 400, 1000);
		assertEquals(GameWorld.GAMEOVER, play.world.state);
		touch(240, 400);
		assertTrue(screen() instanceof StageSelectScreen);
		assertEquals(0, GameProgress.bestTimes[0][0]);
		// A crashed run leaves the current track at 1.
		assertEquals(1, GameProgress.currentTrack);
	}

	@Test
	public void theNinthLevelUnlocksTheNextStage() throws Exception {
		start();
		// Track 9 is made current so that finishing level 9 counts as progress.
		GameProgress.currentTrack = 9;
		GameProgress.save();
		fly(1, 9);
		assertEquals(2, GameProgress.unlockedStage);
		touch(240, 400);
		assertTrue(screen() instanceof StageUnlockScreen);
		touch(240, 400);
		AdHost play = (AdHost) screen();
		assertEquals(2, GameWorld.stage);
		assertEquals(1, GameWorld.level);
		assertEquals(307, play.world.plane.position.b, 1);
	}
}
