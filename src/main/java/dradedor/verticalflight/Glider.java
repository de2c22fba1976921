/*
 * Body 2 by 2 centred at x 6, with phase state and an angle that starts at 180.
 */
package dradedor.verticalflight;

public final class Glider extends Body {
    int phase = 1;
    float phaseTime = 0;
    public float angle = 180;
    
    public Glider(float y) {
        super(6, y, 2, 2);
    }
}
