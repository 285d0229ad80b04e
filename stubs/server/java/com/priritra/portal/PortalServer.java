/*
 * Stand-in portal server. The app's real portal server can't be had, so this small replacement
 * answers the interfaces the app's jobs call, on the JDK's com.sun.net.httpserver: it reads one
 * portal's data from portal.json beside it, pages lists, keeps what is posted (comments, supplies,
 * products, members, uploaded images) in memory, serves images under /images/ and /upload/, and
 * answers a status other than "0" with a message for wrong input. A request for another portal
 * id than the data's is refused.
 */
package com.priritra.portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PortalServer {

	/** Rows a list page holds. */
	public static final int PAGE_SIZE = 2;

	/** One request: its form fields and its uploaded files. */
	public static final class Request {
		public final Map<String, String> params = new HashMap<String, String>();
		public final Map<String, byte[]> files = new HashMap<String, byte[]>();

		public String get(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public int page() {
			try {
				return Math.max(1, Integer.parseInt(get("page")));
			} catch (NumberFormatException e) {
				return 1;
			}
		}
	}

	/** Answers one interface: the reply's JSON, made by ok(...) or error(...). */
	public interface Api {
		JsonObject answer(Request request);
	}

	private final HttpServer server;
	private final Map<String, Api> apis = new ConcurrentHashMap<String, Api>();
	private final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();
	/** The portal's data; posted rows are added to its lists. */
	public final JsonObject data;

	public PortalServer(int port) throws IOException {
		InputStream in = PortalServer.class.getResourceAsStream("/portal.json");
		data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		in.close();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
		PortalApis.register(this);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The address the app's portal.url takes. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void handle(String interfaceName, Api api) {
		apis.put(interfaceName, api);
	}

	public static JsonObject ok(String message, JsonElement data) {
		JsonObject reply = new JsonObject();
		reply.addProperty("status", "0");
		reply.addProperty("message", message);
		if (data != null) {
			reply.add("data", data);
		}
		return reply;
	}

	public static JsonObject error(String message) {
		JsonObject reply = new JsonObject();
		reply.addProperty("status", "1");
		reply.addProperty("message", message);
		return reply;
	}

	/** The rows of the given page, PAGE_SIZE a page. */
	public static JsonArray page(JsonArray rows, int page) {
		JsonArray result = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i < rows.size() && i < page * PAGE_SIZE; i++) {
			result.add(rows.get(i));
		}
		return result;
	}

	/** The rows whose field equals value. */
	public static JsonArray filter(JsonArray rows, String field, String value) {
		JsonArray result = new JsonArray();
		for (JsonElement row : rows) {
			JsonElement v = row.getAsJsonObject().get(field);
			if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
				result.add(row);
			}
		}
		return result;
	}

	/** The first row whose field equals value, or null. */
	public static JsonObject find(JsonArray rows, String field, String value) {
		JsonArray found = filter(rows, field, value);
		return found.size() == 0 ? null : found.get(0).getAsJsonObject();
	}

	public JsonArray list(String name) {
		return data.getAsJsonArray(name);
	}

	/** Keeps an uploaded image and gives the address it is served at. */
	public String keepUpload(byte[] image) {
		String name = "u" + (uploads.size() + 1) + ".jpg";
		uploads.put(name, image);
		return url() + "upload/" + name;
	}

	/** A new id for a posted row of the list. */
	public String nextId(String listName) {
		return String.valueOf(1000 + list(listName).size());
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.startsWith("/images/")) {
				InputStream in = PortalServer.class.getResourceAsStream(path);
				send(exchange, 200, "image/png", in == null ? null : in.readAllBytes());
			} else if (path.startsWith("/upload/")) {
				send(exchange, 200, "image/jpeg", uploads.get(path.substring(8)));
			} else {
				Request request = parse(exchange);
				Api api = apis.get(path.substring(1));
				JsonObject reply;
				if (api == null) {
					reply = null;
				} else if (!data.get("appUserId").getAsString().equals(request.get("appUserId"))) {
					reply = error("未知的门户：" + request.get("appUserId"));
				} else {
					reply = api.answer(request);
				}
				// Addresses in the data start with {base}, this server's own address.
				send(exchange, 200, "application/json; charset=utf-8", reply == null ? null
						: reply.toString().replace("{base}", url()).getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		if (body == null) {
			status = 404;
			body = new byte[0];
		}
		exchange.getResponseHeaders().add("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Reads the query string and a urlencoded or multipart body. */
	private static Request parse(HttpExchange exchange) throws IOException {
		Request request = new Request();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			parseForm(query, request);
		}
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8), request);
		}
		return request;
	}

	private static void parseForm(String form, Request request) {
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				request.params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static void parseMultipart(byte[] body, String boundary, Request request) {
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int partStart = start + delimiter.length + 2;
			int next = indexOf(body, delimiter, partStart);
			if (next < 0) {
				break;
			}
			byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
			int headerEnd = indexOf(body, crlf2, partStart);
			String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			content.write(body, headerEnd + 4, next - 2 - (headerEnd + 4));
			String name = headers.replaceAll("(?s).*; name=\"([^\"]*)\".*", "$1");
			if (headers.contains("filename=")) {
				request.files.put(name, content.toByteArray());
			} else {
				request.params.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
			}
			start = next;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
