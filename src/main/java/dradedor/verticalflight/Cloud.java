/*
 * Holds the position, speeds and scale of one drifting cloud, seeded from a Random and the cloud's
 * index.
 */
package dradedor.verticalflight;

import java.util.Random;

public final class Cloud {
    final GameScreen2 owner;
    public float x, y, speedX, speedY, scale;

    public Cloud(GameScreen2 owner, Random random, int i) {
            this.owner = owner;
            this.x = random.nextInt(480) + 480;
            this.y = random.nextInt(1300);
            this.speedX = 50 + (i / 5) * 15;
            this.speedY = this.speedX;
            // The math is integer before the float store: i=0 gives 4/2+1=3, i=15 gives 2/2+1=2,
            // and i=35 gives 0+1=1.
            this.scale =  ((40 - i) / 10) / 2 + 1;
    }
}
