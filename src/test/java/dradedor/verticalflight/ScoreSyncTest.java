/*
 * Runs the game against a local score server that the HTTP proxy settings point to. Times are
 * first posted as the game sends them; the tests then check that entering a name brings a user id
 * and merges the server's better times, that finished runs upload, that choosing a level shows the
 * server best and place, and that with no server the game goes on locally.
 */
package dradedor.verticalflight;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import scoreserver.ScoreServer;

public class ScoreSyncTest extends GameTest {
	HttpServer server;

	void startServer() throws Exception {
		// Port 0 takes a free port; with the proxy pointed there, every game request, whatever its
		// host, reaches this server.
		server = ScoreServer.start(0);
		proxyTo(server.getAddress().getPort());
	}

	@After
	public void stopServer() {
		// Tests that never start a server leave it null.
		if (server != null)
			server.stop(0);
	}

	/** A time that the device sent to the server from elsewhere, as the game sends it. */
	static void upload(String device, int track, int time) throws Exception {
		// The op=4 reply's second line is the user id, which op=2 then posts the time under; each
		// check is an md5 of the values joined by VF.
		String user = send("op=4&android_id=" + device + "&nickname=x&check=" + TextUtil.md5(device + "VF" + device))
				.split("\n")[1];
		send("op=2&user_id=" + user + "&track=" + track + "&time_milis=" + time + "&ls=0&check="
				+ TextUtil.md5(user + "VF" + track + "VF" + time));
	}

	static String send(String query) throws Exception {
		return new RequestTask("http://scores.example/verticalFlight/HighScores.php?" + query).call();
	}

	@Test
	public void aNameGetsAUserIdAndTheServersBetterTimes() throws Exception {
		startServer();
		// Track numbers are stage * 10 + level, so 11, 12 and 14 are bestTimes[0][0], [0][1] and
		// [0][3].
		upload("device1", 11, 20000);
		upload("device1", 12, 40000);
		upload("device1", 14, 20000);
		start();
		GameProgress.bestTimes[0][0] = 30000;
		GameProgress.bestTimes[0][1] = 30000;
		GameProgress.bestTimes[0][2] = 30000;
		GameProgress.recordTime(1, 4, 15000, 0, 147, false);
		enterName("Ann");
		assertEquals("1", GameProgress.userId);
		// Only the faster server time is taken: 20000 beats 30000 on track 11, but 40000 on 12 and
		// 20000 on 14 lose to the local 30000 and 15000.
		assertEquals(20000, GameProgress.bestTimes[0][0]);
		assertEquals(30000, GameProgress.bestTimes[0][1]);
		assertEquals(30000, GameProgress.bestTimes[0][2]);
		assertEquals(15000, GameProgress.bestTimes[0][3]);
	}

	@Test
	public void completedTimesAreUploaded() throws Exception {
		startServer();
		start();
		enterName("Ann");
		AdHost play = fly(1, 1);
		// After the upload the server best for track 11 is the time just flown, less the coin
		// bonus.
		assertEquals((int) (play.elapsed * 1000 - 5000), GameProgress.serverTimes[0][0]);

		touch(240, 400);
		touch(60, 40);
		touch(60, 40);
		chooseLevel(1, 2);
		// A better time posted while level 2 is chosen becomes the local best once that run
		// completes, though the flown time is slower.
		upload("device1", 12, 10000);
		flyChosen();
		assertEquals(10000, GameProgress.bestTimes[0][1]);
	}

	@Test
	public void choosingALevelShowsTheServerBestAndPlace() throws Exception {
		startServer();
		upload("device2", 11, 15000);
		upload("device1", 11, 20000);
		start();
		enterName("Ann");
		chooseLevel(1, 1);
		// device2's 15000 is the server best, so device1's own 20000 ranks 2 and becomes its local
		// best.
		assertEquals(15000, GameProgress.serverTimes[0][0]);
		assertEquals(2, GameProgress.serverRanks[0][0]);
		assertEquals(20000, GameProgress.bestTimes[0][0]);
	}

	@Test
	public void withoutTheServerTheGameGoesOnLocally() throws Exception {
		start();
		enterName("Ann");
		// freshDevice pointed the proxy at a free, closed port, so every request fails and the id
		// stays empty; the name, level and saved time are kept.
		assertEquals("", GameProgress.userId);
		GameProgress.bestTimes[0][0] = 12345;
		GameProgress.save();
		chooseLevel(1, 1);
		assertEquals(1, game.level);
		assertEquals(12345, GameProgress.bestTimes[0][0]);
		assertEquals("Ann", GameProgress.nickname);
	}
}
