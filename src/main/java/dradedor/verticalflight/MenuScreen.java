/*
 * Main menu that also drives profile setup from draw, which runs every frame. It opens a nickname
 * dialog once when no nickname is stored, and saves playerName as the nickname once playerName is
 * non-empty. While a nickname exists without a user id, it calls GameProgress.syncProfile; after
 * that it calls GameProgress.loadLevel(0, 0) once. update handles taps on the play, scores, music
 * and help areas.
 */
package dradedor.verticalflight;

public final class MenuScreen extends BaseScreen {

    /**
     * Keeps draw from opening the dialog again on every frame while it is pending.
     */
    Boolean nameDialogOpen = false;
    /**
     * Limits the loadLevel call in draw to once per MenuScreen.
     */
    Boolean scoreSent = false;

    com.badlogic.gdx.graphics.j camera = new com.badlogic.gdx.graphics.j(480, 800);
    com.badlogic.gdx.graphics.g2d.e batch;
    com.badlogic.gdx.b.e musicRect;
    com.badlogic.gdx.b.e helpRect;
    com.badlogic.gdx.b.e playRect;
    com.badlogic.gdx.b.e scoreRect;
    com.badlogic.gdx.b.e soundRect;
    com.badlogic.gdx.b.g touchPoint;
    /**
     * Only read in this class; it becomes non-empty only when something holding this screen sets
     * it.
     */
    String playerName;

    public MenuScreen(Game game) {
        super(game);
        camera.a.a(240,400, 0);

        batch = new com.badlogic.gdx.graphics.g2d.e();

        musicRect = new com.badlogic.gdx.b.e(10, 10, 60, 60);
        helpRect = new com.badlogic.gdx.b.e(410, 10, 60, 60);

        playRect = new com.badlogic.gdx.b.e(130, 390, 220, 70);
        scoreRect = new com.badlogic.gdx.b.e(130, 310, 220, 70);
        soundRect = new com.badlogic.gdx.b.e(130, 230, 220, 70);

        touchPoint = new com.badlogic.gdx.b.g();
        playerName = "";
        nameDialogOpen = false;

        Assets.playMusic(Assets.menuMusic);
    }

    @Override
    public void draw() {
        com.badlogic.gdx.graphics.f gl = com.badlogic.gdx.g.f;
        gl.glClearColor(1, 0, 0, 1);
        gl.glClear(com.badlogic.gdx.graphics.GL10.GL_COLOR_BUFFER_BIT);

        camera.a();
        batch.a(camera.f);
        
        batch.d();
        batch.a();
        batch.a(Assets.menuBackgroundRegion, 0, 0, 480, 800);
        batch.b();

        batch.d();
        batch.a();
        batch.a(GameProgress.musicEnabled ? Assets.musicOnIcon : Assets.musicOffIcon, 10, 10, 60, 60);
        batch.a(Assets.helpIcon, 410, 10, 60, 60);
        batch.b();

        // Opens the text input with an empty default, and hands this screen to a new
        // NicknameListener.
        if (GameProgress.nickname.compareTo("") == 0 && !nameDialogOpen) {
            nameDialogOpen = true;
            com.badlogic.gdx.g.d.e();
            com.badlogic.gdx.g.d.a(new NicknameListener(this), "Enter your Name", "");
        }

        // playerName is never cleared here, so once it is set this block repeats on every frame,
        // saving again and keeping nameDialogOpen false.
        if (playerName.compareTo("") != 0) {
            GameProgress.nickname = playerName;
            if (GameProgress.nickname.compareTo("") != 0) {
                GameProgress.save();
            }
            nameDialogOpen = false;
        }

        // Repeats on every frame, syncing and saving, until GameProgress.userId is non-empty.
        if (GameProgress.nickname.compareTo("") != 0 && GameProgress.userId.compareTo("") == 0) {
            GameProgress.syncProfile();
            GameProgress.save();
        }

        if (GameProgress.userId.compareTo("") != 0 && !scoreSent) {
            scoreSent = true;
            GameProgress.loadLevel(0, 0);
        }
    }

    @Override
    public void update(float deltaTime) {
        if (com.badlogic.gdx.g.d.c()) {
            camera.a(touchPoint.a((com.badlogic.gdx.g.d.a()), com.badlogic.gdx.g.d.b(), 0));
            // Play and scores each return right after they are handled, so one tap triggers at
            // most one of them.
            if (HitTester.overlaps(playRect, touchPoint.a, touchPoint.b)) {
                Assets.playSfx(Assets.buttonSound);
                this.game.setScreen(new LevelSelectScreen(this.game));
                return;
            }
            if (HitTester.overlaps(scoreRect, touchPoint.a, touchPoint.b)) {
                Assets.playSfx(Assets.buttonSound);
                // The scores address, with the user id appended, is passed to the platform
                // callback, and this screen stays open.
                this.game.platform.deliver("http://flightscores.example/verticalFlight/scoreBoard.php?user_id=" + GameProgress.userId);
                return;
            } else {
                if (HitTester.overlaps(musicRect, touchPoint.a, touchPoint.b)) {
                    Assets.playSfx(Assets.buttonSound);
                    // Saved settings are loaded before the flag is flipped and saved, so the
                    // toggle starts from the stored value.
                    GameProgress.load();
                    
                    GameProgress.musicEnabled = !GameProgress.musicEnabled;                    
                    GameProgress.save();
                    if (GameProgress.musicEnabled) {
                        Assets.playMusic(Assets.menuMusic);
                    } else {
                        Assets.menuMusic.b();
                    }
                }
            }
            if (HitTester.overlaps(helpRect, touchPoint.a, touchPoint.b)) {
                Assets.playSfx(Assets.buttonSound);
                this.game.setScreen(new HelpScreen(this.game));
            }
        }
        if (com.badlogic.gdx.g.d.d()) {
            // Ends the whole process with status 0.
            System.exit(0);
        }
    }

    @Override
    public void dispose() {
        batch.e();
    }
}
