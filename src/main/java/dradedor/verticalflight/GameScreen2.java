/*
 * Plays a timed credits sequence. The constructor computes each page's start time and gives every
 * Credit its position and start time. update advances a millisecond clock, moves the page index
 * forward on time alone and scrolls the clouds. draw renders the clouds, the current page's image
 * and those lines of that page that have started. The screen returns to MenuScreen once the clock
 * passes the last page, or on a tap on the back area while that area is shown; any other tap shows
 * the area for three seconds.
 */
package dradedor.verticalflight;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class GameScreen2 extends BaseScreen {
    String message = "";
    /**
     * Milliseconds since this screen was created, summed from update's deltaTime.
     */
    float elapsed = 0;
    /**
     * Clock value until which the back arrow is drawn and a tap on leftRect counts.
     */
    float deadline = 0;
    float pad = 0;
    /**
     * Scratch alpha that every fade computation in draw reuses.
     */
    float fade = 0;
    float textY = 0;
    /**
     * level is the current page: 0 is the logo page and 7 is the closing page. maxLevel bounds the
     * start-time loop.
     */
    int level = 0, maxLevel = 7;
    int rowHeight = 45;
    
    /**
     * Page start times in ms: entry n is when page n begins, and so when page n-1 ends. The
     * constructor overwrites entries 1 to 7 with 9000, 18000, 27500, 36500, 45000, 56500 and
     * 68000. Entry 8 stays 120000, and passing it ends the screen.
     */
    float[] stageStarts = new float[]{0, 4000, 6000, 8000, 10000, 60000, 180000, 180000, 120000};
    /**
     * Number of credit lines on each page. Pages 0 and 7 have none, and entries 1 to 6 must match,
     * in order, how many Credits the constructor adds for each page.
     */
    int[] stageSizes = new int[]{0, 4, 5, 4, 3, 9, 9, 0};
    
    List<Credit> credits = new ArrayList<>();
    
    /**
     * Forty clouds. A cloud's index sets its speed and size, so later clouds move faster and are
     * drawn larger.
     */
    Cloud[] clouds = new Cloud[40];
    Random random;

    com.badlogic.gdx.graphics.j camera;
    com.badlogic.gdx.graphics.g2d.e batch;
    com.badlogic.gdx.b.e leftRect;
    com.badlogic.gdx.b.e startRect;
    com.badlogic.gdx.b.g touchPoint;

    public GameScreen2(Game game) {
        super(game);
        
        int i;
        int offLevel = 0;
        int stageSize = 0;
        
        random = new Random();

        camera = new com.badlogic.gdx.graphics.j(480, 800);
        camera.a.a(240,400, 0);

        batch = new com.badlogic.gdx.graphics.g2d.e();
        
        leftRect = new com.badlogic.gdx.b.e(0, 0, 120, 80);
        startRect = new com.badlogic.gdx.b.e(40, 480, 180, 280);
        touchPoint = new com.badlogic.gdx.b.g();
        
        //1st Page
        credits.add(new Credit(this, "Alan Whitby", 1));
        credits.add(new Credit(this, "a.k.a. Whisker", 1));
        credits.add(new Credit(this, " ", 1));
        credits.add(new Credit(this, "alan@studio.example", 1));
        
        //2nd Page
        credits.add(new Credit(this, "Hugo Brandt", 2));
        credits.add(new Credit(this, " ", 2));
        credits.add(new Credit(this, "Brandt Studio", 2));
        credits.add(new Credit(this, "www.brandtstudio.example", 2));
        credits.add(new Credit(this, "hello@brandtstudio.example", 2));
        
        //3rd Page
        credits.add(new Credit(this, "Oscar Lind", 3));
        credits.add(new Credit(this, "a.k.a. Print Smith", 3));
        credits.add(new Credit(this, " ", 3));
        credits.add(new Credit(this, "www.lindprints.example", 3));
        
        //4th Page
        credits.add(new Credit(this, "Felix Amato", 4));
        credits.add(new Credit(this, " ", 4));
        credits.add(new Credit(this, "www.felixamato.example", 4));
        
        //5th Page
        credits.add(new Credit(this, "Anna Berg", 5));
        credits.add(new Credit(this, "Ben Carter", 5));
        credits.add(new Credit(this, "Clara Dunn", 5));
        credits.add(new Credit(this, "Dario Ferri", 5));
        credits.add(new Credit(this, "Elena Frost", 5));
        credits.add(new Credit(this, "Fenwick", 5));
        credits.add(new Credit(this, "Greta Hall", 5));
        credits.add(new Credit(this, "Ivan Kemp", 5));
        credits.add(new Credit(this, "Jonas Lowe", 5));
        
        //6th Page
        credits.add(new Credit(this, "Karl Moss", 6));
        credits.add(new Credit(this, "Lena Nash", 6));
        credits.add(new Credit(this, "Mia Olsen", 6));
        credits.add(new Credit(this, "Nils Price", 6));
        credits.add(new Credit(this, "Omar Quinn", 6));
        credits.add(new Credit(this, "Paula Reyes", 6));
        credits.add(new Credit(this, "Rita Stone", 6));
        credits.add(new Credit(this, "Theo Ulric", 6));
        credits.add(new Credit(this, "Vera Wynn", 6));
        
        // Init Level Times
        stageStarts[1] = 1000 * 9;
        for (i = 2; i <= maxLevel; i++) {
            stageStarts[i] = stageStarts[i - 1] + 2000 + stageSizes[i -1] * 500 + 5000;
        }
        
        // Here level is borrowed as a page counter, and offLevel counts the lines already placed
        // on that page. Page 0 has no lines, so the first pass moves straight to page 1. The list
        // must be in page order, because the timing comes from this count while draw filters lines
        // by Credit.stage.
        stageSize = stageSizes[level] * rowHeight;
        for (i = 0; i < credits.size(); i++) {
            if (offLevel == stageSizes[level]) {
                offLevel = 0;
                level += 1;
                stageSize = stageSizes[level] * rowHeight;
            }
            // x is 240 minus half the value the font reports for this name.
            credits.get(i).x = 240 - Assets.fontHelp.a(credits.get(i).name).a / 2;
            // Lines are stacked 45 apart around y 400. On page 2, 5*45 = 225, and 225/2 = 112 in
            // integer math, so the rows sit at 512, 467, 422, 377 and 332.
            credits.get(i).y = 400 + (stageSize / 2) - (offLevel * rowHeight);
            // Each line starts 1000 ms after its page begins, plus 250 ms per earlier row, so page
            // 1's rows start at 10000, 10250, 10500 and 10750.
            credits.get(i).startTime = 1000 + stageStarts[level] + (offLevel * 250);
            offLevel++;
        }
        
        // Reset so that the sequence begins on the logo page.
        level = 0;
        
        for (i = 0; i < clouds.length; i++) {
            clouds[i] = new Cloud(this, random, i);
        }
        
        Assets.playMusic(Assets.levelMusic[0]);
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
        batch.a(Assets.backgroundEndRegion, 0, 0, 480, 800);
        
        // Draw Clouds
        batch.a(0.5f, 0.5f, 0.5f, 1);
        for (int i = 0; i < clouds.length; i++) {
            // The size arguments are 40/scale, so scales 3, 2 and 1 give about 13.3, 20 and 40.
            batch.a(Assets.shieldIcon, clouds[i].x, clouds[i].y, (40 / clouds[i].scale), (40 / clouds[i].scale));
        }
        batch.a(1, 1, 1, 1);
        
        // Used as the y of the page image, which sits 45 above the page's top credit line. Page 1
        // gives 4*45/2 + 400 + 45 = 535, against a top line at 490.
        float textAppearDelay = (stageSizes[level] * rowHeight / 2) + 400 + 45;
        
        switch (level){
            case 0:
                // Logo alpha rises from 0 to 1 between 1500 and 3500 ms. From 6000 ms (3000 before
                // page 1) it falls, reaching 0 at 8000. It is forced to 0 before 1000 ms and after
                // 8000 ms.
                fade = (elapsed - 1500 - stageStarts[level]) / (2000);
                if (fade > 1) {
                    fade = 1;
                }
                if (fade < 0) {
                    fade = 0;
                }
                if (elapsed > stageStarts[level+1] - 3000) {
                    fade = (stageStarts[level+1] - elapsed - 1000) / (2000);
                    if (fade < 0) {
                        fade = 0;
                    }
                }
                if (elapsed < 1000 || elapsed > stageStarts[level+1] - 1000) {
                    fade = 0;
                }
                batch.a(1, 1, 1, fade);
                batch.a(Assets.menuLogo, 70, 290, 340, 220);
                batch.a(1, 1, 1, 1);
                break;
            case 1:
                batch.a(Assets.shopBanner, 84, textAppearDelay ,320, 140);
                break;
            case 2:
                batch.a(Assets.shopButton, 134, textAppearDelay, 220, 80);
                break;
            case 3:
                batch.a(Assets.shopPanel, 64, textAppearDelay, 360, 140);
                break;
            case 4:
                batch.a(Assets.shopFooter, 164, textAppearDelay, 160, 80);
                break;
            case 5:
                batch.a(Assets.shopHeader, 154, textAppearDelay, 180, 80);
                break;
            case 6:
                batch.a(Assets.shopHeader, 154, textAppearDelay, 180, 80);
                break;
            case 7:
                // Closing-page alpha rises over 5000 ms, from 69500 to 74500 with the computed
                // start of 68000. It is not reset afterwards, so these images stay at full alpha
                // until the screen ends.
                fade = (elapsed - 1500 - stageStarts[level]) / (5000);
                if (fade > 1) {
                    fade = 1;
                }
                if (fade < 0) {
                    fade = 0;
                }
                batch.a(1, 1, 1, fade);
                batch.a(Assets.shopTrim, 20, 600, 440,80 );
                
                batch.a(Assets.shopTag, 120, 530, 240, 80);
                
                batch.a(Assets.shopBox, 20, 130, 440, 340);
                batch.a(1, 1, 1, 1);
                break;
        }
        
        Credit creditAct = null;
        for (int i = 0; i < credits.size(); i++) {
            creditAct = credits.get(i);
            // Only lines of the current page whose start time has passed are drawn, and each one
            // fades in over 1000 ms.
            if (elapsed > creditAct.startTime && level == creditAct.stage) {
                fade = (elapsed - creditAct.startTime) / (1000);
                if (fade > 1) {
                    fade = 1;
                }
                // textY moves from creditAct.x - 300 up to creditAct.x at 0.5 per ms, arriving 600
                // ms after startTime. It is passed ahead of creditAct.y as the line's other
                // coordinate.
                textY = -300 + ((elapsed - creditAct.startTime) / 2) + creditAct.x;
                if (textY > creditAct.x) {
                    textY = creditAct.x;
                }
                Assets.fontHelp.a(fade);
                Assets.fontHelp.a(batch, creditAct.name, textY, creditAct.y);
                Assets.fontHelp.a(1);
            }
        }
        
        // Same condition that update uses for leftRect, so the arrow is drawn exactly while a tap
        // on it is accepted.
        if (deadline > elapsed){
            batch.a(Assets.leftArrow, 0, 0, 120, 80);
        }
        batch.b();
        
    }

    @Override
    public void update(float deltaTime) {
        int i;
        Cloud act;
        // deltaTime is scaled by 1000 to match the millisecond values in stageStarts.
        elapsed += (deltaTime * 1000);
        // The page advances at most once per frame. Page 7 ends when the clock passes
        // stageStarts[8].
        if (elapsed > stageStarts[level+1] && level < 9) {
            level++;
        }
        // Page 8 has no content; reaching it hands control back to the menu.
        if (level == 8) {
            this.game.setScreen(new MenuScreen(this.game));
        }
        
        for (i = 0; i < clouds.length; i++){
            act = clouds[i];
            // speedY equals speedX, so x and y fall at the same rate.
            act.x -= (deltaTime) * act.speedX;
            act.y -= (deltaTime) * act.speedY;
            
            // Once a cloud is past -50 in x or -40 in y, it re-enters at x 480 with a fresh y from
            // 0 to 1299. Its speed and scale are kept.
            if (act.x <= -50 || act.y <= -40) {
                act.x = 480;
                act.y = act.owner.random.nextInt(1300);
            }
        }
        
        if (com.badlogic.gdx.g.d.c()) {
            camera.a(touchPoint.a((com.badlogic.gdx.g.d.a()), com.badlogic.gdx.g.d.b(), 0));
            
            // A tap on leftRect only counts while the arrow is showing. Any other tap, including
            // the first one on that area, keeps the arrow up for 3000 ms more instead of leaving.
            if (HitTester.overlaps(leftRect, touchPoint.a, touchPoint.b) && deadline > elapsed) {
                Assets.playSfx(Assets.buttonSound);
                this.game.setScreen(new MenuScreen(this.game));
                return;
            } else {
                deadline = elapsed + 3000;
            }
        }
    }

    @Override
    public void dispose() {
        batch.e();
    }
}
