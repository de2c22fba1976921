package dradedor.verticalflight;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands the game's requests to the platform: an address is opened in the browser.
 */
final class GameInitializer implements Callback {
	final Activity activity;

	GameInitializer(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void deliver(String value) {
		// The value is parsed as given and opened with ACTION_VIEW, so the activity must still be
		// alive.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
	}
}
