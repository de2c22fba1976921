/*
 * Stage selection screen with a back button and a two by two grid of stage tiles. draw shows each
 * tile open or locked by GameProgress.unlockedStage, and each open stage's summarizeStars label.
 * update checks a touch against the same rectangles. It opens MenuScreen for back, or
 * StageSelectScreen for an unlocked stage.
 */
package dradedor.verticalflight;

public final class LevelSelectScreen extends BaseScreen
{
	String message = "";
	com.badlogic.gdx.graphics.j camera = new com.badlogic.gdx.graphics.j(480.0f, 800.0f);
	com.badlogic.gdx.graphics.g2d.e batch;

	/**
	 * These rectangles match the positions the tiles and back icon are drawn at, so hits line up
	 * with the images.
	 */
	com.badlogic.gdx.b.e backButton, stage1Button, stage2Button, stage3Button,
			stage4Button;
	com.badlogic.gdx.b.g touchPoint;
	com.badlogic.gdx.a.a[] levelTextures;

	public LevelSelectScreen(Game game)
	{
		super(game);
		this.camera.a.a(240.0f, 400.0f, 0.0f);
		this.batch = new com.badlogic.gdx.graphics.g2d.e();

		this.backButton = new com.badlogic.gdx.b.e(0.0f, 0.0f, 120.0f, 80.0f);
		this.stage1Button = new com.badlogic.gdx.b.e(40.0f, 480.0f, 180.0f, 280.0f);
		this.stage2Button = new com.badlogic.gdx.b.e(260.0f, 480.0f, 180.0f, 280.0f);
		this.stage3Button = new com.badlogic.gdx.b.e(40.0f, 160.0f, 180.0f, 280.0f);
		this.stage4Button = new com.badlogic.gdx.b.e(260.0f, 160.0f, 180.0f, 280.0f);

		this.touchPoint = new com.badlogic.gdx.b.g();
		this.levelTextures = com.badlogic.gdx.g.e.a("data/levels/", com.badlogic.gdx.f.Internal).c();
		// No stage or level is chosen until a tile is tapped.
		this.game.stage = 0;
		this.game.level = 0;
	}

	/**
	 * Plays the button sound, stores the chosen stage in game, then switches screens.
	 */
	private void startStage(int stage)
	{
		Assets.playSfx(Assets.buttonSound);
		this.game.stage = stage;
		this.game.setScreen(new StageSelectScreen(this.game));
	}

	@Override
	public final void draw()
	{
		com.badlogic.gdx.graphics.f gl = com.badlogic.gdx.g.f;
		gl.glClearColor(1.0f, 0.0f, 0.0f, 1.0f);
		gl.glClear(com.badlogic.gdx.graphics.GL10.GL_COLOR_BUFFER_BIT);

		this.camera.a();
		this.batch.a(this.camera.f);
		this.batch.d();
		this.batch.a();
		this.batch.a(Assets.backgroundRegion, 0.0f, 0.0f, 480.0f, 800.0f);
		this.batch.b();

		this.batch.d();
		this.batch.a();
		this.batch.a(Assets.backIcon, 0.0f, 0.0f, 120.0f, 80.0f);
		// Stage 1 is open whenever unlockedStage is above 0, which holds from its default of 1.
		this.batch.a(GameProgress.unlockedStage > 0
				? Assets.cloudFrames[0]
				: Assets.cloudFrames[1], 40.0f, 480.0f, 180.0f, 280.0f);
		String prog1 = GameProgress.summarizeStars(1);
		int prog1start;
		// summarizeStars returns "/" alone at 99 points; a star icon is drawn then instead of
		// text.
		if (prog1.compareTo("/") == 0)
			this.batch.a(Assets.starIcon, 55.0f, 615.0f, 140.0f, 120.0f);
		else
		{
			// center the text over the left column
			prog1start = 130 - Assets.fontTimerBig.a(prog1).a / 2;
			// 130 is the middle of the left tiles, 40 + 180 / 2.
			Assets.fontTimerBig.a(this.batch, prog1, prog1start, 630.0f);
		}
		this.batch.a(GameProgress.unlockedStage >= 2
				? Assets.cloudFrames[0]
				: Assets.cloudFrames[1], 260.0f, 480.0f, 180.0f, 280.0f);
		// The title image covers the first 80 units of height of an open tile.
		if (GameProgress.unlockedStage >= 2)
		{
			this.batch.a(Assets.titleFrames[0], 260.0f, 480.0f, 180.0f, 80.0f);
			String prog2 = GameProgress.summarizeStars(2);
			if (prog2.compareTo("/") == 0)
				this.batch.a(Assets.starIcon, 275.0f, 615.0f, 140.0f, 120.0f);
			else
			{
				// 350 is the middle of the right tiles, 260 + 180 / 2.
				int prog2start = 350
						- Assets.fontTimerBig.a(prog2).a / 2;
				Assets.fontTimerBig.a(this.batch, prog2, prog2start,
						630.0f);
			}
		}
		this.batch.a(GameProgress.unlockedStage >= 3
				? Assets.cloudFrames[0]
				: Assets.cloudFrames[1], 40.0f, 160.0f, 180.0f, 280.0f);
		if (GameProgress.unlockedStage >= 3)
		{
			this.batch.a(Assets.titleFrames[1], 40.0f, 160.0f, 180.0f, 80.0f);
			String prog3 = GameProgress.summarizeStars(3);
			if (prog3.compareTo("/") == 0)
				this.batch.a(Assets.starIcon, 55.0f, 295.0f, 140.0f, 120.0f);
			else
			{
				int prog3start = 130 - Assets.fontTimerBig.a(prog3).a
						/ 2;
				Assets.fontTimerBig.a(this.batch, prog3, prog3start,
						310.0f);
			}
		}
		this.batch.a(GameProgress.unlockedStage >= 4
				? Assets.cloudFrames[0]
				: Assets.cloudFrames[1], 260.0f, 160.0f, 180.0f, 280.0f);
		if (GameProgress.unlockedStage >= 4)
		{
			this.batch.a(Assets.titleFrames[2], 260.0f, 160.0f, 180.0f, 80.0f);
			String prog4 = GameProgress.summarizeStars(4);
			if (prog4.compareTo("/") == 0)
				this.batch.a(Assets.starIcon, 275.0f, 295.0f, 140.0f, 120.0f);
			else
			{
				int prog4start = 350 - Assets.fontTimerBig.a(prog4).a
						/ 2;
				Assets.fontTimerBig.a(this.batch, prog4, prog4start,
						310.0f);
			}
		}
		this.batch.b();
	}

	@Override
	public final void update(float deltaSec)
	{
		if (com.badlogic.gdx.g.d.c())
		{
			this.camera.a(this.touchPoint.a(com.badlogic.gdx.g.d.a(), com.badlogic.gdx.g.d.b(), 0.0f));

			// Back is tested first. Each stage tile also needs its unlock level, so a tap on a
			// locked tile does nothing.
			if (HitTester.overlaps(this.backButton, this.touchPoint.a,
					this.touchPoint.b))
			{
				Assets.playSfx(Assets.buttonSound);
				this.game.setScreen(new MenuScreen(this.game));
			}
			else if (HitTester.overlaps(this.stage1Button, this.touchPoint.a,
					this.touchPoint.b) && GameProgress.unlockedStage > 0)
				this.startStage(1);
			else if (HitTester.overlaps(this.stage2Button, this.touchPoint.a,
					this.touchPoint.b) && GameProgress.unlockedStage >= 2)
				this.startStage(2);
			else if (HitTester.overlaps(this.stage3Button, this.touchPoint.a,
					this.touchPoint.b) && GameProgress.unlockedStage >= 3)
				this.startStage(3);
			else if (HitTester.overlaps(this.stage4Button, this.touchPoint.a,
					this.touchPoint.b) && GameProgress.unlockedStage == 4)
				this.startStage(4);
		}
	}

	@Override
	public final void dispose()
	{
		this.batch.e();
	}
}
