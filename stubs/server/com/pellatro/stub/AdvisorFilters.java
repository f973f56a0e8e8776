/*
 * Filters, orders and describes seeded advisor records held as JSON. `matches` tests one advisor
 * against a request's fields: service, online only, languages, categories, category, chat-fee
 * range and case-insensitive name search. A request that lacks a field leaves that filter
 * unapplied. `sort` orders a list by a sort code. `options` and `categories` build filter choices
 * from the seed given at construction, except the price summary, which is computed from the
 * advisor list the caller passes.
 */
package com.pellatro.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in backend: the advisors list's filters. Which seeded advisors an expert/list
 * or advisors/count request selects (service, online only, languages, categories, category,
 * price, search text), their order by the request's sort, and the filter options
 * (advisor-filters/*) from the seed.
 */
final class AdvisorFilters {

    private final JsonObject seed;

    AdvisorFilters(JsonObject seed) {
        this.seed = seed;
    }

    /** Whether the advisor passes every filter the request sets. */
    boolean matches(JsonObject advisor, JsonObject request) {
        String service = text(request, "service");
        if ("only_call".equals(service) && flag(advisor, "have_call") != 1) return false;
        if ("only_chat".equals(service) && flag(advisor, "have_chat") != 1) return false;
        if (request.has("available_only") && request.get("available_only").getAsBoolean()
                && advisor.get("status").getAsInt() != 1) return false;
        if (!anyOf(advisor.getAsJsonArray("languages"), request.getAsJsonArray("languages"))) return false;
        if (!anyOf(advisor.getAsJsonArray("categories"), request.getAsJsonArray("categories"))) return false;
        if (request.has("category_id") && !request.get("category_id").isJsonNull()) {
            JsonArray one = new JsonArray();
            one.add(request.get("category_id").getAsString());
            if (!anyOf(advisor.getAsJsonArray("categories"), one)) return false;
        }
        JsonObject price = request.getAsJsonObject("price");
        if (price != null) {
            float fee = advisor.get("chat_fee").getAsFloat();
            if (fee < Float.parseFloat(price.get("from").getAsString())
                    || fee > Float.parseFloat(price.get("to").getAsString())) return false;
        }
        String search = text(request, "search");
        return search == null || advisor.get("name").getAsString().toLowerCase(Locale.ROOT)
                .contains(search.toLowerCase(Locale.ROOT));
    }

    /** The order of a sort code; with none, those online first. */
    void sort(List<JsonObject> advisors, String code) {
        Comparator<JsonObject> order;
        if ("registration_desc".equals(code)) {
            order = Comparator.comparing((JsonObject a) -> a.get("registered").getAsString()).reversed();
        } else if ("price_asc".equals(code)) {
            order = Comparator.comparingDouble(a -> a.get("chat_fee").getAsDouble());
        } else if ("price_desc".equals(code)) {
            order = Comparator.comparingDouble((JsonObject a) -> a.get("chat_fee").getAsDouble()).reversed();
        } else {
            order = Comparator.comparingInt(a -> a.get("status").getAsInt());
        }
        advisors.sort(order);
    }

    /** advisor-filters/{languages,simple-categories,methods,sort,price}. */
    JsonElement options(String kind, List<JsonObject> advisors) {
        switch (kind) {
            case "languages": {
                JsonObject group = new JsonObject();
                group.addProperty("alias", "all");
                group.addProperty("name", "Languages");
                group.add("languages", seed.get("advisor_languages"));
                JsonArray groups = new JsonArray();
                groups.add(group);
                return groups;
            }
            case "simple-categories":
                return seed.get("advisor_categories");
            case "methods":
                return seed.get("filter_methods");
            case "sort": {
                JsonArray sorts = new JsonArray();
                for (JsonElement code : seed.getAsJsonArray("sort_codes")) {
                    JsonObject sort = new JsonObject();
                    sort.add("code", code);
                    sorts.add(sort);
                }
                return sorts;
            }
            default: {
                float min = Float.MAX_VALUE, max = 0, chat = 0, call = 0;
                for (JsonObject advisor : advisors) {
                    float fee = advisor.get("chat_fee").getAsFloat();
                    min = Math.min(min, fee);
                    max = Math.max(max, fee);
                    chat += fee;
                    call += advisor.get("call_fee").getAsFloat();
                }
                JsonObject price = new JsonObject();
                price.addProperty("from", String.valueOf(min));
                price.addProperty("to", String.valueOf(max));
                price.addProperty("chat_avg", String.format(Locale.ROOT, "%.2f", chat / advisors.size()));
                price.addProperty("call_avg", String.format(Locale.ROOT, "%.2f", call / advisors.size()));
                return price;
            }
        }
    }

    /** The seeded categories, or only those whose name holds the text. */
    JsonArray categories(String search) {
        JsonArray found = new JsonArray();
        for (JsonElement category : seed.getAsJsonArray("advisor_categories")) {
            String name = category.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT);
            if (search == null || name.contains(search.toLowerCase(Locale.ROOT))) found.add(category);
        }
        return found;
    }

    /** True when the request names no values, or the advisor has one of them. */
    private static boolean anyOf(JsonArray values, JsonArray wanted) {
        if (wanted == null || wanted.size() == 0) return true;
        if (values == null) return false;
        for (JsonElement want : wanted) {
            for (JsonElement value : values) {
                if (value.getAsString().equals(want.getAsString())) return true;
            }
        }
        return false;
    }

    private static int flag(JsonObject advisor, String name) {
        return advisor.has(name) ? advisor.get(name).getAsInt() : 0;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() && !body.get(name).getAsString().isEmpty()
                ? body.get(name).getAsString() : null;
    }
}
