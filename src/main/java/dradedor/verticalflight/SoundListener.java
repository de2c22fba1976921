/*
 * Maps three GameEvents callbacks to one Assets sound each: crash, button and star.
 */
package dradedor.verticalflight;

final class SoundListener implements GameEvents {
	final AdHost host;
	
	SoundListener(AdHost host) {
		this.host = host;
	}
	
	@Override
	public final void onCrash() {
		Assets.playSfx( Assets.crashSound);
	}

	@Override
	public final void onReset() {
		Assets.playSfx(Assets.buttonSound);
	}

	@Override
	public final void onCoinCollected() {
		Assets.playSfx(Assets.starSound);
	}
}
