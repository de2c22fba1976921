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

	/**
	 * Draws the stage's background, the obstacles and the glider, with the camera following the
	 * glider down the track.
	 */
	public void render() {
		this.camera.a.a(6, world.plane.position.b - 6, 0);
		this.camera.a();
		batch.a(camera.f);
		batch.c();
		batch.a();
		batch.a(Assets.backgroundRegions[GameWorld.stage - 1], 0, camera.a.b - 10, 12, 20);
		batch.b();
		batch.d();
		batch.a();
		for (Obstacle obstacle : world.obstacles) {
			batch.a(obstacle.kind == 2 ? Assets.coinSmall : Assets.obstacleIcon,
					obstacle.bounds.a, obstacle.bounds.b, obstacle.bounds.c, obstacle.bounds.d);
		}
		// One of the seven frames by inclination, from 90 degrees (frame 0) to 270 (frame 6).
		int frame = Math.min(6, Math.max(0, (int) ((world.plane.angle - 90) / 30)));
		batch.a(Assets.planeFrames[frame], world.plane.bounds.a, world.plane.bounds.b,
				world.plane.bounds.c, world.plane.bounds.d);
		batch.b();
	}
}
