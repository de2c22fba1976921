/*
 * Shows a paged help guide. draw renders the current page's picture from Assets.helpPages, its
 * text from pages, and two arrows. update steps page back or forward on taps in backRect or
 * nextRect. Going back from page 0 or forward past page 5 returns to MenuScreen.
 */
package dradedor.verticalflight;

public final class HelpScreen extends BaseScreen {
    String text = "";
    float time = 0;
    float startDelay = 0;
    float fadeTime = 0;
    int page = 0;
    
    /**
     * One text per page, indexed by page alongside Assets.helpPages; \n breaks the lines.
     */
    String[] pages = new String[]{
            "Reach the bottom of\nevery track as fast as\nyou can, avoiding\nobstacles.",
            "Keep your finger on the\nscreen for controling\nthe hang glider.",
            "The further your finger\nis from the middle of\nthe screen, the more\ninclination you get.",
            "Keep your finger\ncentered for full speed\nand get the best times.",
            "Getting stars gives you\ntime bonuses:\n          %     1 sec.\n         %%   2.5 secs.\n       %%%  5 secs.",
            "Getting a star will\nalways be worth the\neffort."};

    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.graphics.g2d.e batch;
    com.badlogic.gdx.b.e backRect;
    com.badlogic.gdx.b.e nextRect;
    com.badlogic.gdx.b.e prevRect;
    com.badlogic.gdx.b.g touchPoint;
    
    public HelpScreen(Game game) {
        super(game);
        camera = new com.badlogic.gdx.graphics.j(480, 800);
        camera.a.a(240,400, 0);

        batch = new com.badlogic.gdx.graphics.g2d.e();
        
        backRect = new com.badlogic.gdx.b.e(0, 0, 120, 80);
        // The right-hand touch area is 120 high, taller than the 80-high arrow drawn there.
        nextRect = new com.badlogic.gdx.b.e(360, 0, 120, 120);
        
        prevRect = new com.badlogic.gdx.b.e(40, 480, 180, 280);
        touchPoint = new com.badlogic.gdx.b.g();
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
        // Spans y -224 to 800, so the image ends exactly at y 800.
        batch.a(Assets.backgroundRegions[0], 0, -224, 480, 1024);
        
        batch.a(Assets.helpPages[page], 27, 350, 440, 420);
        
        Assets.fontHelp.a(batch, pages[page], 30, 320, 450, com.badlogic.gdx.graphics.g2d.c.LEFT);
        
        batch.a(Assets.leftArrow, 0, 0, 120, 80);
        batch.a(Assets.rightArrow, 360, 0, 120, 80);
        
        batch.b();
    }

    @Override
    public void update(float deltaTime) {
        time += deltaTime;
        
        if (com.badlogic.gdx.g.d.c()) {
            camera.a(touchPoint.a((com.badlogic.gdx.g.d.a()), com.badlogic.gdx.g.d.b(), 0));
            // backRect is checked first and nextRect only otherwise, so one tap moves at most one
            // page.
            if (HitTester.overlaps(backRect, touchPoint.a, touchPoint.b)) {
                Assets.playSfx(Assets.buttonSound);
                page--;
                if (page == -1) {
                    this.game.setScreen(new MenuScreen(this.game));
                }
            } else {
                if (HitTester.overlaps(nextRect, touchPoint.a, touchPoint.b)) {
                    Assets.playSfx(Assets.buttonSound);
                    page++;
                    if (page == 6) {
                        this.game.setScreen(new MenuScreen(this.game));
                    }
                }   
            }
        }
    }

    @Override
    public void dispose() {
        batch.e();
    }
}
