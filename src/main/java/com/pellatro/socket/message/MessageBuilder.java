/*
 * Static factory overloads that wrap an action, an optional SocketType and a payload into a
 * SocketMessage; one overload also attaches an AppBrand.
 */
package com.pellatro.socket.message;

import com.pellatro.socket.model.AppBrand;
import com.pellatro.socket.model.socket.SocketAction;
import com.pellatro.socket.model.socket.SocketMessage;
import com.pellatro.socket.model.socket.SocketType;

public final class MessageBuilder {

    public static SocketMessage buildSocketMessage(final SocketAction action, final Object data, final AppBrand app) {
        SocketMessage message = new SocketMessage(action, null, data);
        message.setApp(app);
        return message;
    }

    public static SocketMessage buildSocketMessage(final SocketAction action, final Object data) {
       // This call resolves to the SocketAction and SocketType overload, because data is an Object
       // and cannot fill the AppBrand parameter, so the type stays null.
       return buildSocketMessage(action, null, data);
    }

    public static SocketMessage buildSocketMessage(final SocketAction action, final SocketType type, final Object data) {
        return new SocketMessage(action, type, data);
    }

    public static SocketMessage buildSocketMessage(final String action, final SocketType type, final Object data) {
        return new SocketMessage(action, type, data);
    }

}
