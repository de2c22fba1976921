/*
 * Application listener that owns the current BaseScreen. create builds the first one through
 * createFirstScreen, and each render passes a per-frame value to the screen's update and then
 * calls its draw. setScreen disposes the current screen before replacing it, so when update
 * switches screens, the same render call draws the new screen.
 */
package dradedor.verticalflight;

public abstract class Game implements com.badlogic.gdx.ApplicationListener {
    BaseScreen screen;
    public int stage = 0;
    public int level = 0;
    public String deviceId = "";
    private float elapsedTime = 0;
    Callback platform;
    
    Game(String deviceId, Callback platform) {
        this.deviceId = deviceId;
        this.platform = platform;
    }

    @Override
    public void create() {
        com.badlogic.gdx.g.d.f();
        // screen stays null until create runs, so render, setScreen and dispose all depend on
        // create having been called first.
        screen = createFirstScreen();
    }
    
    public final void setScreen(BaseScreen screen) {
        this.screen.dispose();
        this.screen = screen;
    }
    
    public abstract BaseScreen createFirstScreen();

    @Override
    public final void pause() {
    }

    @Override
    public final void render() {
        screen.update(com.badlogic.gdx.g.b.e());
        com.badlogic.gdx.g.b.e();
        screen.draw();
    }

    @Override
    public final void dispose() {
        screen.dispose();
    }

    @Override
    public final void resume() {
    }
}
