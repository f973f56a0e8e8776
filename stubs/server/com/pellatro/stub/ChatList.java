package com.pellatro.stub;

/*
 * Part of the stand-in backend (see BackendServer): the chat list. A user's chats are the seed's "chats" where
 * the user is the client or the advisor; `entities` answers a page of them (offset, count) as the app's
 * HistoryItem reads it, leaving out the chats the user hid (their ids go in hidden_chats), with the number of
 * chats shown in count; `entities/hide-chat` hides one of the user's chats. Hidden chats are kept per user.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ChatList {

    private final BackendServer server;
    private final Map<Long, Set<Integer>> hiddenByUser = new ConcurrentHashMap<>();

    ChatList(BackendServer server) {
        this.server = server;
    }

    JsonObject answer(String path, JsonObject body, JsonObject user) {
        return path.equals("entities") ? entities(body, user) : hideChat(body, user);
    }

    private Set<Integer> hidden(JsonObject user) {
        return hiddenByUser.computeIfAbsent(user.get("id").getAsLong(), id -> ConcurrentHashMap.newKeySet());
    }

    private List<JsonObject> chatsOf(JsonObject user) {
        long id = user.get("id").getAsLong();
        List<JsonObject> chats = new ArrayList<>();
        for (JsonElement element : server.seedChats()) {
            JsonObject chat = element.getAsJsonObject();
            if (chat.get("client_id").getAsLong() == id || chat.get("advisor_id").getAsLong() == id) chats.add(chat);
        }
        return chats;
    }

    private JsonObject entities(JsonObject body, JsonObject user) {
        List<JsonObject> shown = new ArrayList<>();
        JsonArray hiddenChats = new JsonArray();
        for (JsonObject chat : chatsOf(user)) {
            if (hidden(user).contains(chat.get("id").getAsInt())) hiddenChats.add(chat.get("id"));
            else shown.add(chat);
        }
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
        int count = body.has("count") ? body.get("count").getAsInt() : shown.size();
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(shown.size(), offset + count); i++) page.add(item(shown.get(i), user));
        JsonObject answer = BackendServer.ok(page);
        answer.addProperty("count", shown.size());
        answer.add("hidden_chats", hiddenChats);
        return answer;
    }

    /** The chat as the user sees it: with the other side's id, name and status. */
    private JsonObject item(JsonObject chat, JsonObject user) {
        boolean client = chat.get("client_id").getAsLong() == user.get("id").getAsLong();
        JsonObject other = server.userById(chat.get(client ? "advisor_id" : "client_id").getAsLong());
        JsonObject item = new JsonObject();
        item.add("id", chat.get("id"));
        item.add("user_id", other.get("id"));
        item.add("name", other.get("name"));
        item.addProperty("status", other.has("status") ? other.get("status").getAsInt() : 0);
        item.add("unread_count", chat.get("unread_count"));
        item.add("date_last_update", chat.get("date_last_update"));
        return item;
    }

    private JsonObject hideChat(JsonObject body, JsonObject user) {
        int chatId = body.has("chat_id") ? body.get("chat_id").getAsInt() : 0;
        for (JsonObject chat : chatsOf(user)) {
            if (chat.get("id").getAsInt() == chatId) {
                hidden(user).add(chatId);
                return BackendServer.ok(new JsonObject());
            }
        }
        return BackendServer.error(1, "Chat not found");
    }
}
