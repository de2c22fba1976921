package dradedor.verticalflight;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Sends one GET request to the score server and returns the text of its reply.
 */
final class RequestTask implements Callable<String> {
	final String address;

	RequestTask(String address) {
		this.address = address;
	}

	@Override
	public final String call() throws Exception {
		// An HTTP error status makes getInputStream throw, so call fails instead of returning the
		// error body.
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			connection.disconnect();
		}
	}
}
