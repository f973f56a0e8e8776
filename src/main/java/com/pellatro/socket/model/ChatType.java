/*
 * Chat kinds, each paired with a wire text. `getByText` maps text back to a constant, and
 * `toString` returns the text.
 */
package com.pellatro.socket.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum ChatType implements Serializable {

    TEXT("text"),
    AUDIO("audio"),
    MESSAGE("private"),
    CALLBACK("callback");

    /**
     * Filled by the static block below, which runs after every constant is built, so constructors
     * must not touch it.
     */
    private static final Map<String, ChatType> map = new HashMap<>();
    private final String text;

    ChatType(String text) {
        this.text = text;
    }

    public static ChatType getByText(String text) {
        // Returns null for null or unrecognised text, e.g. "video".
        return map.get(text);
    }

    static {
        for (ChatType legEnum : ChatType.values()) {
            map.put(legEnum.text, legEnum);
        }
    }

    public String text() {
        return text;
    }

    @Override
    public String toString() {
        // String concatenation therefore yields the wire text, e.g. MESSAGE prints as "private".
        return text;
    }
}
