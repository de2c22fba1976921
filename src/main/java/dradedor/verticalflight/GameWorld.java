/*
 * Runs one level's simulation. The constructor reads the level file into obstacles and builds the
 * Glider, and update advances the plane, moves and prunes obstacles, tests collisions and sets
 * state to RUNNING, LEVELCOMPLETE or GAMEOVER. stage and level are static, so the most recently
 * built world sets them for every reader, WorldView included. Collision outcomes go out through
 * the GameEvents listener and Assets.playMusic.
 */
package dradedor.verticalflight;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class GameWorld {
	public static int stage;
	public static int level;
	
	public static final com.badlogic.gdx.b.f gravity = new com.badlogic.gdx.b.f(0, -12);
	
	/**
	 * Per-coin deductions, indexed by coinCounter - 43210 after the increment.
	 */
	public static final String[] scoreSteps = {"0","1000","1500","2500"};

	public final Glider plane;

	public Ground goalZone;
	
	public float scoreOffset = 0;

	/**
	 * Starts at the 43210 base, and update counts coins only while coinCounter - 43210 is 0 to 2,
	 * so it stops at 43213.
	 */
	public int coinCounter = 43210;
	
	public float scoreOffsetFloat = 43210;
	
	public float[][] terrain;
	
	public final GameEvents listener;
	public final List<Obstacle> obstacles;
	public final Random random;

	static public final int RUNNING = 0;
	static public final int LEVELCOMPLETE = 1;
	static public final int GAMEOVER = 2;
	public int state;
	
	public LevelLoader levelData;

	public float previousY;
	
	public GameWorld(GameEvents listener, int stage, int level){
		GameWorld.stage = stage;
		GameWorld.level = level;
		this.obstacles = new ArrayList<>();
		this.listener = listener;
		this.random = new Random();
		this.loadLevel();
		// Built after loadLevel, because the Glider takes the track length plus 0.1 from
		// levelData.
		this.plane = new Glider(this.levelData.getTrackLength() + 0.1f);
		this.previousY = this.plane.position.b;
		
		// A level file that fails to load starts the world in GAMEOVER with no obstacles.
		if(levelData.isFailed()){
			this.state = GAMEOVER;
		}else{
			this.state = RUNNING;
		}
	}
	
	private void loadLevel(){
		// Stage 2, level 3 reads "2/level3.txt".
		levelData = new LevelLoader(stage+"/level"+level+".txt");
		// Each terrain row gives the kind, cast to int, then four floats, passed in row order to
		// Obstacle.
		if(!levelData.isFailed()) {
			terrain = levelData.getData();
			for (int i = 0; i < terrain.length; i++) {
				Obstacle obs = new Obstacle(
						(int)terrain[i][0],
						terrain[i][1],
						terrain[i][2],
						terrain[i][3],
						terrain[i][4]);
				this.obstacles.add(obs);
			}
		}
		
		// goalZone is created even when loading fails.
		this.goalZone = new Ground();
	}
	

	/**
	 * Update the game world
	 * @param deltaTime Time interval in seconds
	 * @param tilt Device tilt angle
	 */
	public final void update(float deltaTime, float tilt){		
		// Captured before any movement, for the fall check at the end.
		this.previousY = this.plane.position.b;
		// Plane phase: 0 while climbing, 1 while descending, 2 after hitting a mine
		// Check if the plane has fallen below ground and reset if required
		if (plane.phase != 2 && plane.position.b <= 0.5f) {
			// Relaunches upward and restarts the climb phase, unless a mine was hit.
			this.plane.velocity.b = 11f;
			this.plane.phase = 0;
			this.plane.phaseTime = 0;
		}
		
		// Eases angle toward tilt: at 60 updates a second deltaTime*6 is 0.1, so going from 0
		// toward a tilt of 30 gives 3.
		this.plane.angle = this.plane.angle + (tilt - this.plane.angle) * deltaTime * 6;
		
		//Update plane velocity
		this.plane.velocity.a(8 * (float)Math.sin(Math.toRadians(this.plane.angle)) / 1.5f, 8 * (float)Math.cos(Math.toRadians(this.plane.angle)));
		this.plane.position.b(this.plane.velocity.a * deltaTime, this.plane.velocity.b * deltaTime);
		this.plane.bounds.a = this.plane.position.a - this.plane.bounds.c / 2;
		this.plane.bounds.b = this.plane.position.b - this.plane.bounds.d / 2;

		if (this.plane.velocity.b > 0 && this.plane.phase != 2 && this.plane.phase != 0) {
			this.plane.phase = 0;
			this.plane.phaseTime = 0;
		}
		if (this.plane.velocity.b < 0 && this.plane.phase != 2 && this.plane.phase != 1) {
			this.plane.phase = 1;
			this.plane.phaseTime = 0;
		}

		// Wraps position.a across the 0 to 12 range: below 0 it jumps to 12, above 12 it jumps to
		// 0.
		if (this.plane.position.a < 0) {
			this.plane.position.a = 12;
		}
		if (this.plane.position.a > 12) {
			this.plane.position.a = 0;
		}

		// Counts seconds spent in the current phase.
		this.plane.phaseTime = this.plane.phaseTime + deltaTime;

		int len = obstacles.size();
		for (int i = 0; i < len; i++) {
			Obstacle obstacle = obstacles.get(i);
			// Kind 10 moves sideways and bounces between x = 1 and x = 11
			if (obstacle.kind == 10) {
				obstacle.position.b(obstacle.velocity.a * deltaTime, 0);
				// The bounds sit 1 below position on both axes.
				obstacle.bounds.a = obstacle.position.a - 1;
				obstacle.bounds.b = obstacle.position.b - 1;

				if (obstacle.position.a < 1) {
					obstacle.velocity.a = -obstacle.velocity.a;
					obstacle.position.a = 1;
				}
				if (obstacle.position.a > 11) {
					obstacle.velocity.a = -obstacle.velocity.a;
					obstacle.position.a = 11;
				}
			}

			obstacle.elapsed += deltaTime;
			if(obstacle.frame == 1 && obstacle.elapsed > 0.1f){
				// Removal shifts later items down, so i steps back and len is refreshed to visit
				// the item that took this slot; a coin goes 0.1 seconds after it was collected.
				obstacles.remove(obstacle);
				len = obstacles.size();
				i--;
			}
		}

		if (plane.phase != 2) {
			int rLen  = obstacles.size();
			for (int i = 0; i < rLen; i++) {
				Obstacle obstacle = obstacles.get(i);
				// True when plane.position lies inside the obstacle's bounds, edges included.
				if (obstacle.bounds.a <= plane.position.a && obstacle.bounds.a + obstacle.bounds.c >= plane.position.a && obstacle.bounds.b <= plane.position.b && obstacle.bounds.b + obstacle.bounds.d >= plane.position.b) {
					switch(obstacle.kind) {
					//mine
					case 1:
						plane.velocity.a(0,0);
						// Phase 2 stops later resets and phase changes.
						plane.phase = 2;
						plane.phaseTime = 0;
						state = GAMEOVER;
						listener.onReset();
						Assets.playMusic(Assets.pauseMusic);
						break;
					case 2:
						// frame 1 marks a coin already taken, so each coin scores once.
						if (obstacle.frame != 1) {
							obstacle.frame = 1; // coin collected
							obstacle.elapsed = 0;
							obstacle.velocity.a = 0;
							listener.onCoinCollected();
							if (coinCounter - 43210 >= 0 && coinCounter - 43210 <= 2) {
								coinCounter++;
								// After three coins scoreOffset reads -1000, -2500, then -5000,
								// and scoreOffsetFloat reads 42210, 40710, then 38210.
								scoreOffset -= Float.parseFloat(scoreSteps[coinCounter - 43210]);
								scoreOffsetFloat -= Float.parseFloat(scoreSteps[coinCounter - 43210]);
								}
							}
						break;
					}
				}
			}
			
			// Overlap test of the plane's and goalZone's bounds with strict comparisons, so edges
			// that only touch do not count.
			if (this.goalZone.bounds.a < this.plane.bounds.a + this.plane.bounds.c &&
					this.goalZone.bounds.a + this.goalZone.bounds.c > this.plane.bounds.a &&
					this.goalZone.bounds.b < this.plane.bounds.b + this.plane.bounds.d &&
					this.goalZone.bounds.b + this.goalZone.bounds.d > this.plane.bounds.b){

				state = LEVELCOMPLETE;

				Assets.playMusic(Assets.levelMusic[0]);
			}
		}
		
		
		
		// A drop of more than 7.5 in plane.position.b during one update ends the game.
		if(this.previousY - 7.5f > this.plane.position.b)
			this.state = GAMEOVER;
	}
	
}
