/*
 * Stand-in for the shop's backend (the real server can't be had here). A small HTTP server on
 * loopback that answers the endpoints the app's jobs call, in the ResponseModel shape the app
 * parses, and keeps what the app posts in memory (Store), so later calls return it.
 * App points AppUrls at it when the system property "uubaoku.server" holds its base URL.
 * Each module registers its endpoints in its own routes class (routes/<Module>Routes.register()).
 */
package com.obdenix.uubaoku.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {
    public static final String PROPERTY = "uubaoku.server";
    private static final String[] MODULES = {"Core", "Newmain", "Goods", "Order", "Group", "Catering",
            "Chat", "Recommend", "Freeprobation", "Capitalaccount", "My", "Xiukeshop", "Livestream"};
    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();
    private static final Map<String, Route> PREFIX_ROUTES = new ConcurrentHashMap<>();
    // seed.json's numbers are read as doubles: whole ones go out as whole numbers (1, not 1.0)
    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .registerTypeAdapter(Double.class, (com.google.gson.JsonSerializer<Double>) (d, type, c) ->
                    new com.google.gson.JsonPrimitive(d == Math.rint(d) && !d.isInfinite() ? (Number) d.longValue() : d))
            .create();
    private static HttpServer server;
    private static String baseUrl;

    private StubServer() {
    }

    /** Held while a route answers, one at a time: a test that reads the Store under it sees no route half-done. */
    public static final java.util.concurrent.locks.ReentrantLock ANSWERING = new java.util.concurrent.locks.ReentrantLock();

    /** Answers one request; params holds the query and form fields. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** Starts the server once, registers every module's routes and sets the "uubaoku.server" property. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            for (String module : MODULES) {
                try {
                    Class.forName("com.obdenix.uubaoku.stubserver.routes." + module + "Routes")
                            .getMethod("register").invoke(null);
                } catch (ClassNotFoundException ignored) {
                    // that module has no routes class
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(module + "Routes.register failed", e);
                }
            }
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::serve);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        System.setProperty(PROPERTY, baseUrl);
        return baseUrl;
    }

    /** Registers an endpoint by its path as the api interfaces write it (leading "/" and case ignored). */
    public static void route(String path, Route route) {
        ROUTES.put(key(path), route);
    }

    /** Registers an endpoint for every path that starts with prefix (uploads by object key). */
    public static void routePrefix(String prefix, Route route) {
        PREFIX_ROUTES.put(key(prefix), route);
    }

    private static String key(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.toLowerCase(Locale.ROOT);
    }

    private static void serve(HttpExchange ex) throws IOException {
        // An OSS upload's request line is "PUT //<object key>", whose first folder reads as a URI authority.
        java.net.URI uri = ex.getRequestURI();
        String path = uri.getRawAuthority() == null ? uri.getPath() : "/" + uri.getRawAuthority() + uri.getPath();
        Req req = new Req(ex.getRequestMethod(), path, read(ex.getRequestBody()));
        parse(ex.getRequestURI().getRawQuery(), req.params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.contains("form-urlencoded")) {
            parse(req.body, req.params);
        }
        Route route = ROUTES.get(key(req.path));
        for (Map.Entry<String, Route> e : PREFIX_ROUTES.entrySet()) {
            if (route == null && key(req.path).startsWith(e.getKey())) {
                route = e.getValue();
            }
        }
        Object answer;
        int httpCode = 200;
        if (route == null) {
            httpCode = 404;
            answer = Req.fail("no stand-in route for " + req.path);
            System.err.println("stand-in server: no route for " + req.path);
        } else {
            ANSWERING.lock();
            try {
                answer = route.handle(req);
            } catch (Exception e) {
                httpCode = 500;
                new Exception("stand-in server: " + req.path, e).printStackTrace();
                answer = Req.fail(String.valueOf(e));
            } finally {
                ANSWERING.unlock();
            }
        }
        byte[] out;
        if (answer instanceof byte[]) { // a route answering bytes serves a picture (PNG)
            out = (byte[]) answer;
        } else {
            String json;
            try {
                json = answer instanceof String ? (String) answer : GSON.toJson(answer);
            } catch (RuntimeException e) { // an answer Gson can't write (a JDK-internal map): a refusal, not a dropped connection
                httpCode = 500;
                new Exception("stand-in server: " + req.path, e).printStackTrace();
                json = GSON.toJson(Req.fail(String.valueOf(e)));
            }
            out = json.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpCode, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** One request: method, path, body and its fields (query and form, by their names as sent). */
    public static final class Req {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> params = new LinkedHashMap<>();

        Req(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        /** A field by name, ignoring case; def when absent. */
        public String param(String name, String def) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return def;
        }

        public String param(String name) {
            return param(name, null);
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The answer the app reads as success (ResponseModel: status 1, code 0). */
        public static Map<String, Object> ok(Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", 1);
            m.put("code", 0);
            m.put("message", "成功");
            m.put("data", data);
            return m;
        }

        /** A refusal the app shows as a message (status 0). */
        public static Map<String, Object> fail(String message) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", 0);
            m.put("code", 1);
            m.put("message", message);
            return m;
        }
    }
}
