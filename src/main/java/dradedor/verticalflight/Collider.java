/*
 * Keeps a centre position and bounds built from (x - width/2, y - height/2, width, height), so the
 * bounds are centred on that position.
 */
package dradedor.verticalflight;

public class Collider {
    public final com.badlogic.gdx.b.f position;
    public final com.badlogic.gdx.b.e bounds;

    public Collider(float x, float y, float width, float height) {
        position = new com.badlogic.gdx.b.f(x, y);
        bounds = new com.badlogic.gdx.b.e(x - width / 2, y - height / 2, width, height);
    }
}
