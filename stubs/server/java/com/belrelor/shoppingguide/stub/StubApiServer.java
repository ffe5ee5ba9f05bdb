package com.belrelor.shoppingguide.stub;

import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's API server: a JDK HttpServer on 127.0.0.1 (a free port) that answers
 * every route the app's ApiService calls by filtering, sorting and paging the data file
 * stub-data.json. Every request is a form POST to /api; the route travels in the parameter r and
 * every value is Base64 encoded, as RequestParamsHelper sends them. start() points the app at it
 * through the system property api.base.url.
 */
public class StubApiServer {

    private static HttpServer server;
    static JsonObject data;

    /** Starts the server (once) on a free loopback port with fresh data, and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            reset();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubApiServer::serve);
            server.start();
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
        return System.getProperty("api.base.url");
    }

    /** Stops the server; requests then fail until start() is called again. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Reloads the data file, dropping every change made by earlier requests. */
    public static synchronized void reset() {
        InputStream in = StubApiServer.class.getResourceAsStream("/stub-data.json");
        data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = readParams(exchange);
        JsonElement body;
        int code = 200;
        synchronized (StubApiServer.class) {
            body = route(params.get("r"), params);
        }
        if (body == null) {
            code = 404;
            body = error("unknown route " + params.get("r"));
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers one route, or null for a route this server does not know. */
    static JsonElement route(String r, Map<String, String> p) {
        if (r == null) {
            return null;
        }
        switch (r) {
            case "home/agg-class":
                return ok(data.get("categories"));
            case "home/hot-words":
                return ok(data.get("hot_words"));
            case "goods/list":
                return goodsList(p);
            case "home/pick":
                return pickList(p);
            case "home/float":
                return ok(data.get("float"));
            default:
                return null;
        }
    }

    static JsonObject ok(JsonElement payload) {
        JsonObject result = new JsonObject();
        result.addProperty("status", 0);
        result.add("data", payload);
        return result;
    }

    static JsonObject error(String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("status", 1);
        result.addProperty("msg", msg);
        return result;
    }

    /** One page (1-based, size items) of a list, with the total, as {list, page, total}. */
    static JsonObject page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            list.add(all.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("total", all.size());
        return result;
    }

    static int intParam(Map<String, String> p, String name, int fallback) {
        String value = p.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** Goods filtered by cid, keyword (in the title) and max_price, sorted (1 sales, 2 price), one page. */
    static JsonObject goodsList(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if ((!p.containsKey("cid") || g.get("cid").getAsString().equals(p.get("cid")))
                    && (!p.containsKey("keyword") || g.get("title").getAsString().contains(p.get("keyword")))
                    && (!p.containsKey("max_price") || g.get("price").getAsDouble() <= Double.parseDouble(p.get("max_price")))) {
                found.add(g);
            }
        }
        int sort = intParam(p, "sort", 0);
        if (sort == 1) {
            found.sort(Comparator.comparingInt((JsonObject g) -> g.get("sales").getAsInt()).reversed());
        } else if (sort == 2) {
            found.sort(Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()));
        }
        JsonArray all = new JsonArray();
        found.forEach(all::add);
        return ok(page(all, intParam(p, "page", 1), intParam(p, "size", 10)));
    }

    private static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(buffer.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** The goods named in "pick", in that order, one page. */
    static JsonObject pickList(Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("pick")) {
            for (JsonElement g : data.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("id").equals(id)) {
                    all.add(g);
                }
            }
        }
        return ok(page(all, intParam(p, "page", 1), intParam(p, "size", 10)));
    }
}
