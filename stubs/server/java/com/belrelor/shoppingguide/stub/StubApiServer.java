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

    /**
     * Stops the server; requests then fail until start() is called again. The lock is not held
     * while stopping, because stop waits for a request in flight, and serve needs the lock.
     */
    public static void stop() {
        HttpServer running;
        synchronized (StubApiServer.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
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
            case "search/hot-categories":
                return ok(data.get("hot_categories"));
            case "search/suggest":
                return searchSuggest(p);
            case "nine/tabs":
                return nineTabs(p);
            case "user/login":
                return userLogin(p);
            case "user/favorites":
                return userFavorites(p);
            case "user/favorites-delete":
                return deleteFavorites(p);
            case "ddq/rounds":
                return rushBuyRounds();
            case "ddq/goods":
                return rushBuyGoods(p);
            case "user/info":
                return userInfo(p);
            case "app/versions":
                return ok(data.get("versions"));
            case "app/links":
                return ok(data.get("links"));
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

    static String categoryName(int cid) {
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("cid").getAsInt() == cid) {
                return c.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    static int intParam(Map<String, String> p, String name, int fallback) {
        String value = p.get(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** Goods filtered by cid, keyword (in the title, or the name of the goods' category) and max_price, sorted (1 sales, 2 price), one page. */
    static JsonObject goodsList(Map<String, String> p) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if ((!p.containsKey("cid") || g.get("cid").getAsString().equals(p.get("cid")))
                    && (!p.containsKey("keyword") || g.get("title").getAsString().contains(p.get("keyword"))
                            || p.get("keyword").equals(categoryName(g.get("cid").getAsInt())))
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

    /** Search suggestions: each hot word and goods title containing keyword, once, as {name}. */
    static JsonObject searchSuggest(Map<String, String> p) {
        List<String> names = new ArrayList<>();
        for (String key : new String[]{"hot_words", "goods"}) {
            for (JsonElement e : data.getAsJsonArray(key)) {
                String name = e.getAsJsonObject().get(key.equals("goods") ? "title" : "name").getAsString();
                if (name.contains(p.get("keyword")) && !names.contains(name)) {
                    names.add(name);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (String name : names) {
            JsonObject word = new JsonObject();
            word.addProperty("name", name);
            list.add(word);
        }
        return ok(list);
    }

    /** 9.9 tabs: "全部" (cid 0), then each category that has goods at max_price or less. */
    static JsonObject nineTabs(Map<String, String> p) {
        JsonArray tabs = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("cid", 0);
        all.addProperty("name", "全部");
        tabs.add(all);
        for (JsonElement c : data.getAsJsonArray("categories")) {
            Map<String, String> q = new HashMap<>(p);
            q.put("cid", c.getAsJsonObject().get("cid").getAsString());
            if (goodsList(q).getAsJsonObject("data").get("total").getAsInt() > 0) {
                tabs.add(c);
            }
        }
        return ok(tabs);
    }

    /** The user called name; an unknown name gets a new user. */
    static JsonObject userLogin(Map<String, String> p) {
        JsonArray users = data.getAsJsonArray("users");
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("name").getAsString().equals(p.get("name"))) {
                return ok(e);
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + (users.size() + 1));
        user.addProperty("name", p.get("name"));
        user.addProperty("logo", "");
        user.addProperty("money_saved", 0);
        user.add("favorites", new JsonArray());
        users.add(user);
        return ok(user);
    }

    /** The user of user_id, or null. */
    static JsonObject favoriteOwner(Map<String, String> p) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(p.get("user_id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** All goods (with their expired flag) the user of user_id keeps as favourites, in one page. */
    static JsonObject userFavorites(Map<String, String> p) {
        JsonObject user = favoriteOwner(p);
        if (user == null) {
            return error("not logged in");
        }
        JsonArray all = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("favorites")) {
            for (JsonElement g : data.getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("id").equals(id)) {
                    all.add(g);
                }
            }
        }
        return ok(page(all, 1, all.size()));
    }

    /** Drops the goods ids (comma separated) from the favourites of user_id; answers the rest. */
    static JsonObject deleteFavorites(Map<String, String> p) {
        JsonObject user = favoriteOwner(p);
        if (user != null) {
            JsonArray kept = new JsonArray();
            for (JsonElement id : user.getAsJsonArray("favorites")) {
                if (!("," + p.get("ids") + ",").contains("," + id.getAsString() + ",")) {
                    kept.add(id);
                }
            }
            user.add("favorites", kept);
        }
        return userFavorites(p);
    }


    /** The server's "now" for the rush-buy rounds; a test may fix it. */
    public static java.util.function.Supplier<java.time.LocalTime> clock = java.time.LocalTime::now;

    /** The rounds: the latest one whose time has passed is on now (1), those before ended (0), later ones upcoming (2). */
    static JsonObject rushBuyRounds() {
        JsonArray rounds = data.getAsJsonArray("rounds");
        java.time.LocalTime now = clock.get();
        int current = -1;
        for (int i = 0; i < rounds.size(); i++) {
            if (!java.time.LocalTime.parse(rounds.get(i).getAsJsonObject().get("time").getAsString()).isAfter(now)) {
                current = i;
            }
        }
        JsonArray result = new JsonArray();
        for (int i = 0; i < rounds.size(); i++) {
            JsonObject round = new JsonObject();
            round.add("round_show", rounds.get(i).getAsJsonObject().get("time"));
            round.addProperty("round_status", i < current ? 0 : i == current ? 1 : 2);
            result.add(round);
        }
        return ok(result);
    }

    /** The goods of the round whose time is the parameter round, all on one page. */
    static JsonObject rushBuyGoods(Map<String, String> p) {
        JsonArray all = new JsonArray();
        for (JsonElement round : data.getAsJsonArray("rounds")) {
            if (round.getAsJsonObject().get("time").getAsString().equals(p.get("round"))) {
                for (JsonElement id : round.getAsJsonObject().getAsJsonArray("goods")) {
                    for (JsonElement g : data.getAsJsonArray("goods")) {
                        if (g.getAsJsonObject().get("id").equals(id)) {
                            all.add(g);
                        }
                    }
                }
            }
        }
        return ok(page(all, 1, all.size()));
    }


    /** The user named by user_id (name, logo, money_saved ...), or an error when there is none. */
    static JsonObject userInfo(Map<String, String> p) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(p.get("user_id"))) {
                return ok(e);
            }
        }
        return error("not logged in");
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
