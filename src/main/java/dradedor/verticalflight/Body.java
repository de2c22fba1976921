/*
 * Adds velocity and acceleration holders to a Collider; both fields are final, so each Body keeps
 * the same two instances for its whole life.
 */
package dradedor.verticalflight;

public class Body extends Collider {
    public final com.badlogic.gdx.b.f velocity = new com.badlogic.gdx.b.f();
    public final com.badlogic.gdx.b.f acceleration = new com.badlogic.gdx.b.f();

    public Body(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
