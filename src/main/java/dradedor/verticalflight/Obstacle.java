/*
 * Moving body tagged with a kind, with frame and elapsed starting at zero; kind 10 sets velocity.a
 * to 2.
 */
package dradedor.verticalflight;

public final class Obstacle extends Body
{
	public Obstacle(int ID, float px, float py, float vx, float vy)
	{
		super(px, py, vx, vy);
		this.kind = ID;
		this.frame = 0;
		this.elapsed = 0.0f;

		if (ID == 10)
			this.velocity.a = 2.0f;
	}

	int kind;
	int frame;
	float elapsed;
}
