package dradedor.verticalflight;

public final class GameScreen extends Game{

	boolean started = true;
	
	GameScreen(String deviceId, Callback callback) {
		super(deviceId, callback);
	}

	@Override
	public final void create() {
		
		// Progress is loaded first so the check below sees the stored id.
		GameProgress.load();
		if(GameProgress.deviceId.compareTo("") == 0) {
			// Stores an id only when the saved one is empty, then persists it once.
			GameProgress.deviceId = deviceId;
			GameProgress.save();
		}
		// Assets load before super.create(), so the first screen can draw and play from them.
		Assets.loadAll();
		super.create();
		
	}

	@Override
	public final BaseScreen createFirstScreen() {
		// The menu is the first screen shown.
		return new MenuScreen(this);
	}

}
