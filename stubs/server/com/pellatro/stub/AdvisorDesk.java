package com.pellatro.stub;

/*
 * Stand-in backend, the advisor's own side (part of BackendServer): auto-reply templates and
 * settings, the advisor's status. Everything is stored on the signed-in advisor's user record.
 */

import static com.pellatro.stub.BackendServer.error;
import static com.pellatro.stub.BackendServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AdvisorDesk {

    private final JsonObject seed;

    AdvisorDesk(JsonObject seed) {
        this.seed = seed;
    }

    /** The answer to one of the advisor's requests; user is the session's user (null: none). */
    synchronized JsonObject answer(String path, JsonObject body, JsonObject user) {
        if (user == null) return error(5, "Your session has expired. Please sign in again.");
        if (user.get("user_role").getAsInt() != BackendServer.ROLE_ADVISOR) return error(8, "Advisors only");
        switch (path) {
            case "private-messages/list":
                return ok(seed.getAsJsonArray("private_messages").deepCopy());
            case "private-messages/settings":
                return autoReplySettings(body, user);
            default: // force-status
                user.add("status", body.get("status"));
                JsonObject result = new JsonObject();
                result.add("status", user.get("status"));
                return ok(result);
        }
    }

    /** With save_form, stores autoreplied, message_id and time_map; always answers what is stored. */
    private JsonObject autoReplySettings(JsonObject body, JsonObject user) {
        if (!user.has("autoreply")) {
            JsonObject initial = new JsonObject();
            initial.addProperty("autoreplied", 0);
            user.add("autoreply", initial);
        }
        JsonObject settings = user.getAsJsonObject("autoreply");
        if (body.has("save_form") && body.get("save_form").getAsBoolean()) {
            settings.add("autoreplied", body.get("autoreplied"));
            // Switching auto-reply off keeps the template picked before.
            for (String field : new String[]{"message_id", "time_map"}) {
                JsonElement value = body.get(field);
                if (value != null && !value.isJsonNull()) settings.add(field, value);
            }
        }
        return ok(settings.deepCopy());
    }
}
