package dradedor.verticalflight;

/**
 * The play screen: flies the chosen level of the chosen stage, steered by the touch, and records
 * its time once the level is complete.
 */
public final class AdHost extends BaseScreen {
	GameWorld world;
	WorldView view;
	com.badlogic.gdx.graphics.j camera;
	com.badlogic.gdx.graphics.g2d.e batch;
	com.badlogic.gdx.b.g touchPoint;
	float elapsed = 0;
	/**
	 * Degrees, 180 being straight down. Kept between touches, so the plane holds its last heading
	 * after the finger lifts.
	 */
	float tilt = 180;
	boolean stageUnlocked = false;
	/**
	 * Once the run has ended, the screen is left when a touch that began after the finger left the
	 * screen ends.
	 */
	boolean released = false, tapped = false;

	public AdHost(Game game) {
		super(game);
		camera = new com.badlogic.gdx.graphics.j(480, 800);
		camera.a.a(240, 400, 0);
		batch = new com.badlogic.gdx.graphics.g2d.e();
		touchPoint = new com.badlogic.gdx.b.g();

		world = new GameWorld(new SoundListener(this), game.stage, game.level);
		view = new WorldView(batch, world);
		Assets.playMusic(Assets.levelMusic[game.stage]);
	}

	@Override
	public void draw() {
		com.badlogic.gdx.graphics.f gl = com.badlogic.gdx.g.f;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(com.badlogic.gdx.graphics.GL10.GL_COLOR_BUFFER_BIT);

		view.render();

		camera.a();
		batch.a(camera.f);
		batch.a();
		// The raw time. The coin bonus comes off only in the time that complete() records.
		Assets.fontTimerBig.a(batch, TextUtil.formatTime((int) (elapsed * 1000)), 20, 780);
		if (world.state == GameWorld.GAMEOVER)
			batch.a(Assets.gameOverBanner, 150, 370, 180, 60);
		batch.b();
	}

	@Override
	public void update(float deltaSec) {
		boolean touched = com.badlogic.gdx.g.d.c();
		if (world.state == GameWorld.RUNNING) {
			if (touched) {
				camera.a(touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0));
				// 180 (straight down) at the middle, up to 90 degrees more or less at the edges.
				tilt = 180 - (touchPoint.a - 240) * 90 / 240;
			}
			// Counts only while running, so frames after the end add nothing to the recorded time.
			elapsed += deltaSec;
			world.update(deltaSec, tilt);
			// The state has left RUNNING by the next frame, so complete() runs once per run.
			if (world.state == GameWorld.LEVELCOMPLETE)
				complete();
		} else if (touched) {
			// A touch still held from the run finds released false and so arms nothing.
			tapped = released;
		} else if (tapped) {
			if (stageUnlocked)
				game.setScreen(new StageUnlockScreen(game));
			else
				game.setScreen(new StageSelectScreen(game));
		} else {
			// Set by the first untouched frame after the run; only touches that begin after it can
			// leave.
			released = true;
		}
	}

	/**
	 * Records the time less the coin bonus, with the coins taken as stars, and moves the progress
	 * on; a stage that this unlocks is shown next, from its first level.
	 */
	private void complete() {
		int stage = game.stage;
		int level = game.level;
		// Read before advanceProgress, so an unlock it causes shows as a rise.
		int unlockedBefore = GameProgress.unlockedStage;
		// Three coins leave scoreOffset at -5000, so a 20 s run records 15000 ms. The counter then
		// stands at 43210 + 3, giving 3 stars.
		GameProgress.recordTime(stage, level, elapsed * 1000 + world.scoreOffset,
				world.coinCounter - 43210, world.levelData.getTrackLength(), false);
		GameProgress.advanceProgress(stage, level);
		if (GameProgress.unlockedStage > unlockedBefore) {
			stageUnlocked = true;
			game.stage = stage + 1;
			game.level = 1;
		}
	}

	@Override
	public void dispose() {
		batch.e();
	}
}
