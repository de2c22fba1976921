/*
 * Keeps the player's progress as static state for four stages of nine levels each, held in 4x9
 * arrays indexed by stage - 1 and level - 1. save writes every field one per line, then a checksum
 * over user id, device id, unlockedStage, currentTrack, stars and best times. load reads the lines
 * back in the same order and resets everything when the checksum differs or any line fails.
 * recordTime, syncLevelRecord and syncProfile trade times with a score server through a
 * RequestTask run on a short-lived thread pool with a timed wait. isTimeVerified ties each best
 * time to its stored timeChecks hash, and loadLevel resubmits such verified times.
 */
package dradedor.verticalflight;

import java.io.BufferedReader;
import java.io.StringReader;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class GameProgress
{
	/**
	 * Starts as "OK"; load appends checksum details or exception text to it, while save replaces
	 * it with the text of a storage exception.
	 */
	public static String errorLog = "OK";
	public static String serverStatus = "todoOK";
	public static String nickname = "";
	public static String userId = "";
	public static String deviceId = "";
	public static boolean musicEnabled = false;
	/**
	 * Highest open stage, starting at 1; advanceProgress raises it only after track 9 and never
	 * past 4.
	 */
	public static int unlockedStage = 1;
	/**
	 * Next track to open inside unlockedStage, from 1 to 9.
	 */
	public static int currentTrack = 1;
	/**
	 * Per-level reference values: recordTime stores a time only when its goldScore argument equals
	 * the entry, and loadLevel passes the level's track length as that score.
	 */
	public static int[][] goldTimes = {
			{ 206, 215, 351, 147, 266, 271, 271, 341, 331 },
			{ 307, 311, 311, 311, 255, 248, 248, 395, 423 },
			{ 321, 311, 311, 471, 311, 424, 413, 291, 311 },
			{ 256, 256, 281, 281, 216, 276, 221, 281, 146 } };
	/**
	 * A value of 0 means no time is recorded; lower values count as better in recordTime and the
	 * sync methods.
	 */
	public static int[][] bestTimes = { new int[9], new int[9], new int[9],
			new int[9] };
	/**
	 * recordTime only ever raises an entry, never lowers it.
	 */
	public static int[][] stars = { new int[9], new int[9], new int[9],
			new int[9] };

	/**
	 * Per-level hash of the best time with stage and level; isTimeVerified compares against it,
	 * and an empty entry fails that check.
	 */
	public static String[][] timeChecks = {
			{ "", "", "", "", "", "", "", "", "" },
			{ "", "", "", "", "", "", "", "", "" },
			{ "", "", "", "", "", "", "", "", "" },
			{ "", "", "", "", "", "", "", "", "" } };
	/**
	 * Time last reported by the server; reset to 0 whenever it is greater than the local best.
	 */
	public static int[][] serverTimes = { new int[9], new int[9], new int[9],
			new int[9] };
	public static int[][] serverRanks = { new int[9], new int[9], new int[9],
			new int[9] };

	/**
	 * Returns 0 when nothing was stored, 1 when the time was stored but not confirmed, and 2 when
	 * the server replied with code 2. Stars are raised first, whatever the score. The time itself
	 * is handled only on an exact goldScore match, and only if it beats the best, there is no best
	 * yet, or onlyLocal is set.
	 */
	public static int recordTime(int stage, int level, float time,
			int starCount, int goldScore, boolean onlyLocal)
	{
		boolean moreStars = false;
		if (stars[stage - 1][level - 1] < starCount)
		{
			moreStars = true;
			stars[stage - 1][level - 1] = starCount;
		}

		int result = 0;
		int upload = -1;
		if (goldScore == goldTimes[stage - 1][level - 1])
		{
			if (bestTimes[stage - 1][level - 1] > time
					|| bestTimes[stage - 1][level - 1] == 0 || onlyLocal)
			{
				bestTimes[stage - 1][level - 1] = (int) time;
				// The check is cleared here and recomputed at the end only if no reply code was
				// parsed, so a time the server answered for stays unverified.
				timeChecks[stage - 1][level - 1] = "";

				if (GameProgress.userId.compareTo("") != 0)
				{
					// stage and level are joined as text after "VF", so stage 2 level 3
					// contributes "VF23" before the truncated time.
					String md5 = TextUtil.md5(GameProgress.userId + "VF"
							+ stage + level + "VF" + (int) time);
					// The track parameter is stage and level joined as digits, e.g. 23; ls sends
					// goldScore plus 111.
					String request = "http://scores.example/verticalFlight/HighScores.php?op=2&user_id="
							+ GameProgress.userId
							+ "&track="
							+ stage
							+ level
							+ "&time_milis=" + (int) time
							+ "&ls=" + (goldScore + 111) + "&check=" + md5;

					RequestTask requestToServer = new RequestTask(request);
					// A new pool is made per call and shut down after the wait.
					ExecutorService executor = Executors.newCachedThreadPool();
					Future<String> obtainedValue = executor.submit(requestToServer);
					result = 1;

					try
					{
						// Waits at most one second; if the first reply line is missing or not a
						// number, the catch leaves upload at -1 and result at 1.
						String reply = obtainedValue.get(1000,
								TimeUnit.MILLISECONDS);
						StringReader stringReader = new StringReader(reply);
						BufferedReader reader = new BufferedReader(stringReader);
						upload = Integer.valueOf(reader.readLine()).intValue();

						// Reply code 2 gives result 2; any other parsed code gives 1.
						if (upload == 2)
							result = upload;
						else
							result = 1;

						// Code 0 carries a second line with the server's best time, which replaces
						// the local one.
						if (upload == 0)
						{
							int newBest = Integer.valueOf(reader.readLine())
									.intValue();
							bestTimes[stage - 1][level - 1] = newBest;
						}
					}
					catch (Exception exc)
					{
						System.err.println(exc);
					}

					executor.shutdown();
				}
				else
					result = 1;

				if (result == 2)
					GameProgress.serverTimes[stage - 1][level - 1] = (int) time;

				// A server time worse than the local best is dropped.
				if (GameProgress.serverTimes[stage - 1][level - 1] > bestTimes[stage - 1][level - 1])
					GameProgress.serverTimes[stage - 1][level - 1] = 0;
			}

			// With no parsed reply code, the best time is hashed again; best 250 on stage 1 level
			// 4 hashes "250VF14".
			if (upload == -1)
				GameProgress.timeChecks[stage - 1][level - 1] = TextUtil.md5(bestTimes[stage - 1][level - 1]
						+ "VF" + stage + level);

			// This sits inside the goldScore match, so a star increase on a mismatched score stays
			// in memory without a save here.
			if (result != 0 || moreStars)
				GameProgress.save();
		}

		return result;
	}

	/**
	 * Builds the label "N/" for a stage. A later unlocked stage gives 18, otherwise 2 for each
	 * level with a best time, plus 3 for each star. Example: stage 1 while unlockedStage is 1,
	 * four timed levels and five stars give 8 + 15 = 23, so the label is "23/". At exactly 99 the
	 * number is left out and only "/" is returned.
	 */
	public static String summarizeStars(int stage)
	{
		int sum = 0;
		if (GameProgress.unlockedStage > stage)
			sum = 18;
		else
		{
			for (int i = 0; i < 9; ++i)
				if (GameProgress.bestTimes[stage - 1][i] != 0)
					sum += 2;
		}

		for (int i = 0; i < 9; ++i)
			sum += 3 * GameProgress.stars[stage - 1][i];

		String a = sum != 99 ? sum + "" : "";
		a += "/";
		return a;
	}

	/**
	 * Reads lines in the order save writes them. mash2 rebuilds the checksum input from the same
	 * subset save hashes, so nickname, music flag, timeChecks, server times and ranks are not
	 * covered. A missing line or bad number throws into the catch, which resets and saves.
	 */
	public static void load()
	{
		try
		{
			String mash = com.badlogic.gdx.g.a.a("vf_prefs").a("prefs");

			if (mash != "")
			{
				StringReader stringReader = new StringReader(mash);
				BufferedReader reader = new BufferedReader(stringReader);

				String mash2 = "";

				nickname = reader.readLine();
				GameProgress.userId = reader.readLine();
				mash2 += GameProgress.userId;
				GameProgress.deviceId = reader.readLine();
				mash2 += GameProgress.deviceId;
				GameProgress.musicEnabled = Boolean.parseBoolean(reader
						.readLine());
				unlockedStage = Integer.parseInt(reader.readLine());
				mash2 += String.valueOf(unlockedStage);
				currentTrack = Integer.parseInt(reader.readLine());
				mash2 += String.valueOf(currentTrack);

				for (int i = 0; i < 4; ++i)
					for (int j = 0; j < 9; ++j)
					{
						GameProgress.stars[i][j] = Integer.valueOf(
								reader.readLine()).intValue();
						mash2 += String.valueOf(GameProgress.stars[i][j]);
					}
				for (int i = 0; i < 4; ++i)
					for (int j = 0; j < 9; ++j)
					{
						bestTimes[i][j] = Integer.valueOf(reader.readLine())
								.intValue();
						mash2 += String.valueOf(bestTimes[i][j]);
					}
				for (int i = 0; i < 4; ++i)
					for (int j = 0; j < 9; ++j)
						GameProgress.timeChecks[i][j] = reader.readLine();
				for (int i = 0; i < 4; ++i)
					for (int j = 0; j < 9; ++j)
						GameProgress.serverTimes[i][j] = Integer.valueOf(
								reader.readLine()).intValue();
				for (int i = 0; i < 4; ++i)
					for (int j = 0; j < 9; ++j)
						GameProgress.serverRanks[i][j] = Integer.valueOf(
								reader.readLine()).intValue();

				// The final line is the checksum written by save.
				String mash3 = reader.readLine();

				// the stored checksum must match the progress values read above
				boolean preferencesHaveBeenTampered = TextUtil.md5(mash2 + "VF" + mash2).compareTo(mash3) != 0;
				if (preferencesHaveBeenTampered)
				{
					errorLog += "\n";
					errorLog += TextUtil.md5(mash2 + "VF" + mash2) + "\n";
					errorLog += mash3 + "\n";
					GameProgress.reset();
					GameProgress.save();
				}
			}
		}
		catch (Throwable ex)
		{
			GameProgress.reset();
			GameProgress.save();
			errorLog += ex.toString();
		}
	}

	/**
	 * Reloads stored values first, replacing any unsaved in-memory changes. It then opens the next
	 * track only when stage and track are the current frontier. Example: at stage 2 track 9 it
	 * moves to stage 3 track 1. At stage 4 track 9 nothing changes.
	 */
	public static void advanceProgress(int stage, int track)
	{
		GameProgress.load();
		if (GameProgress.unlockedStage == stage
				&& GameProgress.currentTrack == track)
		{
			if (track < 9)
			{
				GameProgress.currentTrack++;
				GameProgress.save();
			}
			else if (stage < 4 && track == 9)
			{
				GameProgress.currentTrack = 1;
				GameProgress.unlockedStage++;
				GameProgress.save();
			}
		}
	}

	/**
	 * Field order here must match load exactly. mash2 collects only user id, device id,
	 * unlockedStage, currentTrack, stars and best times for the checksum.
	 */
	public static void save()
	{
		String mash = "";
		String mash2 = "";

		mash += GameProgress.nickname + "\n";
		mash += GameProgress.userId + "\n";
		mash2 += GameProgress.userId;
		mash += GameProgress.deviceId + "\n";
		mash2 += GameProgress.deviceId;
		mash += Boolean.toString(musicEnabled) + "\n";
		mash += Integer.toString(unlockedStage) + "\n";
		mash2 += Integer.toString(unlockedStage);
		mash += Integer.toString(currentTrack) + "\n";
		mash2 += Integer.toString(currentTrack);

		for (int i = 0; i < 4; ++i)
			for (int j = 0; j < 9; ++j)
			{
				mash += Integer.toString(GameProgress.stars[i][j]) + "\n";
				mash2 += Integer.toString(GameProgress.stars[i][j]);
			}
		for (int i = 0; i < 4; ++i)
			for (int j = 0; j < 9; ++j)
			{
				mash += Integer.toString(bestTimes[i][j]) + "\n";
				mash2 += Integer.toString(bestTimes[i][j]);
			}
		for (int i = 0; i < 4; ++i)
			for (int j = 0; j < 9; ++j)
				mash += GameProgress.timeChecks[i][j] + "\n";
		for (int i = 0; i < 4; ++i)
			for (int j = 0; j < 9; ++j)
				mash += Integer.toString(GameProgress.serverTimes[i][j]) + "\n";
		for (int i = 0; i < 4; ++i)
			for (int j = 0; j < 9; ++j)
				mash += Integer.toString(GameProgress.serverRanks[i][j]) + "\n";

		// checksum over the progress values, verified again in load()
		String mash3 = TextUtil.md5(mash2 + "VF" + mash2);
		mash += mash3 + "\n";

		try
		{
			com.badlogic.gdx.g.a.a("vf_prefs").a("prefs", mash);
		}
		catch (Throwable e)
		{
			GameProgress.errorLog = e.toString();
		}
	}

	/**
	 * Fetches one level's server record. The reply holds four lines: time, rank, best, and a check
	 * over time and rank. Returns true only when that check matches and the server time is not
	 * greater than a positive local best.
	 */
	public static boolean syncLevelRecord(int stage, int level)
	{
		boolean out = false;

		// Here stage + level is integer addition, since both ints come first, so stage 2 level 3
		// hashes "5VF" followed by the user id.
		String md5 = TextUtil.md5(stage + level + "VF" + GameProgress.userId);
		String request = "http://scores.example/verticalFlight/HighScores.php?op=1&user_id="
				+ GameProgress.userId
				+ "&track="
				+ stage
				+ level
				+ "&check="
				+ md5;

		RequestTask requestToServer = new RequestTask(request);
		ExecutorService executor = Executors.newCachedThreadPool();
		Future<String> obtainedValue = executor.submit(requestToServer);

		try
		{
			String reply = obtainedValue.get(1000, TimeUnit.MILLISECONDS);
			BufferedReader reader = new BufferedReader(new StringReader(reply));
			int serverTime = Integer.valueOf(reader.readLine()).intValue();
			int serverRank = Integer.valueOf(reader.readLine()).intValue();
			int serverBest = Integer.valueOf(reader.readLine()).intValue();
			String serverCheck = reader.readLine();

			String serverCheckExpected = TextUtil.md5(serverTime + "VF"
					+ serverRank);
			boolean isServerReplyInvalid = serverCheck
					.compareTo(serverCheckExpected) != 0;

			if (!isServerReplyInvalid)
			{
				// A positive server best advances progress, but only if this level is the current
				// frontier.
				if (serverBest > 0)
					advanceProgress(stage, level);

				GameProgress.serverTimes[stage - 1][level - 1] = serverTime;
				// Server rank and best overwrite local values only for a level whose time is not
				// verified.
				if (!isTimeVerified(stage, level))
				{
					if (serverBest > 0)
						GameProgress.serverRanks[stage - 1][level - 1] = serverRank;
					if (serverBest > 0)
						bestTimes[stage - 1][level - 1] = serverBest;
				}

				GameProgress.save();
				out = true;
			}

			// This runs even for a reply with a bad check, clearing server values that are worse
			// than a positive local best.
			if (GameProgress.serverTimes[stage - 1][level - 1] > bestTimes[stage - 1][level - 1])
				if (bestTimes[stage - 1][level - 1] > 0)
				{
					GameProgress.serverTimes[stage - 1][level - 1] = 0;
					GameProgress.serverRanks[stage - 1][level - 1] = 0;

					GameProgress.save();
					out = false;
				}
		}
		catch (Exception exc)
		{
			System.err.println(exc);
			exc.getMessage();
		}

		executor.shutdown();

		return out;
	}

	/**
	 * Sends device id and nickname to the server. The reply gives a check and a user id, which is
	 * adopted when the check equals the hash of id + "VF" + id, then an answer code. Code 1 is
	 * followed by 36 times row by row and a check over their sum. Any reply read through the
	 * answer line ends in a save.
	 */
	public static void syncProfile()
	{
		int[][] serverTimesTable = {
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } };

		String md5 = TextUtil.md5(GameProgress.deviceId + "VF"
				+ GameProgress.deviceId);

		// the nickname is typed by the player, so it is encoded for the query
		String encodedNickname = GameProgress.nickname;
		try
		{
			encodedNickname = URLEncoder.encode(GameProgress.nickname, "UTF-8");
		}
		catch (Exception exc)
		{
			// fall back to the nickname as it is
		}

		String request = "http://scores.example/verticalFlight/HighScores.php?op=4&android_id="
				+ GameProgress.deviceId
				+ "&nickname="
				+ encodedNickname
				+ "&check=" + md5;

		RequestTask requestToServer = new RequestTask(request);
		ExecutorService executor = Executors.newCachedThreadPool();
		Future<String> obtainedValue = executor.submit(requestToServer);

		try
		{
			// Waits up to two seconds for the reply.
			String reply = obtainedValue.get(2000, TimeUnit.MILLISECONDS);
			BufferedReader reader = new BufferedReader(new StringReader(reply));

			// String.valueOf turns a missing line into the text "null" instead of throwing.
			String serverCheck = String.valueOf(reader.readLine());
			String serverUserId = String.valueOf(reader.readLine());
			String serverCheckExpected = TextUtil
					.md5(serverUserId + "VF" + serverUserId);

			if (serverCheck.compareTo(serverCheckExpected) == 0)
				GameProgress.userId = serverUserId;

			int answer = Integer.valueOf(reader.readLine()).intValue();
			int check = 0;

			if (answer == 1)
			{
				for (int i = 0; i < 4; ++i)
					for (int j = 0; j < 9; ++j)
					{
						serverTimesTable[i][j] = Integer.valueOf(
								reader.readLine()).intValue();

						check += serverTimesTable[i][j];
					}

				String serverTableCheck = reader.readLine();
				// The expected check hashes the sum, "0", then the sum again, e.g. a sum of 4000
				// hashes "400004000".
				String serverTableExpectedCheck = TextUtil.md5(check + "0"
						+ check);

				boolean isServerTimeTableInvalid = serverTableCheck
						.compareTo(serverTableExpectedCheck) != 0;

				if (!isServerTimeTableInvalid)
					for (int i = 0; i < 4; ++i)
						for (int j = 0; j < 9; ++j)
							if (!isTimeVerified(i + 1, j + 1) && serverTimesTable[i][j] > 0
									&& bestTimes[i][j] > serverTimesTable[i][j])
								bestTimes[i][j] = serverTimesTable[i][j];
			}

			GameProgress.save();
		}
		catch (Exception exc)
		{
			System.err.println(exc);
			exc.getMessage();
		}

		executor.shutdown();
	}

	/**
	 * Stage 0 with track 0 means: use the first verified level in row order, e.g. stage 2 level 5.
	 * A verified time is fed back through recordTime with zero stars and onlyLocal set. Because
	 * verification needs a user id, that call uploads the time when the track length matches.
	 */
	public static void loadLevel(int stage, int track)
	{
		if (stage == 0 && track == 0)
		{
			boolean exit = false;

			for (int i = 0; i < 4; ++i)
			{
				if (!exit)
					for (int j = 0; j < 9; ++j)
					{
						if (isTimeVerified(i + 1, j + 1))
						{
							stage = i + 1;
							track = j + 1;
							exit = true;
						}

						if (exit)
							break;
					}
			}
		}

		// Limits stage to 1..4 and track to 1..9, keeping array indexes in bounds.
		if (stage > 0 && stage < 5 && track > 0 && track < 10)
			if (isTimeVerified(stage, track))
			{
				LevelLoader loader = new LevelLoader(stage + "/level" + track
						+ ".txt");

				if (!loader.isFailed())
					GameProgress.recordTime(stage, track,
							bestTimes[stage - 1][track - 1], 0,
							loader.getTrackLength(), true);
			}
	}

	/**
	 * Fresh arrays are assigned, so references taken earlier keep their old contents.
	 */
	private static void reset()
	{
		GameProgress.nickname = "";
		GameProgress.userId = "";
		GameProgress.deviceId = "";
		GameProgress.musicEnabled = false;
		GameProgress.unlockedStage = 1;
		GameProgress.currentTrack = 1;
		GameProgress.stars = new int[][] {
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
		GameProgress.bestTimes = new int[][] {
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
		GameProgress.timeChecks = new String[][] {
				{ "", "", "", "", "", "", "", "", "" },
				{ "", "", "", "", "", "", "", "", "" },
				{ "", "", "", "", "", "", "", "", "" },
				{ "", "", "", "", "", "", "", "", "" } };
		GameProgress.serverTimes = new int[][] {
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
		GameProgress.serverRanks = new int[][] {
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
		stars = new int[][] {
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
	}

	/**
	 * True only when the stored check equals the hash of best time, "VF", stage and track, and a
	 * user id is set.
	 */
	private static boolean isTimeVerified(int stage, int track)
	{
		boolean firstCheck = GameProgress.timeChecks[stage - 1][track - 1]
				.compareTo(TextUtil.md5(bestTimes[stage - 1][track - 1] + "VF"
						+ stage + track)) == 0;
		return firstCheck && GameProgress.userId.compareTo("") != 0;
	}
}
