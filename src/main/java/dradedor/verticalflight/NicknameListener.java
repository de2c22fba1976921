/*
 * Receives text typed into an input dialog and stores it as the menu screen's playerName.
 */
package dradedor.verticalflight;

final class NicknameListener implements com.badlogic.gdx.Input.TextInputListener
{
	final MenuScreen screen;

	NicknameListener(MenuScreen menuScreen)
	{
		this.screen = menuScreen;
	}

	@Override
	public final void input(String text)
	{
		this.screen.playerName = text;
	}
}
