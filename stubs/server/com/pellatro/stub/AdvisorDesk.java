package com.pellatro.stub;

/*
 * Stand-in backend, the advisor's own side (part of BackendServer): auto-reply templates and
 * settings, the advisor's status and prices, the profile editor's requests (categories and specialities,
 * descriptions, name, extra languages, avatar upload). Everything is stored on the signed-in
 * advisor's user record.
 */

import static com.pellatro.stub.BackendServer.error;
import static com.pellatro.stub.BackendServer.ok;

import com.google.gson.JsonArray;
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
        // The category and language lists are everyone's; the rest is the advisor's own.
        if (path.equals("category/simple-list")) return ok(categories(user));
        if (path.equals("locale/list")) return ok(seed.getAsJsonArray("locales").deepCopy());
        if (user.get("user_role").getAsInt() != BackendServer.ROLE_ADVISOR) return error(8, "Advisors only");
        switch (path) {
            case "private-messages/list":
                return ok(seed.getAsJsonArray("private_messages").deepCopy());
            case "private-messages/settings":
                return autoReplySettings(body, user);
            case "price-settings":
                return prices(body, user);
            case "specializing":
                if (saving(body)) user.add("specializes", body.get("specializes_id"));
                return ok(categories(user));
            case "main-specialize":
                return mainSpeciality(body, user);
            case "descriptions":
                return descriptions(body, user);
            case "main-information":
                // The field named in welcome_message ("name") gets the value in about_me.
                user.add(body.get("welcome_message").getAsString(), body.get("about_me"));
                return ok(new JsonObject());
            case "locale/add-locale-advisor":
            case "locale/update-locale-advisor":
            case "locale/remove-locale-advisor":
                return extraLanguage(path, body, user);
            default: // force-status
                user.add("status", body.get("status"));
                JsonObject result = new JsonObject();
                result.add("status", user.get("status"));
                return ok(result);
        }
    }

    /** The seed's prices for chat or call, and the advisor's fee (chat_fee, call_fee); a price sets the fee. */
    private JsonObject prices(JsonObject body, JsonObject user) {
        String fee = body.get("type").getAsString() + "_fee";
        if (body.has("price") && !body.get("price").isJsonNull()) user.add(fee, body.get("price"));
        JsonObject result = new JsonObject();
        result.add("prices", seed.getAsJsonArray("prices").deepCopy());
        result.add("price", user.get(fee));
        return ok(result);
    }

    private static boolean saving(JsonObject body) {
        return body.has("save") && body.get("save").getAsBoolean();
    }

    /** The seeded categories, those the advisor chose (specializes) checked. */
    private JsonArray categories(JsonObject user) {
        JsonArray chosen = user.has("specializes") ? user.getAsJsonArray("specializes") : new JsonArray();
        JsonArray categories = seed.getAsJsonArray("categories").deepCopy();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            category.addProperty("checked", chosen.contains(category.get("id")));
            for (JsonElement sub : category.getAsJsonArray("sublist")) {
                sub.getAsJsonObject().addProperty("checked", chosen.contains(sub.getAsJsonObject().get("id")));
            }
        }
        return categories;
    }

    private JsonObject mainSpeciality(JsonObject body, JsonObject user) {
        if (saving(body)) user.add("main_specialize", body.get("specialize_id"));
        JsonObject result = new JsonObject();
        for (JsonElement element : categories(user)) {
            JsonObject category = element.getAsJsonObject();
            for (JsonElement sub : category.getAsJsonArray("sublist")) {
                if (sub.getAsJsonObject().get("id").equals(user.get("main_specialize"))) result.add("name", sub.getAsJsonObject().get("name"));
            }
            if (category.get("id").equals(user.get("main_specialize"))) result.add("name", category.get("name"));
        }
        return ok(result);
    }

    /**
     * The texts of the main language, or with locale those of that extra language. A save names
     * the field in about ("about" or "experience") and gives its text in experience.
     */
    private JsonObject descriptions(JsonObject body, JsonObject user) {
        if (saving(body)) {
            user.add(body.get("about").getAsString() + "_description", body.get("experience"));
            return ok(new JsonObject());
        }
        JsonElement locale = body.get("locale");
        if (locale != null && !locale.isJsonNull()) {
            JsonObject texts = extraLanguages(user).getAsJsonObject(locale.getAsString());
            return texts == null ? error(1, "No such language on the profile") : ok(texts.deepCopy());
        }
        JsonObject result = new JsonObject();
        result.add("nickname", user.get("name"));
        result.addProperty("about", user.has("about_description") ? user.get("about_description").getAsString() : "");
        result.addProperty("experience", user.has("experience_description") ? user.get("experience_description").getAsString() : "");
        return ok(result);
    }

    /** The advisor's extra languages by code, each with its texts (name, hello, about, experience). */
    static JsonObject extraLanguages(JsonObject user) {
        if (!user.has("extra_locales")) user.add("extra_locales", new JsonObject());
        return user.getAsJsonObject("extra_locales");
    }

    /** The codes of the advisor's languages (expert/profile's locales): the main one first. */
    synchronized JsonArray localesOf(JsonObject advisor) {
        JsonArray codes = new JsonArray();
        codes.add("en");
        for (String code : extraLanguages(advisor).keySet()) codes.add(code);
        return codes;
    }

    private JsonObject extraLanguage(String path, JsonObject body, JsonObject user) {
        String code = body.get("locale").getAsString();
        JsonObject languages = extraLanguages(user);
        JsonObject result = new JsonObject();
        if (path.endsWith("remove-locale-advisor")) {
            languages.remove(code);
            return ok(result);
        }
        boolean adding = path.endsWith("add-locale-advisor");
        result.addProperty("already_exists", adding && languages.has(code));
        if (result.get("already_exists").getAsBoolean()) return ok(result);
        if (!languages.has(code)) languages.add(code, new JsonObject());
        for (String field : new String[]{"name", "hello", "about", "experience"}) {
            if (body.has(field)) languages.getAsJsonObject(code).add(field, body.get(field));
        }
        languages.getAsJsonObject(code).add("nickname", languages.getAsJsonObject(code).get("name"));
        return ok(result);
    }

    /** upload-avatar (multipart): the photo waits for approval; its size is kept. */
    synchronized JsonObject uploadAvatar(JsonObject user, long photoBytes) {
        if (user == null) return error(5, "Your session has expired. Please sign in again.");
        user.addProperty("avatar_approval_bytes", photoBytes);
        return ok(new JsonObject());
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
