package scoreserver;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the game's score server, which can't be had: it keeps users and their best times in
 * memory and answers the game's three requests to verticalFlight/HighScores.php. The game reaches
 * it as an HTTP proxy on 127.0.0.1 (http.proxyHost and http.proxyPort). Run it with
 * {@code java stubs/scoreserver/ScoreServer.java PORT}.
 */
public final class ScoreServer {
	/** User id by device id. */
	final Map<String, String> users = new HashMap<>();
	/** 36 best times by user id, stage 1 levels 1 to 9 first; 0 means none. */
	final Map<String, int[]> times = new HashMap<>();

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	public static HttpServer start(int port) throws IOException {
		ScoreServer scores = new ScoreServer();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/verticalFlight/HighScores.php", scores::handle);
		server.start();
		return server;
	}

	synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
			int eq = pair.indexOf('=');
			query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		String reply = answer(query);
		byte[] body = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(reply == null ? 403 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The reply's lines, or null for a request whose check does not match. */
	String answer(Map<String, String> query) {
		String op = query.get("op"), check = query.get("check");
		if ("4".equals(op)) {
			String device = query.get("android_id");
			if (!check.equals(md5(device + "VF" + device)))
				return null;
			String user = users.computeIfAbsent(device, d -> String.valueOf(users.size() + 1));
			int[] best = times.computeIfAbsent(user, u -> new int[36]);
			StringBuilder reply = new StringBuilder(md5(user + "VF" + user) + "\n" + user + "\n1\n");
			int sum = 0;
			for (int time : best) {
				reply.append(time).append('\n');
				sum += time;
			}
			return reply.append(md5(sum + "0" + sum)).append('\n').toString();
		}
		String user = query.get("user_id"), track = query.get("track");
		int[] best = times.get(user);
		if (best == null || track.length() != 2)
			return null;
		int stage = track.charAt(0) - '0', level = track.charAt(1) - '0';
		int index = (stage - 1) * 9 + level - 1;
		if ("1".equals(op)) {
			if (!check.equals(md5((stage + level) + "VF" + user)))
				return null;
			int top = bestOfAll(index);
			int place = best[index] == 0 ? 0 : placeOf(best[index], index);
			return top + "\n" + place + "\n" + best[index] + "\n" + md5(top + "VF" + place) + "\n";
		}
		int time = Integer.parseInt(query.get("time_milis"));
		if (!"2".equals(op) || !check.equals(md5(user + "VF" + track + "VF" + time)))
			return null;
		if (best[index] != 0 && best[index] < time)
			return "0\n" + best[index] + "\n";
		best[index] = time;
		return placeOf(time, index) == 1 ? "2\n" : "1\n";
	}

	private int bestOfAll(int index) {
		int top = 0;
		for (int[] best : times.values())
			if (best[index] != 0 && (top == 0 || best[index] < top))
				top = best[index];
		return top;
	}

	/** 1 for the best time of all users, 2 behind one better time, and so on. */
	private int placeOf(int time, int index) {
		int place = 1;
		for (int[] best : times.values())
			if (best[index] != 0 && best[index] < time)
				place++;
		return place;
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
