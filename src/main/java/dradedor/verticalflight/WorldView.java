package dradedor.verticalflight;

/**
 * Holds the world and batch with a view sized 12 x 20 world units.
 */
public final class WorldView {
	GameWorld world;
	com.badlogic.gdx.graphics.j camera;
	com.badlogic.gdx.graphics.g2d.e batch;

	public WorldView(com.badlogic.gdx.graphics.g2d.e batch, GameWorld world) {
		this.world = world;
		this.camera = new com.badlogic.gdx.graphics.j(12, 20);
		// Centres on (6, 10), the middle of the 12 x 20 area.
		this.camera.a.a(6,10,0);
		this.batch = batch;
	}
}
