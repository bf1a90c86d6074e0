/*
 * Stand-in for the ZC SDK's game server (not rebuilt here): a small HTTP server on 127.0.0.1
 * (JDK's com.sun.net.httpserver, ephemeral port). It checks each request's APPID, TIMESTAMP, NONCE
 * and SIGN (MD5 of the sorted parameters and the game key, as ZCHttpEngine signs) against the game
 * keys it was given, answers only the paths that ZCProxy asks, resolves the session token that the
 * sign-in page stand-in issued, keeps what it is sent and prints each request.
 * One server per JVM: start() starts it once (again on the same port after stop()).
 */
package com.ellelix.zcserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class ZCServer {

	private static HttpServer server;
	private static int port;
	private static final Map<String, String> games = new HashMap<>();        // APPID -> game key
	private static final Map<String, String> tokens = new HashMap<>();       // token -> account
	private static final Map<String, String> newestToken = new HashMap<>();  // account -> its newest token
	private static final Map<String, String> ids = new HashMap<>();          // account -> id
	private static final Map<String, List<Map<String, String>>> received = new HashMap<>();

	/** Registers a game (APPID and its key), starts the server if it is not running; returns its base URL. */
	public static synchronized String start(String appId, String appKey) {
		games.put(appId, appKey);
		if (server == null) {
			try {
				server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			server.createContext("/", ZCServer::handle);
			server.start();
			port = server.getAddress().getPort();
		}
		return "http://127.0.0.1:" + port + "/";
	}

	/** Stops listening (connections are refused until start() again). */
	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/** The sign-in page's side: signs the account in and returns its session token; older tokens of the account now conflict (422). */
	public static synchronized String signIn(String account) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, account);
		newestToken.put(account, token);
		if (!ids.containsKey(account)) {
			ids.put(account, String.valueOf(10001 + ids.size()));
		}
		return token;
	}

	/** The parameters of the accepted requests to a path (e.g. "game/role"), with "account" when signed in. */
	public static synchronized List<Map<String, String>> received(String path) {
		List<Map<String, String>> list = received.get(path);
		return list == null ? new ArrayList<Map<String, String>>() : new ArrayList<>(list);
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().substring(1);
		String method = ex.getRequestMethod();
		Map<String, String> params = new TreeMap<>();
		if ("POST".equals(method)) {
			parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
		} else {
			parse(ex.getRequestURI().getRawQuery(), params);
		}
		Object[] answer = answer(path, ex.getRequestHeaders(), params);
		String body = new Gson().toJson(answer[1]);
		System.out.println("ZCServer: " + method + " /" + path + " " + params + " -> " + answer[0] + " " + body);
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders((Integer) answer[0], bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static synchronized Object[] answer(String path, Headers h, Map<String, String> params) {
		String appId = h.getFirst("APPID");
		String timestamp = h.getFirst("TIMESTAMP");
		String nonce = h.getFirst("NONCE");
		String sign = h.getFirst("SIGN");
		if (appId == null || timestamp == null || nonce == null || sign == null) {
			return error(400, "缺少签名参数");
		}
		String key = games.get(appId);
		if (key == null) {
			return error(403, "APPID无效");
		}
		if (!timestamp.matches("\\d+") || nonce.isEmpty()) {
			return error(400, "TIMESTAMP或NONCE无效");
		}
		TreeMap<String, String> signed = new TreeMap<>(params);
		signed.put("APPID", appId);
		signed.put("NONCE", nonce);
		signed.put("TIMESTAMP", timestamp);
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : signed.entrySet()) {
			text.append('&').append(e.getKey()).append('=').append(e.getValue());
		}
		if (!md5(text.substring(1) + key).equalsIgnoreCase(sign)) {
			return error(403, "签名错误");
		}
		String auth = h.getFirst("Authorization");
		String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
		String account = tokens.get(token);
		if (account != null && !token.equals(newestToken.get(account))) {
			return error(422, "账号已在其他设备登录");
		}
		Map<String, Object> ok = new LinkedHashMap<>();
		switch (path) {
			case "auth/config":
				ok.put("app_id", appId);
				break;
			case "game/duration_report":
				break;
			case "user/info":
			case "game/role":
			case "game/signout":
				if (account == null) {
					return error(401, "未登录");
				}
				if (path.equals("user/info")) {
					ok.put("id", ids.get(account));
					ok.put("name", account);
				} else if (path.equals("game/signout")) {
					tokens.remove(token);
				}
				break;
			default:
				return error(404, "未知接口");
		}
		Map<String, String> kept = new TreeMap<>(params);
		if (account != null) {
			kept.put("account", account);
		}
		received.computeIfAbsent(path, p -> new ArrayList<>()).add(kept);
		return new Object[]{200, ok};
	}

	private static Object[] error(int code, String message) {
		Map<String, String> body = new HashMap<>();
		body.put("error", message);
		return new Object[]{code, body};
	}

	private static void parse(String query, Map<String, String> into) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	private static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				sb.append(String.format("%02X", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
