/*
 * Outgoing socket envelope holding the action text under a, the app brand name, the type under t
 * and any data object. The action is kept as a string so callers may pass either a SocketAction or
 * raw text.
 */
package com.pellatro.socket.model.socket;

import com.google.gson.annotations.SerializedName;
import com.pellatro.socket.model.AppBrand;

import java.io.Serializable;

public class SocketMessage implements Serializable {
    @SerializedName("a")
    private String action;
    @SerializedName("app")
    private String app;
    @SerializedName("t")
    private SocketType type;
    @SerializedName("data")
    private Object data;

    /**
     * Calls action.text() at once, so a null action throws NullPointerException. The same holds
     * for setAction, and for setApp with a null brand.
     */
    public SocketMessage(SocketAction action, SocketType type, Object data) {
        this.action = action.text();
        this.type = type;
        this.data = data;
    }

    public SocketMessage(String action, SocketType type, Object data) {
        this.action = action;
        this.type = type;
        this.data = data;
    }

    public String getAction() {
        return action;
    }

    public void setAction(SocketAction action) {
        this.action = action.text();
    }

    public void setApp(AppBrand brand) {
        this.app = brand.getName();
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setType(SocketType type) {
        this.type = type;
    }
}
