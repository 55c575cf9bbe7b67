/*
 * Stand-in for the game's HTTP server behind MYConstants' URLs, for tests and the example on this
 * machine. It keeps players, saves and coins in memory and answers in BaseResponse's shape:
 * {"code": 1 on success, "message", "data"}.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {

    private static class Player {
        String userid;
        String token;
        String username;
        String ext;
        String gamedata = "";
        long coins;
    }

    private final Map<String, Player> byTicket = new HashMap<>();
    private final Map<String, Player> byUserid = new HashMap<>();

    /** The events reported to the submit URL. */
    public final List<String> events = new CopyOnWriteArrayList<>();

    /** Serves at baseUrl's host and port until the process ends. */
    public static GameServer start(String baseUrl) throws IOException {
        URI uri = URI.create(baseUrl);
        HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        GameServer game = new GameServer();
        server.createContext("/", game::handle);
        server.start();
        return game;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), params).toString();
        } catch (JSONException | RuntimeException e) {
            answer = "{\"code\":1000,\"message\":" + JSONObject.quote("bad request: " + e) + ",\"data\":{}}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, Map<String, String> params) throws JSONException {
        JSONObject data = new JSONObject();
        switch (path) {
            case "/sdk/init":
                return reply(1, "ok", data);
            case "/sdk/timestamp":
                return reply(1, "ok", data.put("timestamp", System.currentTimeMillis() / 1000));
            case "/data/submit":
                events.add(params.get("evt"));
                return reply(1, "ok", data);
            case "/user/bind":
                Player player = byTicket.get(params.get("channel_token"));
                if (player == null) {
                    player = new Player();
                    player.userid = String.valueOf(100000 + byUserid.size() + 1);
                    player.token = UUID.randomUUID().toString();
                    player.username = "player" + player.userid;
                    player.ext = params.get("channel_ext");
                    byTicket.put(params.get("channel_token"), player);
                    byUserid.put(player.userid, player);
                }
                return reply(1, "ok", data.put("userid", player.userid).put("token", player.token)
                        .put("username", player.username).put("avatarUrl", "").put("wxName", "")
                        .put("wxUid", "").put("ext", player.ext));
            case "/coin/withdraw":
                Player payee = byUserid.get(params.get("username"));
                long amount = Long.parseLong(params.get("server_id"));
                if (payee == null || amount > payee.coins) {
                    return reply(1003, "not enough coins", data);
                }
                payee.coins -= amount;
                return reply(1, "ok", data.put("amount", amount).put("coin", payee.coins));
        }
        Player user = byUserid.get(params.get("userid"));
        if (user == null || !user.token.equals(params.get("token"))) {
            return reply(1001, "userid and token do not match", data);
        }
        switch (path) {
            case "/gamedata/save":
                user.gamedata = params.get("gamedata");
                return reply(1, "ok", data);
            case "/gamedata/pull":
                return reply(1, "ok", data.put("gamedata", user.gamedata));
            case "/coin/add":
                user.coins += Long.parseLong(params.get("coin"));
                return reply(1, "ok", data.put("coin", user.coins));
            case "/coin/balance":
                return reply(1, "ok", data.put("coin", user.coins));
            default:
                return reply(404, "no such call: " + path, data);
        }
    }

    private static JSONObject reply(int code, String message, JSONObject data) throws JSONException {
        return new JSONObject().put("code", code).put("message", message).put("data", data);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
