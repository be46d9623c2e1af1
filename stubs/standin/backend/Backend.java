/*
 * Stand-in for the app's backend (the *.example hosts), which can't be had here: a small HTTP server
 * on loopback. start() sets the JVM's http proxy setting to it, which OkHttp and HttpURLConnection
 * honour, so every http host the app names reaches it without a change to the app's code.
 * It keeps what is posted to it and answers from that (through the routes each part adds) and from
 * the data file it ships (backend-data.json: path -> answer). The pictures it ships (images.json:
 * path -> PNG in base64) it answers as image/png, and a zip shipped there as application/zip; so too
 * the pictures a route keeps from an upload (keepPicture). A multipart request's text parts come as
 * parameters and its file parts as files.
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Backend {

    /** One endpoint: answers a request, from what was posted before and from the data file. */
    public interface Route {
        String answer(Request request, Backend backend);
    }

    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        /** Query and form parameters together. */
        public final Map<String, String> params;
        public final String body;
        /** The file parts of a multipart request, by part name. */
        public final Map<String, byte[]> files;

        Request(String method, String host, String path, Map<String, String> params, String body, Map<String, byte[]> files) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.params = params;
            this.body = body;
            this.files = files;
        }
    }

    private static Backend running;

    private final HttpServer server;
    private final JsonObject data;
    private final JsonObject images;
    /** The pictures kept from uploads, by path. */
    private final Map<String, byte[]> kept = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, List<Request>> posted = new ConcurrentHashMap<>();

    private Backend(HttpServer server, JsonObject data) throws IOException {
        this.server = server;
        this.data = data;
        this.images = json("images.json");
    }

    /** Starts the server once per JVM on a free loopback port and points the http proxy at it. */
    public static synchronized Backend start() {
        if (running != null) {
            running.pointProxy();
            return running;
        }
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            Backend backend = new Backend(server, loadData());
            server.createContext("/", backend::handle);
            Routes.register(backend);
            server.start();
            backend.pointProxy();
            running = backend;
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    private void pointProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Adds or replaces the endpoint at this path (any host). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** What was posted to this path so far, oldest first. */
    public List<Request> posted(String path) {
        List<Request> list = posted.get(path);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The data file's answer for this path, or null. */
    public JsonElement data(String path) {
        return data.get(path);
    }

    /** Answers this picture (PNG or JPEG) at this path from now on. */
    public void keepPicture(String path, byte[] picture) {
        kept.put(path, picture);
    }

    private static JsonObject loadData() throws IOException {
        return json("backend-data.json");
    }

    /** A JSON data file shipped beside this class (a part may ship its own), or an empty object. */
    public static JsonObject json(String resource) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream(resource)) {
            if (in == null) {
                return new JsonObject();
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        parseParams(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseParams(body, params);
        } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            parseParts(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), host, path, params, body, files);
        if ("POST".equals(request.method)) {
            posted.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(request);
        }
        Route route = routes.get(path);
        String answer = route != null ? route.answer(request, this)
                : data.has(path) ? data.get(path).toString() : null;
        byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        String contentType = "application/json; charset=utf-8";
        if (route == null && kept.containsKey(path)) {
            answer = "";
            bytes = kept.get(path);
            contentType = path.endsWith(".jpg") ? "image/jpeg" : "image/png";
        } else if (route == null && images.has(path)) {
            answer = "";
            bytes = Base64.getDecoder().decode(images.get(path).getAsString());
            contentType = path.endsWith(".zip") ? "application/zip" : "image/png";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // No kept-alive connections: a client's pool would otherwise send later requests for the
        // same host here even after the http proxy setting points elsewhere.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parts of a multipart body: those with a file name into files, the rest into params. */
    private static void parseParts(byte[] raw, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        // ISO-8859-1 keeps one char per byte, so the file parts come back byte for byte
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            byte[] content = part.substring(head + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0))
                    .getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, head).contains("filename=")) files.put(name.group(1), content);
            else params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
