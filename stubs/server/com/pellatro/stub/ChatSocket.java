package com.pellatro.stub;

/*
 * Stand-in for the backend's websocket (the app's com.pellatro.socket layer connects to
 * /socket?auth=<token>), served by BackendServer's MockWebServer: one connection per session's user,
 * text frames {"a": action, "data": ...}. It acknowledges the login of the token's user, answers the
 * state and unread-chat requests from stored state and pushes what the backend pushes (ping, the
 * balance, a logout). Tests read what each user sent and act as the server.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public final class ChatSocket {

    private final BackendServer backend;
    private final Map<Integer, WebSocket> open = new ConcurrentHashMap<>();
    private final Map<Integer, List<String>> received = new ConcurrentHashMap<>();

    ChatSocket(BackendServer backend) {
        this.backend = backend;
        chat = new ChatRelay(backend, this);
    }

    /** The live chat between a client's and an advisor's connections. */
    private final ChatRelay chat;

    public ChatRelay chat() {
        return chat;
    }

    /** The answer to the upgrade request of the user's session. */
    MockResponse upgrade(JsonObject user) {
        int userId = user.get("id").getAsInt();
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                open.put(userId, webSocket);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                received(userId).add(text);
                JsonObject frame = JsonParser.parseString(text).getAsJsonObject();
                JsonObject data = frame.has("data") && frame.get("data").isJsonObject()
                        ? frame.getAsJsonObject("data") : new JsonObject();
                handle(user, webSocket, frame.get("a").getAsString(), data);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                open.remove(userId, webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                open.remove(userId, webSocket);
            }
        });
    }

    private void handle(JsonObject user, WebSocket webSocket, String action, JsonObject data) {
        int userId = user.get("id").getAsInt();
        switch (action) {
            case "userLogin":
            case "advisorLogin":
                // Acknowledged for the session's own user only.
                if (data.has("user_id") && data.get("user_id").getAsInt() == userId) {
                    send(webSocket, action, new JsonObject());
                } else {
                    webSocket.close(1008, "wrong user");
                }
                break;
            case "getState": {
                JsonObject state = new JsonObject();
                state.add("allowed_brands", user.has("brands") ? user.get("brands") : new JsonArray());
                send(webSocket, "getState", state);
                break;
            }
            case "getUnreadChats": {
                JsonObject count = new JsonObject();
                count.addProperty("count", backend.unreadChats(userId));
                send(webSocket, "unreadChats", count);
                break;
            }
            case "createRoom":
                if (requestRoom(user, data)) chat.handle(user, action, data);
                break;
            case "declineCall":
                declineCall(userId, data);
                break;
            case "cancelCall":
                cancelCall(userId);
                break;
            case "chatLogin":
            case "chatLogout":
            case "entities":
            case "enterRoom":
            case "chatMessage":
            case "productMessage":
            case "msgDelivered":
            case "readMessage":
            case "writeStatus":
            case "endChat":
            case "saveChat":
            case "quizEntities":
                chat.handle(user, action, data);
                break;
            default:
                // pong and the rest are only recorded
                break;
        }
    }

    // ---- Calls: a client's room request, relayed to the advisor until accepted, declined or cancelled ----

    /** The advisor each client (by id) asked for a room, while the request is open. */
    final Map<Integer, Integer> roomRequests = new ConcurrentHashMap<>();

    /**
     * createRoom {userData:{id: advisor}, expertData:{fee}} reaches the advisor as startCall; false
     * when the advisor can't be reached (not online, or no connection): the client then gets
     * unreach {list} with the other advisors online.
     */
    private boolean requestRoom(JsonObject client, JsonObject data) {
        int clientId = client.get("id").getAsInt();
        JsonObject advisor = backend.user(data.getAsJsonObject("userData").get("id").getAsInt());
        if (advisor == null) return false;
        if (advisor.get("status").getAsInt() != 1 || !isOpen(advisor.get("id").getAsInt())) {
            JsonObject unreach = new JsonObject();
            unreach.add("list", backend.advisorsOnline(client, advisor.get("id").getAsInt()));
            send(clientId, "unreach", unreach);
            return false;
        }
        roomRequests.put(clientId, advisor.get("id").getAsInt());
        JsonObject userData = new JsonObject();
        userData.addProperty("id", clientId);
        userData.add("name", client.get("name"));
        userData.add("avatar", client.get("avatar"));
        JsonObject expertData = new JsonObject();
        expertData.add("avatar", advisor.get("avatar"));
        JsonObject asked = data.getAsJsonObject("expertData");
        expertData.add("fee", asked != null && asked.has("fee") ? asked.get("fee") : advisor.get("chat_fee"));
        JsonObject startCall = new JsonObject();
        startCall.add("userData", userData);
        startCall.add("expertData", expertData);
        send(advisor.get("id").getAsInt(), "startCall", startCall);
        return true;
    }

    /** The advisor's declineCall {userData:{id: client}, message?} reaches the client who asked. */
    private void declineCall(int advisorId, JsonObject data) {
        int clientId = data.getAsJsonObject("userData").get("id").getAsInt();
        if (!roomRequests.remove(clientId, advisorId)) return;
        JsonObject declined = new JsonObject();
        JsonObject expertData = new JsonObject();
        expertData.addProperty("id", advisorId);
        declined.add("expertData", expertData);
        if (data.has("message")) declined.add("message", data.get("message"));
        send(clientId, "declineCall", declined);
    }

    /** The client's cancelCall closes the advisor's request. */
    private void cancelCall(int clientId) {
        Integer advisorId = roomRequests.remove(clientId);
        if (advisorId == null) return;
        JsonObject userData = new JsonObject();
        userData.addProperty("id", clientId);
        JsonObject cancelled = new JsonObject();
        cancelled.add("userData", userData);
        send(advisorId, "cancelCall", cancelled);
    }

    private static void send(WebSocket webSocket, String action, JsonElement data) {
        JsonObject frame = new JsonObject();
        frame.addProperty("a", action);
        frame.add("data", data);
        webSocket.send(frame.toString());
    }

    /** Sends a frame to the user's open connection; false when the user has none. */
    public boolean send(int userId, String action, JsonElement data) {
        WebSocket webSocket = open.get(userId);
        if (webSocket == null) return false;
        send(webSocket, action, data);
        return true;
    }

    /** The server's heartbeat: the app answers pong. */
    public boolean ping(int userId) {
        return send(userId, "ping", new JsonObject());
    }

    /** The server drops the user's connection (going away). */
    public void drop(int userId) {
        WebSocket webSocket = open.remove(userId);
        if (webSocket != null) webSocket.close(1001, "dropped");
    }

    /** The user's session ended elsewhere: its open connection is told to log out. */
    void logout(int userId) {
        JsonObject event = new JsonObject();
        event.addProperty("type", 6);
        event.addProperty("location", "logout");
        send(userId, "event", event);
    }

    /** A changed balance is pushed to the user's open connection. */
    void syncUserInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("balance", user.has("balance") ? user.get("balance").getAsFloat() : 0f);
        info.addProperty("status", 0);
        send(user.get("id").getAsInt(), "syncUserInfo", info);
    }

    public boolean isOpen(int userId) {
        return open.containsKey(userId);
    }

    /** The actions the user's connections sent, in order. */
    public List<String> actions(int userId) {
        List<String> actions = new ArrayList<>();
        for (String frame : frames(userId)) {
            actions.add(JsonParser.parseString(frame).getAsJsonObject().get("a").getAsString());
        }
        return actions;
    }

    /** The frames (JSON text) the user's connections sent, in order. */
    public List<String> frames(int userId) {
        return new ArrayList<>(received(userId));
    }

    private List<String> received(int userId) {
        return received.computeIfAbsent(userId, id -> Collections.synchronizedList(new ArrayList<>()));
    }
}
