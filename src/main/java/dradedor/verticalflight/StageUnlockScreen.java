/*
 * Draws a timed cross-fade from the previous stage's background and cloud frame to the newly
 * unlocked stage, with a congratulations message and the new stage's name. update advances the
 * timer that draw reads for both fades, and any touch leaves the screen.
 */
package dradedor.verticalflight;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

/**
 * Shows the transition from the previous background to the newly unlocked one; it needs a stage
 * of at least 2.
 */
public final class StageUnlockScreen extends BaseScreen {
	
	/**
	 * Indexed by stage - 1, so only stages 1 to 4 have a name.
	 */
	String[] stageNames = {
			"The Airport",
			"Volcano Aproach", 
			"Volcano Throat",
			"Underground\nSecret Base"};
	
	String congratsText = "Congratulations!\nNow you have\naccess to...";
	String subtitle = "";
	
	/**
	 * Seconds since this screen was built; drives both fades.
	 */
	float timer = 0;
	float secondFade = 0;
	float firstFade = 0;
	
	// UI
	OrthographicCamera camera;
	SpriteBatch batch;
	Rectangle continueButton;
	Vector3 touchPoint;
		
	public StageUnlockScreen(Game game) {
		super(game);
				
		camera = new OrthographicCamera(480, 800);
		camera.position.set(240, 400, 0);
		
		batch = new SpriteBatch();
		
		// Button postions
		continueButton = new Rectangle(0, 0, 120, 80);
		touchPoint = new Vector3();
	}
	
	@Override
	public void draw() {
		com.badlogic.gdx.graphics.f gl = Gdx.f;
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		
		camera.a();
		batch.a(camera.f);
		
		// Background
		batch.d();
		batch.a();
		// Compute fade effect
		if (timer >= 3 && timer <= 7) {
			// Previous stage background fades out
			firstFade = 1 - (timer - 3) / 4f;
		} else if (timer < 3){
			firstFade = 1;
		} else {
			firstFade = 0;
		}
		batch.a(Assets.backgroundRegions[game.stage - 1],
				0, 0, 480, 1024);
		// This alpha tints only the previous background drawn over the new one, so the new one
		// shows through as it drops; at timer 5, firstFade is 1 - 2/4 = 0.5.
		batch.a(1, 1, 1, firstFade);
		batch.a(Assets.backgroundRegions[game.stage - 2],
				0, 0, 480, 1024);
		// Resets the tint so the later draws are fully opaque.
		batch.a(1, 1, 1, 1);
		
		// Fade out the second cloud frame
		if (timer >= 2 && timer <= 4) {
			// The second cloud frame fades over seconds 2 to 4, so at timer 3 its alpha is 0.5.
			secondFade = 1 - (timer - 2) / 2f;
		} else if (timer < 2){
			secondFade = 1;
		} else {
			secondFade = 0;
		}
		batch.a(Assets.cloudFrames[0], 
				150, 500, 180, 280);
		batch.a(Assets.titleFrames[game.stage - 2],
				150, 500, 180, 80);
		batch.a(1, 1, 1, secondFade);
		batch.a(Assets.cloudFrames[1], 
				150, 500, 180, 280);
		
		// Restores full opacity before the text and icon are drawn.
		batch.a(1, 1, 1, 1);
		
		Assets.fontIntermission.a(
				batch, 
				congratsText,
				10, 450, 470, BitmapFont.HAlignment.LEFT);
		Assets.fontIntermission.a(
				batch, 
				stageNames[game.stage - 1],
				10, 200, 460, BitmapFont.HAlignment.RIGHT);
		
		batch.a(Assets.backIcon, 0, 0, 120, 80);
		
		batch.b();
	}

	@Override
	public void update(float deltaTime) {
		timer += deltaTime;
		// Every touch leaves the screen: the continue button goes to the menu, and anywhere else
		// goes to AdHost.
		if (Gdx.d.c()) { // Touched
			camera.a(touchPoint.a(Gdx.d.a(), Gdx.d.b(), 0));
			
			if (HitTester.overlaps(continueButton, touchPoint.a, touchPoint.b)) { // Continue
				Assets.playSfx(Assets.buttonSound);
				game.setScreen(new MenuScreen(game));
			} else game.setScreen(new AdHost(game));

		}
	}

	@Override
	public void dispose() {
		batch.e();
	}
}
