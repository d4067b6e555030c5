package com.vellalia.server;

import android.net.Uri;
import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vellalia.sdk.GMInf;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game and ad server behind LY_SERVER and GM_AD_URL (not rebuilt), on 127.0.0.1
 * in the same process. /init and /login take GMInf's encrypted, signed requests and refuse a bad
 * sign; login gives each device a user id. /ad serves a cid's ad position table from
 * stubs/ad_positions.json; /ad/log records each ad log's query. Every reply is JSON: code 0, or
 * code 1 with msg.
 */
public class StubServer {
    public static final int PORT = 18731;
    private static final String MD5_KEY = "rollball-md5-key";
    private static final String TEA_KEY = "rollball-teakey1";
    private static StubServer sRunning;
    public final List<String> adLogs = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> mUserIds = new ConcurrentHashMap<>();

    /** Starts the server once; later calls return the running one. */
    public static synchronized StubServer start() throws IOException {
        if (sRunning == null) {
            sRunning = new StubServer();
        }
        return sRunning;
    }

    private StubServer() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        route(server, "/init", exchange -> {
            signed(exchange);
            return new JSONObject().put("code", 0);
        });
        route(server, "/login", exchange -> {
            String device = signed(exchange).getString("device");
            return new JSONObject().put("code", 0).put("userId", mUserIds.computeIfAbsent(device, d -> mUserIds.size() + 1));
        });
        route(server, "/ad", exchange -> {
            String cid = Uri.parse(exchange.getRequestURI().toString()).getQueryParameter("cid");
            byte[] tables = Files.readAllBytes(Paths.get("stubs/ad_positions.json"));
            return new JSONObject(new String(tables, StandardCharsets.UTF_8)).getJSONObject(cid);
        });
        route(server, "/ad/log", exchange -> {
            adLogs.add(exchange.getRequestURI().getQuery());
            return new JSONObject().put("code", 0);
        });
        server.start();
    }

    private interface Route {
        JSONObject answer(HttpExchange exchange) throws Exception;
    }

    private static void route(HttpServer server, String path, Route route) {
        server.createContext(path, exchange -> {
            JSONObject json;
            try {
                json = route.answer(exchange);
            } catch (Exception e) {
                json = new JSONObject(Map.of("code", 1, "msg", e.toString()));
            }
            byte[] body = json.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /** The request's JSON; throws unless its sign checks out with this server's keys. */
    private static JSONObject signed(HttpExchange exchange) throws Exception {
        byte[] body = Base64.decode(exchange.getRequestBody().readAllBytes(), Base64.NO_WRAP);
        JSONObject request = new JSONObject(new String(GMInf.tea(body, TEA_KEY, false), StandardCharsets.UTF_8));
        String sign = GMInf.md5(request.getString("package") + request.getString("device") + request.getLong("time") + MD5_KEY);
        if (!sign.equals(request.getString("sign"))) {
            throw new SecurityException("bad sign");
        }
        return request;
    }
}
