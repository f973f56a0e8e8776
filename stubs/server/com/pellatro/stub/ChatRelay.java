/*
 * Chats are built from the backend's seed on the first handle or post call, then found or added by
 * client and advisor id. One counter, nextId, numbers new chats, rooms, messages and voice
 * entities alike. Stored messages keep sender_id, and seenBy turns that into a me flag for
 * whichever user reads them. Frames go out through ChatSocket.send, which skips a user with no
 * open connection. A room runs from createRoom to enterRoom, which schedules the per-minute
 * charge, to endRoom, which cancels it; chargeMinuteNow runs that charging step at once.
 */
package com.pellatro.stub;

/*
 * Stand-in for the backend's live chat over the websocket (ChatSocket hands it the chat actions):
 * the chats between a client and an advisor with their stored messages, the paid room a client
 * asks for and the advisor enters, the relay of messages, delivery, read and typing marks between
 * the two users' connections, a per-minute charge of the room's fee from the client's balance, and
 * the end of the room. Also the chat's REST calls (pictures, voice messages, tips, reviews), stored
 * as messages and relayed.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class ChatRelay {

    static final int TYPE_TEXT = 3;
    static final int TYPE_REVIEW = 5;
    static final int TYPE_PRODUCT = 6;
    static final int TYPE_TIP = 9;
    static final int TYPE_PICTURE = 10;
    static final int TYPE_AUDIO = 18;

    private final BackendServer backend;
    private final ChatSocket socket;
    private final List<Chat> chats = new ArrayList<>();
    /** The chat each user's connection is logged in to. */
    private final Map<Integer, Chat> current = new ConcurrentHashMap<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "chat-relay-clock");
        thread.setDaemon(true);
        return thread;
    });
    private int nextId = 5000;
    private boolean seeded;
    /** Pictures sent in the chats, served at chat-files/<n>. */
    private final List<byte[]> files = new ArrayList<>();
    /** Voice messages created and waiting for their file: entity id to {sender, room}. */
    private final Map<Integer, JsonObject> audioEntities = new ConcurrentHashMap<>();

    private static final class Chat {
        int id;
        int clientId;
        int advisorId;
        final List<JsonObject> messages = new ArrayList<>();
        Room room;

        int opponent(int userId) {
            return userId == clientId ? advisorId : clientId;
        }
    }

    private static final class Room {
        int id;
        float fee;
        boolean entered;
        long startedAt;
        ScheduledFuture<?> charge;
    }

    ChatRelay(BackendServer backend, ChatSocket socket) {
        this.backend = backend;
        this.socket = socket;
    }

    /** The seed's chats and their messages, read on first use (the seed loads after this is made). */
    private void seedOnce() {
        if (seeded) return;
        seeded = true;
        for (JsonElement element : backend.seedChats()) {
            JsonObject seed = element.getAsJsonObject();
            Chat chat = new Chat();
            chat.id = seed.get("id").getAsInt();
            chat.clientId = seed.get("client_id").getAsInt();
            chat.advisorId = seed.get("advisor_id").getAsInt();
            if (seed.has("messages")) {
                for (JsonElement message : seed.getAsJsonArray("messages")) {
                    JsonObject stored = message.getAsJsonObject().deepCopy();
                    stored.addProperty("chat_id", chat.id);
                    chat.messages.add(stored);
                }
            }
            chats.add(chat);
        }
    }

    /** The chat actions of ChatSocket's switch. */
    synchronized void handle(JsonObject user, String action, JsonObject data) {
        seedOnce();
        int userId = user.get("id").getAsInt();
        Chat chat = current.get(userId);
        switch (action) {
            case "chatLogin": {
                chat = chatOf(user, data.get("id").getAsInt());
                current.put(userId, chat);
                JsonObject login = new JsonObject();
                login.addProperty("chat_id", chat.id);
                socket.send(userId, "chatLogin", login);
                if (userId == chat.clientId) {
                    // The coupons the client may use with this advisor.
                    JsonObject coupons = new JsonObject();
                    coupons.addProperty("type", 3);
                    coupons.add("opponent", person(backend.user(chat.advisorId), false));
                    coupons.add("customData", backend.seedOf("coupons", chat.advisorId));
                    JsonArray actions = new JsonArray();
                    actions.add(coupons);
                    socket.send(userId, "funcActions", actions);
                    JsonObject advisor = backend.user(chat.advisorId);
                    JsonObject status = new JsonObject();
                    status.addProperty("status", advisor.has("status") ? advisor.get("status").getAsInt() : 0);
                    socket.send(userId, "advisorStatus", status);
                } else {
                    socket.send(userId, "productList", backend.seedOf("services", userId));
                }
                break;
            }
            case "chatLogout":
                current.remove(userId);
                break;
            case "entities": {
                if (chat == null) return;
                JsonArray history = new JsonArray();
                for (JsonObject message : chat.messages) history.add(seenBy(message, userId));
                socket.send(userId, "entities", history);
                break;
            }
            case "createRoom": {
                int advisorId = data.getAsJsonObject("userData").get("id").getAsInt();
                chat = chatOf(user, advisorId);
                JsonObject expertData = data.getAsJsonObject("expertData");
                chat.room = new Room();
                chat.room.id = ++nextId;
                chat.room.fee = expertData.has("fee") ? expertData.get("fee").getAsFloat() : 0f;
                // ChatSocket.requestRoom has sent the advisor the startCall.
                break;
            }
            case "enterRoom":
                enterRoom(userId, data);
                break;
            case "chatMessage": {
                if (chat == null) return;
                JsonObject message = new JsonObject();
                message.addProperty("type", TYPE_TEXT);
                message.addProperty("message", data.get("message").getAsString());
                JsonObject created = store(chat, userId, message);
                String mid = data.has("mid") ? data.get("mid").getAsString() : null;
                JsonObject ack = new JsonObject();
                ack.addProperty("id", created.get("id").getAsInt());
                ack.addProperty("mid", mid);
                socket.send(userId, "msgCreated", ack);
                JsonObject relayed = seenBy(created, chat.opponent(userId));
                relayed.addProperty("mid", mid);
                socket.send(chat.opponent(userId), "message", relayed);
                break;
            }
            case "msgDelivered":
                if (chat != null) socket.send(chat.opponent(userId), "msgDelivered", data);
                break;
            case "readMessage":
                if (chat == null) return;
                for (JsonObject message : chat.messages) {
                    if (message.get("id").getAsInt() == data.get("id").getAsInt()) message.addProperty("is_read", 1);
                }
                socket.send(chat.opponent(userId), "readMessage", data);
                break;
            case "productMessage": {
                if (chat == null) return;
                JsonObject message = new JsonObject();
                message.addProperty("type", TYPE_PRODUCT);
                message.addProperty("message", data.get("message").getAsString());
                message.addProperty("price", data.get("price").getAsFloat());
                JsonObject box = new JsonObject();
                box.addProperty("pr_id", data.get("product_id").getAsInt());
                box.addProperty("name", data.get("message").getAsString());
                box.addProperty("price", data.get("price").getAsFloat());
                box.addProperty("status", 0);
                message.add("baseProductBox", box);
                JsonObject created = store(chat, userId, message);
                JsonObject ack = new JsonObject();
                ack.addProperty("id", created.get("id").getAsInt());
                ack.add("mid", data.get("mid"));
                socket.send(userId, "msgCreated", ack);
                socket.send(chat.opponent(userId), "message", seenBy(created, chat.opponent(userId)));
                break;
            }
            case "quizEntities": {
                // The question chat's history (seed "question_chats"), as this user sees it.
                for (JsonElement element : backend.seedOf("question_chats", 0)) {
                    JsonObject quiz = element.getAsJsonObject();
                    if (quiz.get("chat_id").getAsInt() != data.get("chat_id").getAsInt()) continue;
                    JsonArray list = new JsonArray();
                    for (JsonElement message : quiz.getAsJsonArray("messages")) list.add(seenBy(message.getAsJsonObject(), userId));
                    JsonObject history = new JsonObject();
                    history.add("list", list);
                    history.addProperty("count", list.size());
                    history.add("hidden_messages", new JsonArray());
                    socket.send(userId, "quizEntities", history);
                }
                break;
            }
            case "writeStatus":
                if (chat != null) socket.send(chat.opponent(userId), "writeStatus", new JsonObject());
                break;
            case "endChat":
            case "saveChat":
                for (Chat each : chats) {
                    if ((each.clientId == userId || each.advisorId == userId) && each.room != null && each.room.entered) {
                        endRoom(each);
                    }
                }
                break;
            default:
                break;
        }
    }

    /** The advisor enters the room a client asked for: both get the room and its start. */
    private void enterRoom(int advisorId, JsonObject data) {
        for (Chat chat : chats) {
            if (chat.advisorId != advisorId || chat.room == null || chat.room.entered) continue;
            if (data.has("opponent_id") && data.get("opponent_id").getAsInt() != chat.clientId) continue;
            chat.room.entered = true;
            chat.room.startedAt = System.currentTimeMillis();
            JsonObject client = backend.user(chat.clientId);
            JsonObject advisor = backend.user(advisorId);
            JsonObject room = new JsonObject();
            JsonObject expertData = person(advisor, false);
            expertData.addProperty("hello_message", "");
            expertData.addProperty("first_chat_flag", chat.messages.isEmpty());
            room.add("expertData", expertData);
            room.add("userData", person(client, false));
            JsonObject roomData = new JsonObject();
            roomData.addProperty("id", chat.room.id);
            roomData.addProperty("fee", chat.room.fee);
            room.add("roomData", roomData);
            JsonObject productData = new JsonObject();
            productData.add("price_list", new JsonArray());
            room.add("productData", productData);
            room.addProperty("active_chat", chat.id);
            room.addProperty("is_available_audio_message", true);
            JsonObject status = new JsonObject();
            status.addProperty("status", true);
            JsonObject start = new JsonObject();
            start.addProperty("time", 0);
            for (int userId : new int[]{chat.clientId, advisorId}) {
                socket.send(userId, "enterRoom", room);
                socket.send(userId, "roomLogin", status);
                socket.send(userId, "allInRoom", new JsonObject());
                socket.send(userId, "startTimer", new JsonObject());
                socket.send(userId, "startroom", start);
            }
            chat.room.charge = clock.scheduleAtFixedRate(() -> chargeMinute(chat), 1, 1, TimeUnit.MINUTES);
            offerTopUp(chat, backend.balance(chat.clientId));
            return;
        }
    }

    /** A minute of the room: its fee is taken from the client's balance; an empty balance ends it. */
    synchronized void chargeMinute(Chat chat) {
        if (chat.room == null || !chat.room.entered) return;
        float left = backend.charge(chat.clientId, chat.room.fee);
        if (left < chat.room.fee) {
            endRoom(chat);
        } else {
            offerTopUp(chat, left);
        }
    }

    /** Under two minutes of the fee left: the client is offered the smallest top-up. */
    private void offerTopUp(Chat chat, float balance) {
        if (balance < 2 * chat.room.fee) {
            JsonObject button = new JsonObject();
            button.addProperty("title", "Add funds");
            button.addProperty("action", "addBalance");
            button.addProperty("timeout", 60);
            JsonObject params = new JsonObject();
            params.add("price", backend.seedOf("payment_offers", 0).get(0).getAsJsonObject().get("price"));
            params.addProperty("type", 1);
            button.add("params", params);
            socket.send(chat.clientId, "showBtn", button);
        }
    }

    /** Every running room's next minute, now (a test need not wait a minute). */
    public synchronized void chargeMinuteNow() {
        for (Chat chat : chats) chargeMinute(chat);
    }

    private void endRoom(Chat chat) {
        Room room = chat.room;
        chat.room = null;
        if (room.charge != null) room.charge.cancel(false);
        long seconds = (System.currentTimeMillis() - room.startedAt) / 1000;
        for (int userId : new int[]{chat.clientId, chat.advisorId}) {
            JsonObject end = new JsonObject();
            end.addProperty("show_review", userId == chat.clientId);
            end.addProperty("send_message", false);
            end.addProperty("room_timer", seconds);
            socket.send(userId, "endChat", end);
            socket.send(userId, "stoproom", new JsonObject());
        }
        JsonObject tips = new JsonObject();
        tips.add("customData", backend.tips());
        socket.send(chat.clientId, "tips", tips);
    }

    /** A message a REST call made (picture, voice, tip, review), stored and sent to both users. */
    synchronized JsonObject post(int userId, int opponentId, JsonObject message) {
        seedOnce();
        Chat chat = null;
        for (Chat each : chats) {
            if ((each.clientId == userId && each.advisorId == opponentId) || (each.advisorId == userId && each.clientId == opponentId)) chat = each;
        }
        if (chat == null) return null;
        JsonObject created = store(chat, userId, message);
        socket.send(userId, "message", seenBy(created, userId));
        socket.send(chat.opponent(userId), "message", seenBy(created, chat.opponent(userId)));
        return created;
    }

    private JsonObject store(Chat chat, int senderId, JsonObject message) {
        JsonObject stored = message.deepCopy();
        stored.addProperty("id", ++nextId);
        stored.addProperty("chat_id", chat.id);
        stored.addProperty("utc", System.currentTimeMillis() / 1000);
        stored.addProperty("sender_id", senderId);
        stored.addProperty("is_read", 0);
        if (chat.room != null) stored.addProperty("room_id", chat.room.id);
        chat.messages.add(stored);
        return stored;
    }

    /** A stored message as the user sees it: "me" is 1 on the user's own messages. */
    private static JsonObject seenBy(JsonObject message, int userId) {
        JsonObject seen = message.deepCopy();
        seen.remove("sender_id");
        seen.addProperty("me", message.get("sender_id").getAsInt() == userId ? 1 : 0);
        return seen;
    }

    private Chat chatOf(JsonObject user, int opponentId) {
        int userId = user.get("id").getAsInt();
        boolean advisor = user.get("user_role").getAsInt() == 3;
        int clientId = advisor ? opponentId : userId;
        int advisorId = advisor ? userId : opponentId;
        for (Chat chat : chats) {
            if (chat.clientId == clientId && chat.advisorId == advisorId) return chat;
        }
        Chat chat = new Chat();
        chat.id = ++nextId;
        chat.clientId = clientId;
        chat.advisorId = advisorId;
        chats.add(chat);
        return chat;
    }

    private static JsonObject person(JsonObject user, boolean avatar) {
        JsonObject person = new JsonObject();
        person.addProperty("id", user.get("id").getAsInt());
        person.addProperty("name", user.has("name") ? user.get("name").getAsString() : "");
        if (avatar) person.addProperty("avatar", "");
        return person;
    }

    // ---- The chat's REST calls ----

    /** add-tips: the amount is taken from the user's balance and shows in the chat as a tip. */
    JsonObject addTips(JsonObject user, JsonObject body) {
        if (user == null) return BackendServer.error(5, "Your session has expired. Please sign in again.");
        float amount = body.get("amount").getAsFloat();
        int advisorId = body.get("employee_id").getAsInt();
        if (backend.balance(user.get("id").getAsInt()) < amount) return BackendServer.error(16, "Not enough funds on your balance");
        backend.charge(user.get("id").getAsInt(), amount);
        JsonObject tip = new JsonObject();
        tip.addProperty("type", TYPE_TIP);
        tip.addProperty("price", amount);
        tip.addProperty("message", String.format(java.util.Locale.US, "Tip $%.2f", amount));
        post(user.get("id").getAsInt(), advisorId, tip);
        return BackendServer.ok(null);
    }

    /** add-chat-review: the stars given to a room, shown in the chat as a review. */
    synchronized JsonObject addChatReview(JsonObject user, JsonObject body) {
        if (user == null) return BackendServer.error(5, "Your session has expired. Please sign in again.");
        int userId = user.get("id").getAsInt();
        Chat chat = current.get(userId);
        if (chat == null) return BackendServer.error(1, "No such chat");
        JsonObject review = new JsonObject();
        review.addProperty("type", TYPE_REVIEW);
        review.addProperty("rating", body.get("rating").getAsFloat());
        review.addProperty("room_id", body.get("id").getAsInt());
        post(userId, chat.opponent(userId), review);
        return BackendServer.ok(null);
    }

    /** entities/create-audio-message: a voice message of the user's room, waiting for its file. */
    synchronized JsonObject createAudio(JsonObject user, JsonObject body) {
        if (user == null) return BackendServer.error(5, "Your session has expired. Please sign in again.");
        JsonObject entity = body.deepCopy();
        entity.addProperty("sender_id", user.get("id").getAsInt());
        int entityId = ++nextId;
        audioEntities.put(entityId, entity);
        JsonObject result = new JsonObject();
        result.addProperty("entity_id", entityId);
        return BackendServer.ok(result);
    }

    /**
     * The multipart uploads: entities/{opponent id}/images (a picture) and
     * entities/upload-audio-message (a voice message's file). Each is stored, served at
     * chat-files/<n> and posted to the chat.
     */
    MockResponse upload(String path, RecordedRequest request) throws IOException {
        Map<String, String> fields = new java.util.HashMap<>();
        byte[] file = null;
        String contentType = request.getHeader("Content-Type");
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = part.headers().get("Content-Disposition");
                String name = disposition.replaceAll(".*name=\"([^\"]*)\".*", "$1");
                if (disposition.contains("filename=")) file = part.body().readByteArray();
                else fields.put(name, part.body().readUtf8());
            }
        }
        backend.log(path + " " + new com.google.gson.Gson().toJson(fields));
        JsonObject user = backend.userByToken(fields.get("auth"));
        JsonObject answer;
        if (user == null || file == null) {
            answer = BackendServer.error(5, "Your session has expired. Please sign in again.");
        } else {
            String url = request.getRequestUrl().resolve("/chat-files/" + store(file)).toString();
            answer = path.equals("entities/upload-audio-message") ? audio(user, fields, url) : picture(user, path, fields, url);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(answer.toString());
    }

    private JsonObject picture(JsonObject user, String path, Map<String, String> fields, String url) {
        int opponentId = Integer.parseInt(path.split("/")[1]);
        JsonObject message = new JsonObject();
        message.addProperty("type", TYPE_PICTURE);
        message.addProperty("main", url);
        message.addProperty("thumbnail", url);
        message.addProperty("mid", fields.get("mid"));
        JsonObject created = post(user.get("id").getAsInt(), opponentId, message);
        if (created == null) return BackendServer.error(1, "No such chat");
        JsonArray pictures = new JsonArray();
        JsonObject picture = new JsonObject();
        picture.addProperty("id", created.get("id").getAsInt());
        picture.addProperty("main", url);
        picture.addProperty("thumbnail", url);
        pictures.add(picture);
        return BackendServer.ok(pictures);
    }

    private synchronized JsonObject audio(JsonObject user, Map<String, String> fields, String url) {
        JsonObject entity = audioEntities.remove(Integer.parseInt(fields.get("entity_id")));
        if (entity == null) return BackendServer.error(1, "No such voice message");
        Chat chat = current.get(user.get("id").getAsInt());
        if (chat == null) return BackendServer.error(1, "No such chat");
        JsonObject message = new JsonObject();
        message.addProperty("type", TYPE_AUDIO);
        message.addProperty("image", url);
        message.addProperty("timer_real", entity.get("recorded_file_length").getAsInt());
        post(user.get("id").getAsInt(), chat.opponent(user.get("id").getAsInt()), message);
        return BackendServer.ok(new JsonObject());
    }

    private synchronized int store(byte[] file) {
        files.add(file);
        return files.size() - 1;
    }

    /** GET chat-files/<n>: a stored picture or voice file. */
    synchronized MockResponse file(String path) {
        int index = Integer.parseInt(path.substring("chat-files/".length()));
        if (index >= files.size()) return new MockResponse().setResponseCode(404);
        return new MockResponse().setBody(new okio.Buffer().write(files.get(index)));
    }

    void stop() {
        clock.shutdownNow();
    }
}
