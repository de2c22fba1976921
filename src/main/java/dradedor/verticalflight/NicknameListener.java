package dradedor.verticalflight;

final class NicknameListener implements com.badlogic.gdx.j
{
	final MenuScreen screen;

	NicknameListener(MenuScreen menuScreen)
	{
		this.screen = menuScreen;
	}

	@Override
	public final void a(String text)
	{
		this.screen.playerName = text;
	}
}
