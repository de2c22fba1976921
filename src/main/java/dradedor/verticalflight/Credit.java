/*
 * Holds one credit line: its text, the page (stage) it shows on, and a placement and start time
 * that GameScreen2 fills in after construction.
 */
package dradedor.verticalflight;

public final class Credit {
	final GameScreen2 owner;
    public String name;
    public int x, y;
    public float startTime, scale;
    public int stage;

public Credit(GameScreen2 owner, String name, int stage) {
		this.owner = owner;
		this.name = name;
		this.x = 0;
		this.y = 0;
		this.startTime = 1;
		this.scale = 1;
		this.stage = stage;
		}
}
