/*
 * Android entry activity: passes the device's ANDROID_ID, and a GameInitializer built on this
 * activity as the Callback, into the GameScreen it starts.
 */
package dradedor.verticalflight;

import android.os.Bundle;
import android.provider.Settings;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class VerticalFlightAndroid extends AndroidApplication {
	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameInitializer initializer = new GameInitializer(this);
		
		String deviceId = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
		final GameScreen game = new GameScreen(deviceId, initializer);
        initialize(game);
	}
	
}
