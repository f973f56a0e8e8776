package com.pellatro.socket.listeners;

/**
 * Interface for event of socket success connection & data receiving
 */
public interface SocketConnectionListener {

    void onConnected();

    void onDisconnected();

    /**
     * Each incoming payload arrives as an unparsed string.
     */
    void onMessageReceived(String data);

}
