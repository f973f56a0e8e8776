package com.pellatro.stub;

/*
 * Stand-in backend, main screen part: the settings' start-up sections, the user's notifications
 * (seed "notifications", read state per user), articles (seed "articles", viewed per user), the
 * horoscope of a sign (seed "horoscopes" texts for seed "zodiac_signs"), and the per-user push
 * settings, push clicks, registration id and popup requests. BackendServer hands it the session's
 * user; everything it keeps lives in that user's record.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MainScreen {

    private final JsonObject seed;
    /** Whether settings tell the app that its version is no longer supported. */
    private volatile boolean outdated;

    MainScreen(JsonObject seed) {
        this.seed = seed;
    }

    void outdate() {
        outdated = true;
    }

    /** The settings' sections of the main screen: update, captcha, server time (seconds), support. */
    void addSettings(JsonObject answer) {
        JsonObject settings = seed.getAsJsonObject("settings");
        JsonObject update = settings.getAsJsonObject("update").deepCopy();
        if (outdated) update.addProperty("status", false);
        answer.add("update", update);
        answer.add("captcha", settings.get("captcha"));
        answer.add("customer_support", settings.get("customer_support"));
        answer.addProperty("current_time", System.currentTimeMillis() / 1000);
    }

    synchronized JsonObject answer(String path, JsonObject body, JsonObject user) {
        if (user == null) return BackendServer.error(5, "Your session has expired. Please sign in again.");
        switch (path) {
            case "notifications":
                return notifications(body, user);
            case "get-push": {
                JsonObject push = push(body);
                if (push == null) return BackendServer.error(1, "Notification not found");
                // A push's page: its HTML, else its link.
                JsonElement page = push.has("body") ? push.get("body") : push.get("link");
                return page == null ? BackendServer.error(1, "This notification has no page") : BackendServer.ok(page);
            }
            case "push-mark-as-read": {
                JsonObject push = push(body);
                if (push == null) return BackendServer.error(1, "Notification not found");
                add(user, "read_pushes", push.get("push_id"));
                return BackendServer.ok(new JsonObject());
            }
            case "push-click": {
                JsonObject click = new JsonObject();
                click.add("push_id", body.get("push_id"));
                click.add("status", body.get("status"));
                add(user, "push_clicks", click);
                return BackendServer.ok(new JsonObject());
            }
            case "article-count": {
                JsonObject answer = BackendServer.ok(new JsonObject());
                answer.addProperty("count", seed.getAsJsonArray("articles").size() - list(user, "viewed_articles").size());
                return answer;
            }
            case "article-list": {
                JsonArray articles = new JsonArray();
                for (JsonElement article : seed.getAsJsonArray("articles")) articles.add(summary(article.getAsJsonObject()));
                return BackendServer.ok(articles);
            }
            case "article-view": {
                JsonObject article = byId(seed.getAsJsonArray("articles"), "id", body.get("article_id"));
                if (article == null) return BackendServer.error(1, "Article not found");
                add(user, "viewed_articles", article.get("id"));
                return BackendServer.ok(article);
            }
            case "deal-horoscope":
                return horoscope(body);
            case "push-settings":
                user.add("push_enabled", body.get("enabled"));
                return BackendServer.ok(new JsonObject());
            case "user/notification":
                user.add("notifications_enabled", body.get("enabled"));
                return BackendServer.ok(new JsonObject());
            case "save-registration-id":
                user.add("registration_id", body.get("registration_id"));
                return BackendServer.ok(new JsonObject());
            default: // app-show-popup-request: no popup is due; the request is counted
                user.addProperty("popup_requests", user.has("popup_requests") ? user.get("popup_requests").getAsInt() + 1 : 1);
                return BackendServer.ok(new JsonObject());
        }
    }

    /** The seeded notifications, newest first, each with the user's read state; limit 0 gives all. */
    private JsonObject notifications(JsonObject body, JsonObject user) {
        JsonArray all = seed.getAsJsonArray("notifications");
        int offset = body.has("offset") ? body.get("offset").getAsInt() : 0;
        int limit = body.has("limit") && body.get("limit").getAsInt() > 0 ? body.get("limit").getAsInt() : all.size();
        JsonArray page = new JsonArray();
        int unread = 0;
        for (int i = 0; i < all.size(); i++) {
            JsonObject push = all.get(i).getAsJsonObject().deepCopy();
            push.remove("body");
            boolean read = list(user, "read_pushes").contains(push.get("push_id"));
            push.addProperty("is_read", read);
            if (!read) unread++;
            if (i >= offset && i < offset + limit) page.add(push);
        }
        JsonObject answer = BackendServer.ok(page);
        answer.addProperty("unread_count", unread);
        return answer;
    }

    /** The sign's horoscope for the period (day, week, month, year): the seeded text with its name. */
    private JsonObject horoscope(JsonObject body) {
        JsonArray signs = seed.getAsJsonArray("zodiac_signs");
        int sign = body.has("zodiac_sign") ? body.get("zodiac_sign").getAsInt() : 0;
        String type = body.has("type") ? body.get("type").getAsString() : "day";
        JsonObject texts = seed.getAsJsonObject("horoscopes");
        if (sign < 1 || sign > signs.size() || !texts.has(type)) return BackendServer.error(1, "No horoscope");
        JsonObject horoscope = new JsonObject();
        horoscope.addProperty("zodiac_sign", sign);
        horoscope.addProperty("type", type);
        horoscope.addProperty("date", java.time.LocalDate.now().toString());
        horoscope.addProperty("text", String.format(texts.get(type).getAsString(), signs.get(sign - 1).getAsString()));
        return BackendServer.ok(horoscope);
    }

    private JsonObject push(JsonObject body) {
        return byId(seed.getAsJsonArray("notifications"), "push_id", body.get("push_id"));
    }

    private static JsonObject summary(JsonObject article) {
        JsonObject summary = article.deepCopy();
        summary.remove("description");
        return summary;
    }

    private static JsonObject byId(JsonArray items, String key, JsonElement id) {
        if (id == null || id.isJsonNull()) return null;
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsLong() == id.getAsLong()) return item.getAsJsonObject().deepCopy();
        }
        return null;
    }

    private static JsonArray list(JsonObject user, String name) {
        if (!user.has(name)) user.add(name, new JsonArray());
        return user.getAsJsonArray(name);
    }

    private static void add(JsonObject user, String name, JsonElement value) {
        if (!list(user, name).contains(value)) list(user, name).add(value);
    }

    /** The support page the settings' help URL opens. */
    static String helpPage() {
        return "<html><body><h1>Help</h1><p>Stand-in support page.</p></body></html>";
    }
}
