package com.pellatro.stub;

/*
 * Stand-in for the app's backend, which can't be had here: one local server (HTTP on 127.0.0.1, the
 * port of the app's api_base_url setting) holding users and sessions in memory, seeded from
 * backend-seed.json, answering each POST of RestService from the request it gets. Errors come
 * back the way BaseResponse reports them (status false, error_code, error_msg).
 */

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendServer extends Dispatcher {

    /** The port of the app's api_base_url setting (res/values/config.xml). */
    public static final int PORT = 8089;

    static final int ROLE_CLIENT = 2;
    static final int ROLE_ANONYMOUS = 4;

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> sessions = new ArrayList<>();
    private final JsonObject seed;
    private int nextUserId;

    public BackendServer() {
        try (Reader reader = new InputStreamReader(
                BackendServer.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement user : seed.getAsJsonArray("users")) {
            addUser(user.getAsJsonObject().deepCopy());
        }
        server.setDispatcher(this);
    }

    public BackendServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), PORT);
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Every request the app sent, in order (path and JSON body). */
    public synchronized List<String> requests() {
        return new ArrayList<>(log);
    }

    private final List<String> log = new ArrayList<>();

    private synchronized void addUser(JsonObject user) {
        users.add(user);
        usersByToken.put(user.get("auth_token").getAsString(), user);
        nextUserId = Math.max(nextUserId, user.get("id").getAsInt() + 1);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().substring(1);
        String text = request.getBody().readUtf8();
        synchronized (this) {
            log.add(path + " " + text);
        }
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        JsonObject answer;
        switch (path) {
            case "auto-login":
                answer = autoLogin(body);
                break;
            case "start-session":
                answer = startSession(body);
                break;
            case "settings":
                answer = settings(body);
                break;
            case "user/details/analytics":
                answer = superProperties(body);
                break;
            default:
                return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(answer));
    }

    /** A known token restores its user; no token opens an anonymous session; any other is refused. */
    private JsonObject autoLogin(JsonObject body) {
        String token = string(body, "auth");
        JsonObject user;
        if (token == null || token.isEmpty()) {
            user = new JsonObject();
            synchronized (this) {
                user.addProperty("id", nextUserId);
            }
            user.addProperty("user_role", ROLE_ANONYMOUS);
            user.addProperty("name", "");
            user.addProperty("avatar", "");
            user.addProperty("auth_token", UUID.randomUUID().toString());
            addUser(user);
        } else {
            user = usersByToken.get(token);
            if (user == null) return error(5, "Your session has expired. Please sign in again.");
        }
        return ok(publicUser(user));
    }

    private JsonObject startSession(JsonObject body) {
        JsonObject user = usersByToken.get(String.valueOf(string(body, "auth")));
        if (user == null) return error(5, "Your session has expired. Please sign in again.");
        synchronized (this) {
            sessions.add(body);
        }
        return ok(new JsonObject());
    }

    private JsonObject settings(JsonObject body) {
        JsonObject user = usersByToken.get(String.valueOf(string(body, "auth")));
        if (user == null) return error(5, "Your session has expired. Please sign in again.");
        JsonObject answer = ok(null);
        answer.add("logger", seed.getAsJsonObject("settings").get("logger"));
        JsonObject auth = new JsonObject();
        auth.addProperty("google_support", false);
        answer.add("auth", auth);
        return answer;
    }

    /** The analytics super properties of the session's user. */
    private JsonObject superProperties(JsonObject body) {
        JsonObject user = usersByToken.get(String.valueOf(string(body, "auth")));
        if (user == null) return error(5, "Your session has expired. Please sign in again.");
        JsonArray properties = new JsonArray();
        properties.add(property("user_id", user.get("id")));
        properties.add(property("user_role", user.get("user_role")));
        return ok(properties);
    }

    private JsonObject property(String name, JsonElement value) {
        JsonObject property = new JsonObject();
        property.addProperty("name", name);
        property.add("value", value);
        return property;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject ok(JsonElement result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        if (result != null) answer.add("result", result);
        return answer;
    }

    static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", message);
        return answer;
    }
}
