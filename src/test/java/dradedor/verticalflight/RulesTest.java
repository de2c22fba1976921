/*
 * Checks the rules of level files, the world's collisions and moves, and time formatting without a
 * device. The files global is replaced so that any path reads the levelFile string, and level()
 * builds such a file with the check line the loader expects; world() builds a GameWorld on it
 * whose events count coins and mines.
 */
package dradedor.verticalflight;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

/** The rules of level files, of the world and of times, on level files that the test writes. */
public class RulesTest {
	/**
	 * The text every file handle returns, whatever its path; set before each load.
	 */
	String levelFile;
	/**
	 * Counted by the world's events: onReset adds to mines, onCoinCollected to coins.
	 */
	int coins, mines;

	@Before
	public void levelFilesFromTheTest() {
		// The handles get no asset manager, which is never reached because b() is overridden to
		// read levelFile.
		com.badlogic.gdx.g.e = new Files(null) {
			@Override
			public com.badlogic.gdx.a.a b(String path) {
				return new FileHandle(null, path) {
					@Override
					public InputStream b() {
						return new ByteArrayInputStream(levelFile.getBytes());
					}
				};
			}
		};
	}

	/** A level file of the given track length and obstacle lines, with its hash. */
	static String level(int length, String... obstacles) {
		float sum = length + obstacles.length;
		for (String obstacle : obstacles)
			for (String number : obstacle.split(","))
				sum += Float.parseFloat(number);
		// The sum is length, line count and every number, cut to an int: level(50, "2,6,40,1,1")
		// gives 50 + 1 + 50 = 101, so the last line is the md5 of "101VFTrack101".
		int c = (int) sum;
		return length + "\n" + obstacles.length + "\n" + String.join("\n", obstacles) + "\n"
				+ TextUtil.md5(c + "VFTrack" + c) + "\n";
	}

	LevelLoader load(String text) {
		levelFile = text;
		return new LevelLoader("1/level1.txt");
	}

	@Test
	public void levelFilesAreCheckedLineByLine() {
		LevelLoader valid = load(level(50, "2,6,40,1,1", "1,2.5,40,0.5,10"));
		assertFalse(valid.isFailed());
		assertEquals(50, valid.getTrackLength());
		assertEquals(2.5f, valid.getData()[1][1], 0);
		assertTrue(load(level(50, "2,6,40,1,1").replace("\n2,6", "\n2,7")).isFailed());
		// Each of these files keeps a matching check line yet is refused: a second value of 12.5,
		// lines at 30 and 31 together, a fourth value of 0.4, a fifth of 11, and a line of only
		// four values.
		assertTrue(load(level(50, "2,12.5,40,1,1")).isFailed());
		assertTrue(load(level(50, "2,6,30,1,1", "2,6,31,1,1")).isFailed());
		assertTrue(load(level(50, "2,6,40,0.4,1")).isFailed());
		assertTrue(load(level(50, "2,6,40,1,11")).isFailed());
		assertTrue(load(level(50, "2,6,40,1")).isFailed());
		// These two have no check line at all, and the second also holds a value that is not a
		// number.
		assertTrue(load("50\n2\n2,6,40,1,1\n").isFailed());
		assertTrue(load("50\n1\n2,6,40,1,x\n").isFailed());
	}

	GameWorld world(String text) {
		levelFile = text;
		return new GameWorld(new GameEvents() {
			public void onReset() {
				mines++;
			}

			public void onCrash() {
			}

			public void onCoinCollected() {
				coins++;
			}
		}, 1, 1);
	}

	@Test
	public void aCoinCountsOnceAndIsThenRemoved() {
		GameWorld world = world(level(50, "2,6,40,1,1"));
		world.plane.position.a(6, 40);
		world.update(0.001f, 180);
		// A second update while still on the coin does not count it again.
		world.update(0.001f, 180);
		assertEquals(1, coins);
		assertEquals(-1000, world.scoreOffset, 0);
		// By an update of 0.2 s the taken coin is gone from the obstacles.
		world.update(0.2f, 180);
		assertTrue(world.obstacles.isEmpty());
	}

	@Test
	public void aMineEndsTheRun() {
		GameWorld world = world(level(50, "1,6,40,2,2"));
		world.plane.position.a(6, 40);
		world.update(0.001f, 180);
		assertEquals(GameWorld.GAMEOVER, world.state);
		assertEquals(1, mines);
		// A mine at x 13 gives GAMEOVER straight after the world is built, before any update.
		assertEquals(GameWorld.GAMEOVER, world(level(50, "1,13,40,2,2")).state);
	}

	@Test
	public void theGliderWrapsAndMoversBounce() {
		GameWorld world = world(level(50, "10,10.5,40,1,1"));
		// Just inside the right side at 11.9 and flying at angle 90, a tenth of a second carries
		// the plane across and it comes back at x 0.
		world.plane.position.a(11.9f, 30);
		world.plane.angle = 90;
		world.update(0.1f, 90);
		assertEquals(0, world.plane.position.a, 0);
		// After 0.4 s the type-10 obstacle from x 10.5 sits at 11 with velocity -2, having turned
		// back.
		world.update(0.4f, 90);
		Obstacle mover = world.obstacles.get(0);
		assertEquals(11, mover.position.a, 0);
		assertEquals(-2, mover.velocity.a, 0);
	}

	@Test
	public void timesShowMinutesOnlyWhenThereAreAny() {
		// Seconds get two digits only after minutes, milliseconds always three: 65432 ms is 1
		// minute, 05 s, 432 ms.
		assertEquals("1:05.432", TextUtil.formatTime(65432));
		assertEquals("5.007", TextUtil.formatTime(5007));
	}
}
