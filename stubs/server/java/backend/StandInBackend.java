// Stands in for the app's backend: answers the paths the app calls (JDK HTTP server, data from stubs/server/data.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every answer is {"code": 0 on success, "msg", "data"}.
 * Start: java -cp gson.jar stubs/server/java/backend/StandInBackend.java [port] [data file]
 */
public class StandInBackend {
    public final HttpServer server;
    public final JsonObject data;
    /** Registered users by id: the time of their first visit, the last day seen, and the number of days seen. */
    public final Map<String, long[]> users = new ConcurrentHashMap<>();
    public final Set<String> accounts = ConcurrentHashMap.newKeySet();
    public final Map<String, Integer> events = new ConcurrentHashMap<>();
    public final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final AtomicInteger orders = new AtomicInteger();

    public StandInBackend(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StandInBackend backend = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
        System.out.println("stand-in backend on http://127.0.0.1:" + backend.port());
    }

    public static StandInBackend start(int port, Path dataFile) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInBackend backend = new StandInBackend(server, data);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            boolean get = "GET".equals(exchange.getRequestMethod());
            JsonObject body = get ? query(exchange.getRequestURI().getRawQuery())
                    : parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String host = exchange.getRequestHeaders().getFirst("Host");
            switch (exchange.getRequestURI().getPath()) {
                case "/table": answer = table(body, exchange.getRequestHeaders().getFirst("Channel")); break;
                case "/dl": answer = register(body); break;
                case "/afunit": answer = afUnit(body); break;
                case "/offer/list": answer = offerList(body, host); break;
                case "/offer/status": answer = offerStatus(body); break;
                case "/stat": answer = stat(body); break;
                case "/click": answer = click(body); break;
                case "/": answer = get ? ok(data.get("items")) : hidden(body); break;
                default: status = 404; answer = fail(404, "no such path");
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = fail(400, "bad request: " + e.getMessage());
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The requested keys ("ids", comma-separated) in the channel's group (numbered in the data); RewardModel is "1" for a reward channel. */
    public JsonObject table(JsonObject body, String header) {
        String channel = text(body, "channel", header == null ? "" : header);
        JsonArray items = new JsonArray();
        JsonObject config = data.getAsJsonObject("config");
        for (String key : text(body, "ids", "").split(",")) {
            key = key.trim();
            String value = null;
            if (key.equals("RewardModel")) {
                value = data.getAsJsonArray("rewardChannels").contains(new JsonPrimitive(channel)) ? "1" : "0";
            } else if (config.has(key)) {
                JsonElement element = config.get(key);
                value = element.isJsonPrimitive() ? element.getAsString() : element.toString();
            }
            if (value != null) {
                JsonObject item = new JsonObject();
                item.addProperty("key", key);
                item.addProperty("value", value);
                items.add(item);
            }
        }
        JsonObject group = new JsonObject();
        JsonObject groupIds = data.getAsJsonObject("groupIds");
        group.add("id", groupIds.get(groupIds.has(channel) ? channel : "organic"));
        group.add("items", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        return ok(groups);
    }

    /** The device's user, made on its first visit; the clock is given in GMT. */
    public JsonObject register(JsonObject body) {
        String device = text(body, "adid", "");
        if (device.isEmpty()) {
            device = text(body, "ii", "");
        }
        if (device.isEmpty()) {
            device = text(body, "b", "") + "|" + text(body, "local", "") + "|" + text(body, "tz", "");
        }
        String userId = "u" + md5(device).substring(0, 12);
        long now = System.currentTimeMillis();
        long day = now / 86400000L;
        long[] seen = users.computeIfAbsent(userId, id -> new long[]{now, day, 1});
        synchronized (seen) {
            if (seen[1] != day) {
                seen[1] = day;
                seen[2]++;
            }
        }
        JsonObject extras = new JsonObject();
        extras.addProperty("active_days", seen[2]);
        extras.addProperty("register_days", day - seen[0] / 86400000L);
        extras.addProperty("create_time", seen[0]);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String locale = text(body, "local", "");
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.add("extras", extras);
        user.addProperty("serverTime", format.format(new Date(now)));
        user.addProperty("displayName", data.get("displayNamePrefix").getAsString() + userId.substring(userId.length() - 4));
        user.addProperty("region", locale.contains("_") ? locale.substring(locale.indexOf('_') + 1) : data.get("defaultRegion").getAsString());
        return ok(user);
    }

    public JsonObject afUnit(JsonObject body) {
        String id = text(body, "appsflyerID", "");
        return id.isEmpty() ? fail(1, "appsflyerID missing") : ok(new JsonPrimitive(id));
    }

    /** A page ("page" from 1, "limit") of the offers; filterEvent 1 keeps the CPE offers only. Click pings point back here. */
    public JsonObject offerList(JsonObject body, String host) {
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        int limit = Math.max(1, body.has("limit") ? body.get("limit").getAsInt() : 20);
        boolean cpeOnly = body.has("filterEvent") && body.get("filterEvent").getAsInt() == 1;
        JsonArray matching = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject().deepCopy();
            if (cpeOnly && offer.get("event_offer").getAsInt() != 1) {
                continue;
            }
            JsonArray pings = new JsonArray();
            for (JsonElement ping : offer.getAsJsonObject("stat_info").getAsJsonArray("clickCallback")) {
                pings.add("http://" + host + ping.getAsString());
            }
            offer.getAsJsonObject("stat_info").add("clickCallback", pings);
            matching.add(offer);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(matching.size(), page * limit); i++) {
            list.add(matching.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", matching.size());
        result.addProperty("size", list.size());
        result.addProperty("page", page);
        result.add("offerList", list);
        return ok(result);
    }

    public JsonObject offerStatus(JsonObject body) {
        String campId = text(body, "campId", "");
        return offer(campId) == null ? fail(1, "unknown offer " + campId) : ok(body);
    }

    /** Event logs: "event" holds one event, or several each ended by \u0002; counted per table ("biao"). */
    public JsonObject stat(JsonObject body) {
        int count = 0;
        for (String event : text(body, "event", "").split("\u0002")) {
            if (!event.trim().isEmpty()) {
                count++;
            }
        }
        if (count == 0) {
            return fail(1, "no events");
        }
        JsonObject result = new JsonObject();
        result.addProperty("received", count);
        result.addProperty("total", events.merge(text(body, "biao", ""), count, Integer::sum));
        return ok(result);
    }

    public JsonObject click(JsonObject body) {
        String campId = text(body, "camp_id", "");
        return offer(campId) == null ? fail(1, "unknown offer " + campId) : ok(new JsonPrimitive(clicks.merge(campId, 1, Integer::sum)));
    }

    public JsonObject hidden(JsonObject body) {
        if (body.has("offerIdList")) {
            JsonArray records = new JsonArray();
            JsonObject all = data.getAsJsonObject("offerRecords");
            for (JsonElement id : body.getAsJsonArray("offerIdList")) {
                if (all.has(id.getAsString())) {
                    for (JsonElement record : all.getAsJsonArray(id.getAsString())) {
                        JsonObject copy = record.getAsJsonObject().deepCopy();
                        copy.add("offerId", id);
                        records.add(copy);
                    }
                }
            }
            return ok(records);
        }
        if (body.has("duoshao")) {
            double amount = body.get("duoshao").getAsDouble();
            String payType = text(body, "payType", "");
            if (text(body, "account", "").isEmpty()) {
                return fail(1, "account missing");
            }
            boolean priced = false;
            for (JsonElement element : data.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                priced |= Math.abs(item.get("price").getAsDouble() - amount) < 0.001 && (payType.isEmpty() || payType.equals(item.get("name").getAsString()));
            }
            // redeemType 7 also cashes out what a CPE offer pays
            for (JsonElement element : data.getAsJsonArray("offers")) {
                JsonElement pays = element.getAsJsonObject().get("cpeReward");
                priced |= text(body, "redeemType", "").equals("7") && pays != null && Math.abs(pays.getAsDouble() - amount) < 0.001;
            }
            if (amount <= 0 || !priced) {
                return fail(1, "no item or offer of " + amount + " " + payType);
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "o" + orders.incrementAndGet());
            order.addProperty("amount", amount);
            return ok(order);
        }
        if (body.has("payAccount")) {
            String account = text(body, "payAccount", "");
            if (account.isEmpty()) {
                return fail(1, "account missing");
            }
            return accounts.add(account) ? ok(new JsonPrimitive(account)) : fail(20102, "account already bound");
        }
        if (body.has("tk")) {
            String token = text(body, "tk", "");
            if (token.isEmpty()) {
                return fail(1, "token missing");
            }
            String previous = tokens.put(token, text(body, "content", ""));
            return ok(new JsonPrimitive(previous == null ? "registered" : "updated"));
        }
        return fail(1, "unknown request");
    }

    public JsonObject offer(String campId) {
        for (JsonElement element : data.getAsJsonArray("offers")) {
            if (element.getAsJsonObject().get("camp_id").getAsString().equals(campId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonObject ok(JsonElement payload) {
        JsonObject answer = fail(0, "ok");
        answer.add("data", payload);
        return answer;
    }

    public static JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", message);
        return answer;
    }

    public static JsonObject parse(String text) {
        JsonElement element = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        if (!element.isJsonObject()) {
            throw new IllegalArgumentException("the body is not a JSON object");
        }
        return element.getAsJsonObject();
    }

    public static JsonObject query(String raw) {
        JsonObject fields = new JsonObject();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int at = pair.indexOf('=');
                if (at > 0) {
                    fields.addProperty(URLDecoder.decode(pair.substring(0, at), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    public static String text(JsonObject body, String key, String fallback) {
        JsonElement element = body.get(key);
        return element == null || element.isJsonNull() ? fallback : element.getAsString();
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
