/*
 * Loads every image, font, music track and sound the game uses into public static fields that
 * other classes read directly. The static block sizes the arrays when the class initializes.
 * loadAll then loads each file and cuts the shared images into cells, so it must run once before
 * any field is read. GameScreen.create calls it after GameProgress.load because loadAll reads
 * GameProgress.musicEnabled. playMusic and playSfx wrap the audio objects, and both do nothing
 * while that flag is false.
 */
package dradedor.verticalflight;

import static com.badlogic.gdx.g.c;
import static com.badlogic.gdx.g.e;

import com.badlogic.gdx.audio.a;
import com.badlogic.gdx.audio.b;
import com.badlogic.gdx.graphics.m;

public final class Assets {

	public static com.badlogic.gdx.graphics.g2d.f planeSmall;
	public static com.badlogic.gdx.graphics.g2d.f coinSmall;
	public static com.badlogic.gdx.graphics.g2d.f coinMedium;

	public static com.badlogic.gdx.graphics.g2d.f menuLogo;

	/**
	 * Four stage backgrounds: WorldView picks backgroundRegions[GameWorld.stage - 1], so stages 1
	 * to 4 map to slots 0 to 3.
	 */
	public static m[] backgroundTextures;
	public static com.badlogic.gdx.graphics.g2d.f[] backgroundRegions;

	/**
	 * itemsTexture backs most single cells and arrays below, while helpTexture and helpTexture2
	 * back only helpPages.
	 */
	public static m itemsTexture;
	public static m helpTexture;
	public static m helpTexture2;

	public static com.badlogic.gdx.graphics.g2d.f scoreBanner;
	public static com.badlogic.gdx.graphics.g2d.f levelPanel;
	public static com.badlogic.gdx.graphics.g2d.f trophyIcon;
	public static com.badlogic.gdx.graphics.g2d.f starIcon;
	public static com.badlogic.gdx.graphics.g2d.f[] levelTileFrames;
	public static com.badlogic.gdx.graphics.g2d.f[] cloudFrames;
	public static com.badlogic.gdx.graphics.g2d.f[] titleFrames;
	public static com.badlogic.gdx.graphics.g2d.f[] buttonFrames;
	public static com.badlogic.gdx.graphics.g2d.f[] levelItems;
	public static com.badlogic.gdx.graphics.g2d.f rightArrow;
	public static com.badlogic.gdx.graphics.g2d.f leftArrow;
	public static com.badlogic.gdx.graphics.g2d.f playIcon;
	public static com.badlogic.gdx.graphics.g2d.f playIconFlash;
	public static com.badlogic.gdx.graphics.g2d.f backIcon;
	public static com.badlogic.gdx.graphics.g2d.f pauseIcon;

	public static com.badlogic.gdx.graphics.g2d.f titleLogo;
	public static com.badlogic.gdx.graphics.g2d.f resultBanner;
	public static com.badlogic.gdx.graphics.g2d.f gameOverBanner;
	public static com.badlogic.gdx.graphics.g2d.f menuLabel;
	public static com.badlogic.gdx.graphics.g2d.f creditsLabel;

	/**
	 * Seven frames; WorldView picks one from the plane's angle, clamped to indices 0 to 6.
	 */
	public static com.badlogic.gdx.graphics.g2d.f[] planeFrames;

	public static com.badlogic.gdx.graphics.g2d.f[] explosionFramesA;
	public static com.badlogic.gdx.graphics.g2d.f[] explosionFramesB;
	public static com.badlogic.gdx.graphics.g2d.f[] explosionFramesC;
	public static com.badlogic.gdx.graphics.g2d.f[] explosionFramesD;
	public static com.badlogic.gdx.graphics.g2d.f[] explosionFramesE;
	public static com.badlogic.gdx.graphics.g2d.f[] explosionFramesF;

	public static com.badlogic.gdx.graphics.g2d.f musicOnIcon;
	public static com.badlogic.gdx.graphics.g2d.f musicOffIcon;
	public static com.badlogic.gdx.graphics.g2d.f helpIcon;

	public static com.badlogic.gdx.graphics.g2d.f obstacleIcon;
	public static com.badlogic.gdx.graphics.g2d.f coinIcon;
	public static com.badlogic.gdx.graphics.g2d.f shieldIcon;
	public static com.badlogic.gdx.graphics.g2d.f[] helpPages;
	public static com.badlogic.gdx.graphics.g2d.f backgroundRegion;
	public static com.badlogic.gdx.graphics.g2d.f backgroundEndRegion;

	public static com.badlogic.gdx.graphics.g2d.f menuBackgroundRegion;

	public static com.badlogic.gdx.graphics.g2d.f shopBanner;
	public static com.badlogic.gdx.graphics.g2d.f shopButton;
	public static com.badlogic.gdx.graphics.g2d.f shopPanel;
	public static com.badlogic.gdx.graphics.g2d.f shopFooter;
	public static com.badlogic.gdx.graphics.g2d.f shopHeader;
	public static com.badlogic.gdx.graphics.g2d.f shopTrim;
	public static com.badlogic.gdx.graphics.g2d.f shopTag;
	public static com.badlogic.gdx.graphics.g2d.f shopBox;

	/**
	 * These back backgroundRegion, backgroundEndRegion and menuBackgroundRegion, and
	 * menuBackgroundTexture also backs menuLogo.
	 */
	public static m backgroundTexture;
	public static m backgroundEndTexture;
	public static m menuBackgroundTexture;

	public static com.badlogic.gdx.graphics.g2d.a fontHelp;
	public static com.badlogic.gdx.graphics.g2d.a fontMain;
	public static com.badlogic.gdx.graphics.g2d.a fontTimer;
	public static com.badlogic.gdx.graphics.g2d.a fontTimerBig;
	public static com.badlogic.gdx.graphics.g2d.a fontTimerRed;
	public static com.badlogic.gdx.graphics.g2d.a fontIntermission;
	public static com.badlogic.gdx.graphics.g2d.a fontDebug;

	public static a menuMusic;
	/**
	 * Slots follow the levelMusicFiles order in loadAll, so slot 0 holds the win track that
	 * GameWorld plays on level completion.
	 */
	public static a[] levelMusic;
	public static a pauseMusic;
	public static b crashSound;
	public static b starSound;
	public static b buttonSound;

	static {
		// Sizes must match the loops in loadAll(). Slot 0 of levelItems is never filled and
		// stays null.
		levelTileFrames = new com.badlogic.gdx.graphics.g2d.f[3];
		cloudFrames = new com.badlogic.gdx.graphics.g2d.f[2];
		titleFrames = new com.badlogic.gdx.graphics.g2d.f[3];
		buttonFrames = new com.badlogic.gdx.graphics.g2d.f[3];
		levelItems = new com.badlogic.gdx.graphics.g2d.f[10];
		planeFrames = new com.badlogic.gdx.graphics.g2d.f[7];
		explosionFramesA = new com.badlogic.gdx.graphics.g2d.f[4];
		explosionFramesB = new com.badlogic.gdx.graphics.g2d.f[4];
		explosionFramesC = new com.badlogic.gdx.graphics.g2d.f[4];
		explosionFramesD = new com.badlogic.gdx.graphics.g2d.f[4];
		explosionFramesE = new com.badlogic.gdx.graphics.g2d.f[4];
		explosionFramesF = new com.badlogic.gdx.graphics.g2d.f[4];
		backgroundTextures = new m[4];
		backgroundRegions = new com.badlogic.gdx.graphics.g2d.f[4];
		helpPages = new com.badlogic.gdx.graphics.g2d.f[6];
		// Five slots, filled from the five file names in loadAll.
		levelMusic = new a[5];
	}
	/**
	 * Builds an m from the handle e.b returns for the path; every m field is loaded through here,
	 * while fonts and audio call e.b directly.
	 */
	private static m loadTexture(final String path) {
		return new m(e.b(path));
	}

	/**
	 * Textures load first because every cell built afterwards takes one of those texture fields as
	 * its first argument, and a cell made before its texture would be handed null.
	 */
	public static void loadAll() {
		Assets.backgroundTexture = loadTexture("data/background.jpg");
		Assets.backgroundEndTexture = loadTexture("data/backgroundEND.jpg");
		Assets.backgroundTextures[0] = loadTexture("data/background1.jpg");
		Assets.backgroundTextures[1] = loadTexture("data/background2.jpg");
		Assets.backgroundTextures[2] = loadTexture("data/background3.jpg");
		Assets.backgroundTextures[3] = loadTexture("data/background4.jpg");
		// Whole-screen cells take 480 and 800 as their last two arguments; the four stage
		// backgrounds use 800+223 = 1023 for the last one.
		Assets.backgroundRegion = new com.badlogic.gdx.graphics.g2d.f(Assets.backgroundTexture, 0, 0, 480, 800);
		Assets.backgroundEndRegion = new com.badlogic.gdx.graphics.g2d.f(Assets.backgroundEndTexture, 0, 0, 480, 800);
		Assets.backgroundRegions[0] = new com.badlogic.gdx.graphics.g2d.f(Assets.backgroundTextures[0], 0, 0, 480, 800+223);
		Assets.backgroundRegions[1] = new com.badlogic.gdx.graphics.g2d.f(Assets.backgroundTextures[1], 0, 0, 480, 800+223);
		Assets.backgroundRegions[2] = new com.badlogic.gdx.graphics.g2d.f(Assets.backgroundTextures[2], 0, 0, 480, 800+223);
		Assets.backgroundRegions[3] = new com.badlogic.gdx.graphics.g2d.f(Assets.backgroundTextures[3], 0, 0, 480, 800+223);
		Assets.menuBackgroundTexture = loadTexture("data/Main_Screen_Background.png");
		Assets.menuBackgroundRegion = new com.badlogic.gdx.graphics.g2d.f(Assets.menuBackgroundTexture, 0, 0, 480, 800);
		Assets.itemsTexture = loadTexture("data/items.png");
		Assets.helpTexture = loadTexture("data/helpImages.png");
		Assets.helpTexture2 = loadTexture("data/helpImages2.png");
		Assets.playIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 380, 80, 120, 80);
		Assets.playIconFlash = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 380, 160, 120, 80);
		Assets.backIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 380, 240, 120, 80);
		Assets.leftArrow = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 540, 240, 120, 80);
		Assets.rightArrow = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 780, 240, 120, 80);
		// The first argument i*120 gives 0, 120 and 240, all with 200 as the second.
		for (int i = 0; i < 3; ++i) {
			Assets.levelTileFrames[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 120, 200, 120, 120);
		}
		// i runs 0 to 8 but writes slots 1 to 9, so levelItems[n] holds the cell at (n-1)*60; for
		// n = 3 that is 120.
		for (int i = 0; i < 9; ++i) {
			Assets.levelItems[i + 1] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 60, 320, 60, 80);
		}
		Assets.pauseIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 460, 0, 60, 60);
		// Two cells, at 0 and 180, each with 180 and 280 as the last two arguments.
		for (int i = 0; i < 2; ++i) {
			Assets.cloudFrames[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 180, 500, 180, 280);
		}
		// Cells at 0, 180 and 360, with 780 as the second argument.
		for (int i = 0; i < 3; ++i) {
			Assets.titleFrames[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 180, 780, 180, 80);
		}
		// The first argument i*120+540 gives 540, 660 and 780, so buttonFrames[0] and
		// buttonFrames[2] get the same four numbers as leftArrow and rightArrow.
		for (int i = 0; i < 3; ++i) {
			Assets.buttonFrames[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 120 + 540, 240, 120, 80);
		}
		Assets.scoreBanner = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 0, 400, 440, 100);
		Assets.levelPanel = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 540, 0, 440, 240);
		Assets.trophyIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 360, 500, 160, 120);
		Assets.starIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 360, 620, 140, 120);
		// The first four frames step the first argument by 80: 0, 80, 160 and 240.
		Assets.planeFrames[0] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 0, 0, 80, 60);
		Assets.planeFrames[1] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 80, 0, 80, 60);
		Assets.planeFrames[2] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 160, 0, 80, 60);
		Assets.planeFrames[3] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 240, 0, 80, 60);
		// Frames 4 to 6 mirror the cells of frames 2, 1 and 0: a negative width runs left from x.
		Assets.planeFrames[4] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 240, 0, -80, 60);
		Assets.planeFrames[5] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 160, 0, -80, 60);
		Assets.planeFrames[6] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 80, 0, -80, 60);
		// Continues the same 80 step at 320, after the last plane frame.
		Assets.planeSmall = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 320, 0, 80, 60);
		// Six sets of four 20 by 20 cells: frame i starts at i*60 plus an offset of 0, 20 or 40,
		// with 60 or 80 as the second argument; explosionFramesF, for example, gives 40, 100, 160
		// and 220 at 80.
		for (int i = 0; i < 4; ++i) {
			Assets.explosionFramesA[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 60 + 0, 60, 20, 20);
			Assets.explosionFramesB[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 60 + 0, 80, 20, 20);
			Assets.explosionFramesC[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 60 + 20, 60, 20, 20);
			Assets.explosionFramesD[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 60 + 40, 60, 20, 20);
			Assets.explosionFramesE[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 60 + 20, 80, 20, 20);
			Assets.explosionFramesF[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, i * 60 + 40, 80, 20, 20);
		}
		Assets.coinSmall = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 40, 100, 40, 40);
		Assets.coinMedium = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 80, 100, 40, 40);
		Assets.titleLogo = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 0, 224, 300, 110);
		Assets.resultBanner = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 224, 128, 192, 96);
		Assets.gameOverBanner = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 180, 140, 180, 60);
		Assets.menuLabel = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 540, 320, 200, 60);
		Assets.creditsLabel = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 0, 257, 300, 36);
		Assets.musicOnIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 0, 140, 60, 60);
		Assets.musicOffIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 60, 140, 60, 60);
		Assets.helpIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 400, 0, 60, 60);
		Assets.obstacleIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 120, 100, 40, 40);
		Assets.coinIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 160, 100, 40, 40);
		Assets.shieldIcon = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 0, 100, 30, 30);
		// Pages 0 to 3 come from helpTexture at 0, 440, 880 and 1320.
		for (int i = 0; i < 4; ++i) {
			Assets.helpPages[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.helpTexture, i * 440, 0, 440, 420);
		}
		// Pages 4 and 5 restart at 0 and 440 on helpTexture2 through (i-4)*440.
		for (int i = 4; i < 6; ++i) {
			Assets.helpPages[i] = new com.badlogic.gdx.graphics.g2d.f(Assets.helpTexture2, (i-4) * 440, 0, 440, 420);
		}
		Assets.shopBanner = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 0, 860, 320, 140);
		Assets.shopButton = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 340, 860, 220, 80);
		Assets.shopPanel = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 660, 400, 360, 140);
		Assets.shopFooter = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 760, 320, 160, 80);
		Assets.shopHeader = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 440, 400, 180, 80);
		Assets.shopTrim = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 580, 540, 440, 80);
		Assets.shopTag = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 340, 940, 240, 80);
		Assets.shopBox = new com.badlogic.gdx.graphics.g2d.f(Assets.itemsTexture, 580, 620, 440, 340);
		// Cut from the menu background texture rather than itemsTexture, with 800 as its second
		// argument.
		Assets.menuLogo = new com.badlogic.gdx.graphics.g2d.f(Assets.menuBackgroundTexture, 0, 800, 340, 224);
		// Each font pairs a .fnt file with the .png of the same base name.
		Assets.fontMain = new com.badlogic.gdx.graphics.g2d.a(e.b("data/fonts/font.fnt"), e.b("data/fonts/font.png"));
		Assets.fontTimer = new com.badlogic.gdx.graphics.g2d.a(e.b("data/fonts/timer.fnt"), e.b("data/fonts/timer.png"));
		Assets.fontTimerBig = new com.badlogic.gdx.graphics.g2d.a(e.b("data/fonts/timerBIG.fnt"), e.b("data/fonts/timerBIG.png"));
		Assets.fontTimerRed = new com.badlogic.gdx.graphics.g2d.a(e.b("data/fonts/timerRED.fnt"), e.b("data/fonts/timerRED.png"));
		Assets.fontIntermission = new com.badlogic.gdx.graphics.g2d.a(e.b("data/fonts/intermission.fnt"), e.b("data/fonts/intermission.png"));
		Assets.fontDebug = new com.badlogic.gdx.graphics.g2d.a(e.b("data/fonts/debug.fnt"), e.b("data/fonts/debug.png"));
		Assets.fontHelp = new com.badlogic.gdx.graphics.g2d.a(e.b("data/fonts/help.fnt"), e.b("data/fonts/help.png"));
		// The array order fixes the levelMusic slots; index 0 is the win track.
		final String[] levelMusicFiles = { "data/win.mp3", "data/airport.mp3", "data/volcano_aproach.mp3", "data/volcano_throat.mp3", "data/secret_base.mp3" };
		for (int i = 0; i < 5; ++i) {
			// Each track is made with c.b and then gets d() and a(0.6f); pauseMusic and menuMusic
			// below get the same d() call, with 1.0f and 0.5f.
			Assets.levelMusic[i] = c.b(e.b(levelMusicFiles[i]));
			Assets.levelMusic[i].d();
			Assets.levelMusic[i].a(0.6f);
		}
		(Assets.pauseMusic = c.b(e.b("data/pause.mp3"))).d();
		Assets.pauseMusic.a(1.0f);
		(Assets.menuMusic = c.b(e.b("data/menu.mp3"))).d();
		Assets.menuMusic.a(0.5f);
		// Only menuMusic gets a() here, and only if the flag is already true at load time, so
		// GameProgress.load has to come first.
		if (GameProgress.musicEnabled) {
			Assets.menuMusic.a();
		}
		// Sounds are created with c.a and music with c.b; these three b objects are used through
		// playSfx.
		Assets.crashSound = c.a(e.b("data/crash.ogg"));
		Assets.starSound = c.a(e.b("data/get_star.ogg"));
		Assets.buttonSound = c.a(e.b("data/button.ogg"));
	}

	/**
	 * Does nothing when music is disabled or when activeMusic.c() returns true. Otherwise it calls
	 * b() on all seven tracks from loadAll, the requested one included, and only then a() on the
	 * requested one, so that track is the last acted on.
	 */
	public static void playMusic(final a activeMusic) {
		if (GameProgress.musicEnabled && !activeMusic.c()) {
			for (int i = 0; i < 5; ++i) {
				Assets.levelMusic[i].b();
			}
			Assets.menuMusic.b();
			Assets.pauseMusic.b();
			activeMusic.a();
		}
	}

	/**
	 * Sound effects follow the same musicEnabled flag as music, so sfx.a() is skipped whenever
	 * that flag is false.
	 */
	public static void playSfx(final b sfx) {
		if (GameProgress.musicEnabled) {
			sfx.a();
		}
	}
}
