package com.brarilin.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the app's REST server (AppConstants.apiServerUrl + "/api-rest/..."), for tests and
 * the start command. Plain com.sun.net.httpserver on this machine; state lives in memory, seeded
 * from a small JSON file (default {@link #SEED}), and every path is answered from that state and
 * what the app sent. Replies follow the app's entities: success is
 * {"jjk_result": ..., "jjk_resultMsg": ..., FLAG: true}; errors are HTTP 4xx with
 * {"resultCode": "JJK3N...", "resultMsg": ...}.
 */
public class ApiStandInServer {
    public static final String SEED = "stubs/com/brarilin/standin/seed.json";
    /** JSON name of the flag that BaseCommonResult.isSuccess() reads. */
    static final String FLAG = "jjk_success";
    static final Gson GSON = new Gson();

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    /** One request: what the app sent, and the signed-in user's state. */
    static class Call {
        String path;
        String tail;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JsonElement body;
        JsonObject user;

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int dflt) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        JsonArray list(String name) {
            if (!user.has(name)) {
                user.add(name, new JsonArray());
            }
            return user.getAsJsonArray(name);
        }
    }

    /** An error reply: HTTP status with the app's error body. */
    static class Fail extends Exception {
        final int status;
        final String code;

        Fail(int status, String code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    final JsonObject seed;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, String> vcodes = new HashMap<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, JsonObject> users = new HashMap<>();
    private final Random random = new Random();
    private final HttpServer http;
    private long seq = 1000;

    ApiStandInServer(int port, File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        AccountRoutes.register(this);
        ShopRoutes.register(this);
        BookRoutes.register(this);
        HealthRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api-rest/", this::serve);
        http.start();
    }

    public static ApiStandInServer start(int port) throws IOException {
        return new ApiStandInServer(port, new File(SEED));
    }

    public static ApiStandInServer start(int port, File seedFile) throws IOException {
        return new ApiStandInServer(port, seedFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The last SMS code made for this phone by account/vcode, or null. */
    public synchronized String vcode(String phone) {
        return vcodes.get(phone);
    }

    /** Serves until killed: {@code main(port [seed])}; port 0 takes a free one. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ApiStandInServer server = start(port, new File(args.length > 1 ? args[1] : SEED));
        System.out.println(server.port());
    }

    void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    static JsonObject ok(Object result) {
        JsonObject reply = new JsonObject();
        reply.add("jjk_result", GSON.toJsonTree(result));
        reply.addProperty("jjk_resultMsg", "成功");
        reply.addProperty(FLAG, true);
        return reply;
    }

    static JsonObject refused(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("jjk_resultMsg", msg);
        reply.addProperty(FLAG, false);
        return reply;
    }

    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < pairs.length; k += 2) {
            o.add((String) pairs[k], GSON.toJsonTree(pairs[k + 1]));
        }
        return o;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    static JsonArray page(JsonArray list, int start, int count) {
        JsonArray out = new JsonArray();
        for (int k = Math.max(start, 0); k < list.size() && out.size() < count; k++) {
            out.add(list.get(k));
        }
        return out;
    }

    /** Copies every member of one JSON object into another. */
    static void putAll(JsonObject target, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            target.add(e.getKey(), e.getValue());
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            Call c = read(ex);
            synchronized (this) {
                reply = GSON.toJsonTree(dispatch(c));
            }
        } catch (Fail f) {
            status = f.status;
            reply = obj("resultCode", f.code, "resultMsg", f.getMessage());
        } catch (Exception e) {
            status = 500;
            reply = obj("resultCode", "JJK3N1002", "resultMsg", String.valueOf(e));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Call c) throws Exception {
        Handler h = routes.get(c.path);
        if (h == null && c.path.lastIndexOf('/') > 0) {
            c.tail = c.path.substring(c.path.lastIndexOf('/') + 1);
            h = routes.get(c.path.substring(0, c.path.lastIndexOf('/') + 1));
        }
        if (h == null) {
            throw new Fail(404, "JJK3N1005", "no such path: " + c.path);
        }
        if (!AccountRoutes.OPEN.contains(c.path)) {
            if (!c.headers.containsKey("authorization")) {
                throw new Fail(400, "JJK3N1004", "MISSING_HEADER");
            }
            c.user = tokens.get(c.headers.get("authorization"));
            if (c.user == null) {
                throw new Fail(401, "JJK3N2002", "INVALID_TOKEN");
            }
        }
        return h.handle(c);
    }

    private static Call read(HttpExchange ex) throws IOException {
        Call c = new Call();
        c.path = ex.getRequestURI().getPath().substring("/api-rest/".length());
        for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
            c.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        form(c, ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = c.headers.getOrDefault("content-type", "");
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            multipart(c, raw, type.substring(type.indexOf("boundary=") + 9));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(c, text);
        } else if (!text.trim().isEmpty()) {
            c.body = JsonParser.parseString(text);
            if (c.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : c.body.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        c.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        }
        return c;
    }

    private static void form(Call c, String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                c.params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Text parts become params; a file part is kept by its file name only; a repeated name gets 1, 2, ... */
    private static void multipart(Call c, byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = between(head, "name=\"");
            String file = between(head, "filename=\"");
            String key = name;
            for (int n = 1; c.params.containsKey(key); n++) {
                key = name + n;
            }
            if (name != null) {
                c.params.put(key, file != null ? file
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf('"', i + start.length()));
    }
}
