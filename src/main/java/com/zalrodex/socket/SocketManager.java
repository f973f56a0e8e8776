/*
 * Wraps one WebSocket connection from the nv-websocket-client library and keeps it alive. init
 * stores the URL and a SocketConnectionListener. connect builds the socket with an adapter that
 * forwards connect, disconnect and text events to that listener, then connects asynchronously.
 * When the link drops while shouldConnect is set, a Runnable on the Handler repeatedly recreates
 * the socket with growing delays for up to five minutes from the drop, and stops early once the
 * socket is open. disconnect clears shouldConnect before closing, so the resulting onDisconnected
 * schedules no retries.
 */
package com.zalrodex.socket;

import android.os.Handler;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class SocketManager {

    /**
     * Waits between successive retries, indexed by reconnectIndex. The first run is posted
     * immediately, so attempts fall at about 0, 1, 2, 6, 14, 29 and 59 seconds after
     * startReconnect, then at 119, 179, 239 and 299 seconds.
     */
    private static final long[] RECONNECT_DELAYS = new long[]{
            1000,
            1000,
            4000,
            8000,
            15000,
            30000
    };

    private String url;
    private WebSocket socket;
    private SocketConnectionListener listener;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * that thread must have one, and every retry runs on it.
     */
    private Handler handler = new Handler();
    private long disconnectStartTime;
    private int reconnectIndex;
    /**
     * Starts false, so startReconnect does nothing until stopReconnect has run once, for example
     * after a first successful connect; each arming then allows one retry cycle.
     */
    private boolean reconnectPending;
    private boolean shouldConnect;

    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Time since startReconnect began the current cycle.
                long timeLeftFromBeginning = System.currentTimeMillis() - disconnectStartTime;
                if (timeLeftFromBeginning < 300 * 1000) {
                    if (!socket.isOpen()) {
                        // While delays remain, the next run is queued before this attempt, so a
                        // failed attempt below does not end the cycle.
                        if (reconnectIndex < RECONNECT_DELAYS.length) {
                            handler.postDelayed(reconnectTask, RECONNECT_DELAYS[reconnectIndex]);
                            reconnectIndex++;
                        } else {
                            long secAfter = timeLeftFromBeginning / 1000;
                            // With 299 whole seconds elapsed, the next run comes after one second
                            // rather than a minute; that run lands at or past 300 seconds and
                            // closes the cycle.
                            if (secAfter + 1 != 300) {
                                handler.postDelayed(reconnectTask, 60 * 1000); // retry every minute
                            } else { // penultimate second
                                handler.postDelayed(reconnectTask, 1000); // retry in one second
                            }
                        }
                        try {
                            // recreate() makes a new socket with the same settings and listeners.
                            // The field is replaced so later isOpen and sendText use the new
                            // socket.
                            // A socket still connecting is kept, so it is never left unreferenced.
                            if (socket.getState() != WebSocketState.CONNECTING) {
                                socket = socket.recreate().connectAsynchronously();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The socket is open again, so queued retries are cancelled and the flag
                        // is re-armed.
                        stopReconnect();
                    }
                } else {
                    stopReconnect();
                    if (!socket.isOpen()) {
                        // Thrown and caught within the same run to leave quietly; no further run
                        // has been queued at this point.
                        throw new InterruptedException("Websocket: Attempt to connect to the server during 5 min without success");
                    }
                }
            } catch (InterruptedException e) {
                // reconnection attempts stop after 5 minutes
            }
        }
    };

    private WebSocketFactory createFactory() {
        WebSocketFactory factory = new WebSocketFactory();

        return factory;
    }

    private void startReconnect() {
        try {
            // Consumes the armed flag, so repeated onDisconnected calls start only one cycle.
            if (reconnectPending) {
                reconnectPending = false;
                // Blocks the calling thread for one second before the window and index are reset.
                Thread.sleep(1000);
                disconnectStartTime = System.currentTimeMillis();
                reconnectIndex = 0;
                handler.post(reconnectTask);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels queued retries and re-arms startReconnect. Called after a successful connect, on an
     * explicit disconnect and when the five-minute window ends.
     */
    private void stopReconnect() {
        handler.removeCallbacks(reconnectTask);
        reconnectPending = true;
        disconnectStartTime = 0;
        reconnectIndex = 0;
    }

    public void connect() {
        shouldConnect = true;

        // A socket that is created, connecting or open is kept and no new connection is made; only
        // a missing, closing or closed socket is replaced.
        if (socket == null
                || socket.getState() == WebSocketState.CLOSING
                || socket.getState() == WebSocketState.CLOSED) {
            try {
                socket = createFactory().createSocket(url);
                socket.addListener(new WebSocketAdapter() {
                    @Override
                    public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                        super.onConnected(websocket, headers);
                        // Success ends any retry cycle and re-arms startReconnect for the next
                        // drop.
                        stopReconnect();
                        if (listener != null) {
                            listener.onConnected();
                        }
                    }

                    @Override
                    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                        if (shouldConnect) {
                            startReconnect();
                        }
                        if (listener != null) {
                            listener.onDisconnected();
                        }
                    }

                    @Override
                    public void onError(WebSocket websocket, WebSocketException cause) throws Exception {
                        super.onError(websocket, cause);
                    }

                    @Override
                    public void onTextMessage(WebSocket websocket, String text) throws Exception {
                        super.onTextMessage(websocket, text);
                        if (listener != null) {
                            listener.onMessageReceived(text);
                        }
                    }
                });

                // Returns at once; the outcome arrives through the adapter callbacks above.
                socket.connectAsynchronously();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void disconnect() {
        shouldConnect = false;
        // Cancels any pending retry and re-arms the flag, so a later connect followed by a drop
        // can retry again.
        stopReconnect();

        if (socket != null) {
            socket.disconnect();
        }
    }

    public void init(String url, SocketConnectionListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public void sendSocketMessage(String message) {
        // Text is ignored while no socket has been created yet.
        if (socket != null) {
            socket.sendText(message);
        }
    }
}
