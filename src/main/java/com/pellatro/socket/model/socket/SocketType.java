/*
 * Names the three socket message types with their wire text, using the same HashMap lookup as
 * SocketAction: getByText returns the constant for request, room or product and null for anything
 * else.
 */
package com.pellatro.socket.model.socket;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum SocketType implements Serializable {
    REQUEST("request"),
    ROOM("room"),
    PRODUCT("product");

    private final String text;
    private static final Map<String, SocketType> map = new HashMap<>();

    static {
        for (SocketType _action : SocketType.values()) {
            map.put(_action.text, _action);
        }
    }

    SocketType(final String text) {
        this.text = text;
    }

    public String text() {
        return this.text;
    }

    public static SocketType getByText(String _actionText) {
        return map.get(_actionText);
    }

    @Override
    public String toString() {
        return text;
    }
}
