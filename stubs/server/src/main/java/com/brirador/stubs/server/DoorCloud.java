package com.brirador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.TreeMap;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the door-access vendor's cloud (the torsano SDK's API host): a server that commands
 * doors, so not rebuilt. It checks each request's MD5 signature with the partner's secret and
 * answers login, door rights and rooms, visitor passwords (today's for each door the user holds), user config, room members and "video phone first" from
 * its own data file (door-cloud.json), keeping changes in memory. Point the SDK at it with the
 * system property torsano.api.host = {@link #host()}.
 */
public final class DoorCloud {
    private final HttpServer http;
    private final JsonObject db;
    private int nextUser = 2000;

    private DoorCloud(int port, int doorPort) throws IOException {
        try (InputStream in = DoorCloud.class.getResourceAsStream("door-cloud.json")) {
            // "{doorPort}" in the data is the port of the door controller the rights lead to.
            db = JsonParser.parseString(new String(in.readAllBytes(), UTF_8).replace("\"{doorPort}\"", String.valueOf(doorPort))).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one); the users' Wi-Fi doors answer on doorPort. */
    public static DoorCloud start(int port, int doorPort) throws IOException {
        return new DoorCloud(port, doorPort);
    }

    /** The SDK's API host setting for this server. */
    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String path = ex.getRequestURI().getPath();
            JsonObject answer = signed(q) ? answer(path, q) : result("401", "sign error");
            byte[] bytes = answer.toString().getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, Map<String, String> q) {
        String xid = q.get("xid");
        if (path.endsWith("/main/partnerLogin")) {
            JsonObject users = db.getAsJsonObject("users");
            String name = q.getOrDefault("name", "");
            if (!users.has(name)) {
                JsonObject u = new JsonObject();
                int n = nextUser++;
                u.addProperty("xid", "x" + n);
                u.addProperty("did", "d" + n);
                u.addProperty("userId", "u" + n);
                users.add(name, u);
            }
            JsonObject user = users.getAsJsonObject(name).deepCopy();
            user.addProperty("name", name);
            return result("200", "ok", user);
        }
        if (!known(xid)) {
            return result("403", "no auth");
        }
        if (path.endsWith("/door/getUserCardWithRight")) {
            JsonObject data = new JsonObject();
            data.add("rights", list("rights", xid));
            data.add("rooms", list("rooms", xid));
            return result("200", "ok", data);
        }
        if (path.endsWith("/main/getUserConfig")) {
            JsonObject data = new JsonObject();
            JsonObject configs = db.getAsJsonObject("configs");
            data.addProperty("text", configs.has(xid) ? configs.get(xid).getAsString() : "");
            return result("200", "ok", data);
        }
        if (path.endsWith("/main/setUserConfig")) {
            db.getAsJsonObject("configs").addProperty(xid, q.getOrDefault("text", ""));
            return result("200", "ok", new JsonObject());
        }
        if (path.endsWith("/door/getVisitorPwd")) {
            JsonArray visitors = new JsonArray();
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            for (JsonElement e : list("rights", xid)) {
                // six digits that the door works out too: the MD5 of its key and the day
                JsonObject right = e.getAsJsonObject();
                byte[] md5 = md5(right.get("right").getAsString() + new SimpleDateFormat("yyyyMMdd").format(day.getTime()));
                JsonObject v = new JsonObject();
                v.addProperty("date", day.getTimeInMillis());
                v.addProperty("address", right.get("showName").getAsString());
                v.addProperty("pwd", String.format("%06d", ((md5[0] & 0xff) << 16 | (md5[1] & 0xff) << 8 | (md5[2] & 0xff)) % 1000000));
                v.addProperty("unitId", right.get("uid").getAsString());
                v.addProperty("activeTime", "24");
                visitors.add(v);
            }
            return result("200", "ok", visitors);
        }
        if (path.endsWith("/wyuser/queryUserInfoByRoomCodeV2")) {
            return result("200", "ok", list("members", q.get("roomCode")));
        }
        if (path.endsWith("/wygl/setVTFirst")) {
            JsonArray members = list("members", q.get("roomCode"));
            boolean found = false;
            for (JsonElement e : members) {
                found |= e.getAsJsonObject().get("uid").getAsString().equals(q.get("uid"));
            }
            if (!found) {
                return result("404", "no such member");
            }
            for (JsonElement e : members) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("vtFirst", m.get("uid").getAsString().equals(q.get("uid")) ? "1" : "2");
            }
            return result("200", "ok");
        }
        return result("404", "no such api");
    }

    private boolean known(String xid) {
        for (Map.Entry<String, JsonElement> u : db.getAsJsonObject("users").entrySet()) {
            if (u.getValue().getAsJsonObject().get("xid").getAsString().equals(xid)) {
                return true;
            }
        }
        return false;
    }

    private JsonArray list(String table, String key) {
        JsonObject t = db.getAsJsonObject(table);
        if (key == null || !t.has(key)) {
            t.add(key == null ? "" : key, new JsonArray());
        }
        return t.getAsJsonArray(key == null ? "" : key);
    }

    /** sign = upper-case MD5 of the other parameters sorted by name, "k=v&", then "key=" + secret. */
    private boolean signed(Map<String, String> q) {
        JsonObject partners = db.getAsJsonObject("partners");
        String appKey = q.get("appKey");
        if (appKey == null || !partners.has(appKey) || q.get("sign") == null) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(q).forEach((k, v) -> {
            if (!k.equals("sign")) sb.append(k).append('=').append(v).append('&');
        });
        sb.append("key=").append(partners.get(appKey).getAsString());
        StringBuilder hex = new StringBuilder();
        for (byte b : md5(sb.toString())) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString().equals(q.get("sign"));
    }

    private static byte[] md5(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    private static JsonObject result(String code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        return o;
    }

    private static JsonObject result(String code, String desc, JsonElement data) {
        JsonObject o = result(code, desc);
        o.add("data", data);
        return o;
    }
}
