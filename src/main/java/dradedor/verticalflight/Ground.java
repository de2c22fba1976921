/*
 * Fixed Collider 12 by 1.5, centred at (6, -1.5).
 */
package dradedor.verticalflight;

public final class Ground extends Collider {
    
    public static float width = 12f;
    public static float height = 1.5f;

    public Ground() {
        super(6, -1.5f, width, height);
    }
}
