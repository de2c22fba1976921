package dradedor.verticalflight;

/**
 * Callbacks the world raises during update().
 */
public interface GameEvents {
	
	/**
	 * Invoked when the plane hits a mine
	 */
	public void onReset();

	/**
	 * Not raised by GameWorld.update().
	 */
	public void onCrash();
	
	/**
	 * Raised once per coin, on first contact only.
	 */
	public void onCoinCollected();

}
