/*
 * Abstract screen that keeps the shared Game; subclasses implement draw, update and dispose.
 */
package dradedor.verticalflight;

public abstract class BaseScreen
{
	Game game;

	public BaseScreen(Game game)
	{
		this.game = game;
	}

	public abstract void draw();
	public abstract void update(float deltaSec);
	public abstract void dispose();
}
