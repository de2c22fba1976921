package dradedor.verticalflight;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public final class StageSelectScreen extends BaseScreen {
	public static int[][] tileBounds;
	
	// Cheat related
	String typedCode;
	
	// UI
	OrthographicCamera camera;
	SpriteBatch batch;
	
	Rectangle backButton, nextButton;
	Rectangle tile1, tile2, tile3, tile4, tile5, tile6, tile7, tile8, tile9;
	Vector3 touchPoint;
	
	// Level files
	FileHandle[] levelTextures;
	
	/**
	 * Static, so the blink timer keeps running across screen instances instead of restarting at
	 * zero.
	 */
	static float elapsed = 0f;
	
	static {
		// Row 0 is an unused placeholder so rows 1 to 9 line up with level numbers and tile1 to
		// tile9.
		tileBounds = new int[][] {
			new int[4],
			new int[] {30, 650, 120, 120},
			new int[] {180, 650, 120, 120},
			new int[] {330, 650, 120, 120},
			new int[] {30, 500, 120, 120},
			new int[] {180, 500, 120, 120},
			new int[] {330, 500, 120, 120},
			new int[] {30, 350, 120, 120},
			new int[] {180, 350, 120, 120},
			new int[] {330, 350, 120, 120}
		};
	}
	
	/**
	 * Lists level tiles for the current stage and shows the chosen level's local best, server
	 * best and rank.
	 */
	public StageSelectScreen(Game game) {
		super(game);
		
		typedCode = "";
		
		camera = new OrthographicCamera(480, 800);
		camera.position.set(240, 400, 0);
		
		batch = new SpriteBatch();
		
		// Button postions
		backButton = new Rectangle(0, 0, 120, 120);
		nextButton = new Rectangle(360, 0, 120, 120);
		tile1 = new Rectangle(30, 650, 120, 120);
		tile2 = new Rectangle(180, 650, 120, 120);
		tile3 = new Rectangle(330, 650, 120, 120);
		tile4 = new Rectangle(30, 500, 120, 120);
		tile5 = new Rectangle(180, 500, 120, 120);
		tile6 = new Rectangle(330, 500, 120, 120);
		tile7 = new Rectangle(30, 350, 120, 120);
		tile8 = new Rectangle(180, 350, 120, 120);
		tile9 = new Rectangle(330, 350, 120, 120);		
		touchPoint = new Vector3();
		
		// The path folder is picked by game.stage, so the stage must be set before this screen
		// is built.
		levelTextures = Gdx.e.a("data/levels/" + game.stage + "/", FileType.Internal).c();
		Assets.playMusic(Assets.menuMusic);
	}
	
	/**
	 * game.level holds the selected level here, with 0 meaning no level is selected.
	 */
	private void selectLevel(int index) {
		Assets.playSfx(Assets.buttonSound);
		game.level = index;
	}
	
	@Override
	public void draw() {
		com.badlogic.gdx.graphics.f gl = Gdx.f;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		camera.a();
		batch.a(camera.f);
		
		// Draw background
		batch.c();
		batch.a();
		// Background index is stage - 1, so the stage must be at least 1.
		batch.a(Assets.backgroundRegions[game.stage - 1], 0, 0, 480, 1023);
		batch.b();
		batch.d();
		
		// Level tiles
		batch.a();
		for (int i = 1; i < 10; i++) {
			int tileFrame = 0;
			// Frame 0 is used when a later stage is already unlocked, frame 2 (locked) otherwise;
			// frame 1 marks the selected tile and overrides the other two.
			if (GameProgress.unlockedStage > game.stage)
				tileFrame = 0;
			else tileFrame = 2;
			
			if (GameProgress.currentTrack >= i && GameProgress.unlockedStage == game.stage)
				tileFrame = 0;
			
			if (game.level == i)
				tileFrame = 1;
								
			batch.a(Assets.levelTileFrames[tileFrame], 
					tileBounds[i][0], 
					tileBounds[i][1],
					tileBounds[i][2],
					tileBounds[i][3]);
			
			// Level's item
			if (tileFrame != 2)
				batch.a(
						Assets.levelItems[i], 
						tileBounds[i][0] + 30, 
						tileBounds[i][1] + 20,
						60, 
						80
				);
			
			// Level's record
			if (tileFrame != 2)
				for (int m = 1; m < 4; m++) {
					// Draws up to three icons stacked 20 units apart; for example, a record of 2
					// draws icons at y + 9 and y + 29.
					if (GameProgress.stars[game.stage - 1][i - 1] >= m)
						batch.a(
								Assets.shieldIcon, 
								tileBounds[i][0] + 92, 
								tileBounds[i][1] + m * 20 - 11,
								20, 
								20
						);
				}
		}
		
		batch.a(Assets.backIcon, 0, 0, 120, 80);
		
		if (game.level > 0) {
			// Switches image every 0.1 s, showing the first image one tenth in three: elapsed 0.0
			// and 0.3 show it, 0.1 and 0.2 do not.
			if (((int)(elapsed * 10)) % 3 == 0)
				batch.a(Assets.playIconFlash, 360, 0, 120, 80);
			else batch.a(Assets.playIcon, 360, 0, 120, 80);
			
			batch.a(Assets.levelPanel, 30, 80, 422, 240);
			// Local best
			if (GameProgress.bestTimes[game.stage - 1][game.level - 1] == 0) {
				String localBest = "???";
				BitmapFont.TextBounds layout = Assets.fontTimer.a(localBest);
				Assets.fontTimer.a(batch, localBest, 428 - layout.width, 293);
			} else {
				String localBest = TextUtil.formatTime(GameProgress.bestTimes[game.stage - 1][game.level - 1]);
				BitmapFont.TextBounds layout = Assets.fontTimer.a(localBest);
				Assets.fontTimer.a(batch, localBest, 428 - layout.width, 293);
			}
			
			// Global best
			if (GameProgress.serverTimes[game.stage - 1][game.level - 1] == 0) {
				String serverBest = "???";
				BitmapFont.TextBounds layout = Assets.fontTimer.a(serverBest);
				Assets.fontTimer.a(batch, serverBest, 428 - layout.width, 206);
			} else {
				String serverBest = TextUtil.formatTime(
						GameProgress.serverTimes[game.stage - 1][game.level - 1]);
				BitmapFont.TextBounds layout = Assets.fontTimer.a(serverBest);
				Assets.fontTimer.a(batch, serverBest, 428 - layout.width, 206);
			}
			
			// Rank
			if (GameProgress.serverRanks[game.stage - 1][game.level - 1] == 0) {
				String rank = "???";
				BitmapFont.TextBounds layout = Assets.fontTimer.a(rank);
				Assets.fontTimer.a(batch, rank, 428 - layout.width, 135);
			} else {
				int place = GameProgress.serverRanks[game.stage - 1][game.level - 1];
				String rank;
				if (place % 10 == 1 && place % 100 != 11)
					rank = place + "st";
				else if (place % 10 == 2 && place % 100 != 12)
					rank = place + "nd";
				else if (place % 10 == 3 && place % 100 != 13)
					rank = place + "rd";
				else rank = place + "th";
				BitmapFont.TextBounds layout = Assets.fontTimer.a(rank);
				Assets.fontTimer.a(batch, rank, 428 - layout.width, 135);
			}
		} else {
			// Shown in place of the detail panel while no stage is selected.
			batch.a(Assets.scoreBanner, 30, 150, 422, 100);
		}
		
		batch.b();
	}

	@Override
	public void update(float deltaTime) {
		elapsed += deltaTime;
		
		// typedCode grows by one digit each time a new level is first selected, so this matches
		// only when tiles are picked in that order.
		if (typedCode.indexOf("123698745") >= 0) {
			game.setScreen(new GameScreen2(game));
		}
		
		// The indexOf check adds each level once and loads its record once per visit; selecting it
		// again adds nothing.
		if (game.level > 0 && game.level < 10 && typedCode.indexOf(String.valueOf(game.level)) < 0) {
			typedCode += game.level;
			// Falls back to loadLevel only when syncLevelRecord reports false.
			if (!GameProgress.syncLevelRecord(game.stage, game.level))
				GameProgress.loadLevel(game.stage, game.level);
			
		}
		
		if (Gdx.d.c()) { // Touched
			camera.a(touchPoint.a(Gdx.d.a(), Gdx.d.b(), 0));
			
			// Only one button responds per touch, checked in this order.
			if (HitTester.overlaps(backButton, touchPoint.a, touchPoint.b)) { // Back
				Assets.playSfx(Assets.buttonSound);
				game.stage = 0;
				game.setScreen(new LevelSelectScreen(game));
			} else if (HitTester.overlaps(nextButton, touchPoint.a, touchPoint.b) 
					&& game.level > 0) { // Next
				Assets.playSfx(Assets.buttonSound);
				game.setScreen(new AdHost(game));
			} else
			// Level Selection
			if (HitTester.overlaps(tile1, touchPoint.a, touchPoint.b) 
					&& (GameProgress.currentTrack > 0 
					|| GameProgress.unlockedStage > game.stage)) {
				selectLevel(1);
			} else if (HitTester.overlaps(tile2, touchPoint.a, touchPoint.b) 
					&& (GameProgress.currentTrack >= 2 
					|| GameProgress.unlockedStage > game.stage)) {
				selectLevel(2);
			} else if (HitTester.overlaps(tile3, touchPoint.a, touchPoint.b) 
					&& (GameProgress.currentTrack >= 3 
					|| GameProgress.unlockedStage > game.stage)) {
				selectLevel(3);
			} else if (HitTester.overlaps(tile4, touchPoint.a, touchPoint.b) 
					&& (GameProgress.currentTrack >= 4
					|| GameProgress.unlockedStage > game.stage)) {
				selectLevel(4);
			} else if (HitTester.overlaps(tile5, touchPoint.a, touchPoint.b) 
					&& (GameProgress.currentTrack >= 5
					|| GameProgress.unlockedStage > game.stage)) {
				selectLevel(5);
			} else if (HitTester.overlaps(tile6, touchPoint.a, touchPoint.b) 
					&& (GameProgress.currentTrack >= 6
					|| GameProgress.unlockedStage > game.stage)) {
				selectLevel(6);
			} else if (HitTester.overlaps(tile7, touchPoint.a, touchPoint.b) 
					&& (GameProgress.currentTrack >= 7
					|| GameProgress.unlockedStage > game.stage)) {
				selectLevel(7);
			} else if (HitTester.overlaps(tile8, touchPoint.a, touchPoint.b) 
					&& (GameProgress.currentTrack >= 8
					|| GameProgress.unlockedStage > game.stage)) {
				selectLevel(8);
			} else if (HitTester.overlaps(tile9, touchPoint.a, touchPoint.b) 
					&& (GameProgress.currentTrack == 9
					|| GameProgress.unlockedStage > game.stage)) {
				selectLevel(9);
			}
		}
	}

	@Override
	public void dispose() {
		batch.e();
	}
}
