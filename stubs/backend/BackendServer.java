/*
 * Stand-in for the app's backend server (the HTTP API that api.ApiService describes), which cannot be had.
 * A small working replacement that tests and the start command run on this machine: it stores what it is
 * sent and computes its answers. The remote settings come from the data file backend/settings.json.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    private final HttpServer server;
    private final Gson gson = new Gson();
    /** Registered devices by user id, with the body they were registered with. */
    public final Map<String, JsonObject> users = Collections.synchronizedMap(new HashMap<>());
    /** Device ids whose purchase the backend has recorded. */
    public final Set<String> paidDevices = Collections.synchronizedSet(new HashSet<>());
    /** Session log entries ("entry" or "exit" with the user id), ad reports and support requests, in order. */
    public final List<JsonObject> sessionLogs = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> adsShown = Collections.synchronizedList(new ArrayList<>());
    public final List<JsonObject> supportRequests = Collections.synchronizedList(new ArrayList<>());
    /** The remote settings served to the app, read from settings.json; an operator (or a test) may change them. */
    public final JsonObject settings;

    private BackendServer(HttpServer server) {
        this.server = server;
        try (InputStream in = BackendServer.class.getResourceAsStream("settings.json")) {
            settings = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server on the loopback interface; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http);
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    /** The base URL to give the app (system property api.base.url). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Records a purchase for a device, as the store's server would after a real payment. */
    public void markPaid(String deviceId) {
        paidDevices.add(deviceId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/images/") || path.startsWith("/scripts/")) {
            serveFile(exchange, path.substring(1));
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject answer;
        try {
            answer = answer(exchange.getRequestMethod(), path, body);
        } catch (RuntimeException e) {
            answer = null;
        }
        byte[] bytes = (answer == null ? "{\"success\":false,\"message\":\"bad request\"}" : gson.toJson(answer))
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 400 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The home shortcuts' icons and the site scripts, shipped beside the settings. */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(name); OutputStream out = exchange.getResponseBody()) {
            byte[] bytes = in == null ? new byte[0] : in.readAllBytes();
            exchange.getResponseHeaders().add("Content-Type", name.endsWith(".js") ? "text/javascript" : "image/png");
            exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            out.write(bytes);
        }
    }

    private JsonObject answer(String method, String path, String body) {
        String[] parts = path.replaceAll("^/+|/+$", "").split("/");
        if (method.equals("GET") && path.equals("/settings")) {
            return reply("settings", settings());
        }
        if (method.equals("POST") && path.equals("/users")) {
            return reply("user created", new com.google.gson.JsonPrimitive(createUser(object(body))));
        }
        if (method.equals("GET") && parts.length == 2 && parts[0].equals("users")) {
            JsonArray data = new JsonArray();
            if (users.containsKey(parts[1])) data.add(user(parts[1]));
            return reply("user", data);
        }
        if (method.equals("GET") && parts.length == 2 && parts[0].equals("devices")) {
            JsonArray data = new JsonArray();
            if (paidDevices.contains(parts[1])) {
                JsonObject purchase = new JsonObject();
                purchase.addProperty("udId", userOfDevice(parts[1]));
                purchase.addProperty("device_id", parts[1]);
                purchase.addProperty("isPurchased", true);
                data.add(purchase);
            }
            return reply("device", data);
        }
        if (method.equals("POST") && parts.length == 2 && parts[0].equals("logs")) {
            JsonObject log = object(body);
            log.addProperty("kind", parts[1]);
            sessionLogs.add(log);
            return reply("logged", null);
        }
        if (method.equals("POST") && path.equals("/ads/shown")) {
            adsShown.add(object(body));
            return reply("recorded", null);
        }
        if (method.equals("POST") && path.equals("/purchases")) {
            JsonObject purchase = object(body);
            return paidDevices.contains(purchase.get("device_id").getAsString()) ? reply("purchase recorded", null) : null;
        }
        if (method.equals("POST") && path.equals("/support")) {
            JsonObject request = object(body);
            if (!request.has("details") || request.get("details").getAsString().trim().isEmpty()) return null;
            supportRequests.add(request);
            return reply("Thank you for your feedback", null);
        }
        if (method.equals("POST") && path.equals("/videos")) {
            JsonObject request = object(body);
            return reply("videos", variants(request.get("url").getAsString(), request.get("manifest").getAsString()));
        }
        return null;
    }

    private String createUser(JsonObject device) {
        String udId = device.has("udId") && users.containsKey(device.get("udId").getAsString())
                ? device.get("udId").getAsString() : UUID.randomUUID().toString();
        users.put(udId, device);
        return udId;
    }

    private JsonObject user(String udId) {
        JsonObject user = new JsonObject();
        JsonObject device = users.get(udId);
        user.addProperty("udId", udId);
        if (device.has("device_id")) user.add("device_id", device.get("device_id"));
        user.addProperty("isPurchased", device.has("device_id") && paidDevices.contains(device.get("device_id").getAsString()));
        return user;
    }

    private String userOfDevice(String deviceId) {
        synchronized (users) {
            for (Map.Entry<String, JsonObject> entry : users.entrySet()) {
                JsonElement id = entry.getValue().get("device_id");
                if (id != null && id.getAsString().equals(deviceId)) return entry.getKey();
            }
        }
        return null;
    }

    /** The variants of a master playlist, their URIs resolved against the master's URL; a media playlist is its own. */
    static JsonArray variants(String masterUrl, String manifest) {
        URI base = URI.create(masterUrl);
        Map<String, String> audioByGroup = new HashMap<>();
        JsonArray variants = new JsonArray();
        String[] lines = manifest.split("\\r?\\n");
        for (String line : lines) {
            if (line.startsWith("#EXT-X-MEDIA:")) {
                Map<String, String> attributes = attributes(line);
                if ("AUDIO".equals(attributes.get("TYPE")) && attributes.containsKey("URI")
                        && !audioByGroup.containsKey(attributes.get("GROUP-ID"))) {
                    audioByGroup.put(attributes.get("GROUP-ID"), base.resolve(attributes.get("URI")).toString());
                }
            }
        }
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].startsWith("#EXT-X-STREAM-INF:")) continue;
            Map<String, String> attributes = attributes(lines[i]);
            int next = i + 1;
            while (next < lines.length && (lines[next].trim().isEmpty() || lines[next].startsWith("#"))) next++;
            if (next == lines.length) break;
            JsonObject variant = new JsonObject();
            variant.addProperty("playlistID", String.valueOf(variants.size() + 1));
            if (attributes.containsKey("BANDWIDTH")) variant.addProperty("bitrate", Integer.parseInt(attributes.get("BANDWIDTH")));
            String resolution = attributes.get("RESOLUTION");
            if (resolution != null && resolution.contains("x")) {
                variant.addProperty("width", Integer.parseInt(resolution.substring(0, resolution.indexOf('x'))));
                variant.addProperty("height", Integer.parseInt(resolution.substring(resolution.indexOf('x') + 1)));
            }
            variant.addProperty("uri", base.resolve(lines[next].trim()).toString());
            if (audioByGroup.containsKey(attributes.get("AUDIO"))) variant.addProperty("audioUrl", audioByGroup.get(attributes.get("AUDIO")));
            variants.add(variant);
        }
        if (variants.size() == 0 && manifest.contains("#EXTINF")) {
            // a media playlist (segments, no variants) is its own single variant, with no separate audio
            JsonObject variant = new JsonObject();
            variant.addProperty("playlistID", "1");
            variant.addProperty("uri", base.normalize().toString());
            variants.add(variant);
        }
        return variants;
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> attributes = new HashMap<>();
        Matcher matcher = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (matcher.find()) attributes.put(matcher.group(1), matcher.group(2).replace("\"", ""));
        return attributes;
    }

    /** The settings with the shortcut icons' and site scripts' paths made URLs on this server. */
    private JsonElement settings() {
        JsonObject served = settings.deepCopy();
        for (JsonElement home : served.getAsJsonArray("home_screen_data")) {
            JsonObject model = home.getAsJsonObject();
            model.addProperty("image", baseUrl() + model.get("image").getAsString());
        }
        for (JsonElement script : served.getAsJsonArray("script")) {
            JsonObject model = script.getAsJsonObject();
            model.addProperty("scriptUrl", baseUrl() + model.get("scriptUrl").getAsString());
        }
        return served;
    }

    private JsonObject reply(String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        reply.addProperty("message", message);
        if (data != null) reply.add("data", data);
        return reply;
    }

    private static JsonObject object(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }
}
