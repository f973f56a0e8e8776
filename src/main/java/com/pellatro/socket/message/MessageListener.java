/*
 * Declares callbacks for a received logout message, for socket login and for sending a
 * SocketMessage.
 */
package com.pellatro.socket.message;

import com.pellatro.socket.model.socket.SocketMessage;

public interface MessageListener {

    void onLogoutMessageReceived();

    void onSocketLogin();

    void sendMessage(SocketMessage message);

}
