/*
 * Keeps one WebSocket connection to the URL given to init open while shouldConnect is true, using
 * the nv-websocket-client library. connect creates the socket and attaches an adapter that reports
 * connects, drops and text messages to the SocketConnectionListener and records analytics. A drop
 * or failed connect starts one reconnect cycle. In that cycle reconnectTask runs on the Handler at
 * growing delays and recreates the socket when it is closed, until the socket is open or five
 * minutes pass. resetReconnect ends the cycle on connect success, on disconnect and at the time
 * limit.
 */
package com.pellatro.socket;

import android.content.Context;
import android.os.Handler;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.pellatro.logging.CLog;
import com.pellatro.logging.SocketLogger;
import com.pellatro.socket.listeners.SocketConnectionListener;
import com.pellatro.util.NetworkUtil;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.analytics.common.EventsV2;
import com.pellatro.util.ext.ExtensionsKt;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

public class SocketManager {

    /**
     * Delays in milliseconds between reconnect runs. Runs fall at about 0, 1, 2, 6, 14, 29 and 59
     * seconds into the cycle. After that reconnectIndex is past the end and runs come a minute
     * apart.
     */
    private static final long reconnectDelays[] = new long[]{1000, 1000, 4000, 8000, 15000, 30000};

    private WebSocket socket;

    /**
     * Created with no Looper argument, so it posts to the thread that constructed this object, and
     * reconnectTask runs there.
     */
    private Handler handler = new Handler();

    /**
     * Set by connect and cleared by disconnect. Drops and connect errors start a reconnect cycle
     * only while it is true.
     */
    private boolean shouldConnect;

    private int reconnectIndex;

    private long reconnectStartTime;

    /**
     * True while no reconnect cycle is running. It is cleared when a cycle starts, so more
     * disconnects or failed connects during the cycle don't start a second one. resetReconnect
     * sets it again.
     */
    private boolean reconnectPending = true;

    private String url;

    private Context context;

    private AnalyticsV2 analytics;

    /**
     * Time of the last onConnected. trackDisconnection uses it to measure how long the connection
     * lasted.
     */
    private long connectedAt;

    private SocketConnectionListener listener;

    public SocketManager(AnalyticsV2 analytics, Context context) {
        this.analytics = analytics;
        this.context = context;
    }

    /**
     * Must be called before connect, which reads url only when it creates a new socket.
     */
    public void init(String url, SocketConnectionListener listener) {
        this.url = url;
        this.listener = listener;
    }

    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            // disconnect() ends the cycle, also when it came while this run was being posted.
            if (!shouldConnect) {
                return;
            }
            try {
                long timeLong = System.currentTimeMillis() - reconnectStartTime;
                CLog.i("Socket", ExtensionsKt.getTAG(SocketManager.this)
                        + " total wait time: " + timeLong / 1000);
                if (timeLong < 1000 * 60 * 5) {
                    // An asynchronous attempt from an earlier run may have succeeded by now; if
                    // so, the cycle ends here.
                    if (socket.isOpen()) {
                        CLog.i("Socket", ExtensionsKt.getTAG(SocketManager.this) + " Websocket connected to the server again");
                        resetReconnect();
                    } else {
                        CLog.i("Socket", ExtensionsKt.getTAG(SocketManager.this) + " reconnection index: " + reconnectIndex);
                        // The next run is queued before this run's attempt, so the cycle goes on
                        // even if the attempt throws.
                        if (reconnectIndex < reconnectDelays.length) {
                            handler.postDelayed(reconnectTask, reconnectDelays[reconnectIndex]);
                            reconnectIndex++;
                        } else {
                            // Gives a last run at the limit. The minute-spaced runs land near 119,
                            // 179, 239 and 299 seconds. At 299 s the sum 299 + 1 equals 300, so
                            // the next run comes one second later and takes the branch that ends
                            // the cycle.
                            if ((timeLong / 1000 + 1) == 300) {
                                handler.postDelayed(reconnectTask, 1000);
                            } else {
                                handler.postDelayed(reconnectTask, 1000 * 60);
                            }
                        }
                        try {
                            // A closed WebSocket cannot reconnect. recreate() builds a new one
                            // with the same settings and listeners. An attempt still in progress
                            // is left to finish; the next run checks again.
                            WebSocketState state = socket.getState();
                            if (state != WebSocketState.CREATED && state != WebSocketState.CONNECTING) {
                                // The field must point at the new socket so that sendSocketMessage
                                // uses it and onDisconnected accepts its events.
                                socket = socket.recreate().connectAsynchronously();
                            }
                        } catch (IOException e) {
                            CLog.d("Socket", e.getMessage());
                        }
                    }
                } else {
                    // After five minutes the queued runs are removed and reconnectPending is set
                    // again, so a later drop or connect error can start a fresh cycle. A socket
                    // that is still closed is only logged, through the exception caught below.
                    resetReconnect();
                    if (!socket.isOpen()) {
                        throw new InterruptedException("Websocket: Attempt to connect to the server during 5 min without success");
                    }
                }
            } catch (InterruptedException e) {
                CLog.e("Socket", e);
            }
        }
    };

    public void connect() {
        shouldConnect = true;
        // A new socket is made only when there is none or the current one is closing or closed. In
        // any other state the current socket is kept, and only shouldConnect changes.
        if (socket == null || socket.getState() == WebSocketState.CLOSING || socket.getState() == WebSocketState.CLOSED) {
            try {
                socket = createWebSocketFactory().createSocket(url);
                socket.addListener(new WebSocketAdapter() {
                    @Override
                    public void onConnected(WebSocket websocket, Map<String, List<String>> headers)
                            throws Exception {
                        super.onConnected(websocket, headers);
                        connectedAt = System.currentTimeMillis();
                        analytics.trackEvent(EventsV2.trackSocketConnected("php"));
                        CLog.i("Socket", "CONNECTED " + websocket.getSocket().toString());
                        // A successful connect, including one from a recreated socket, ends any
                        // running cycle.
                        resetReconnect();
                        if (listener != null) {
                            listener.onConnected();
                        }
                    }

                    @Override
                    public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame,
                                               boolean closedByServer) throws Exception {
                        super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                        // Analytics are recorded before the replacement check, so closes of
                        // replaced sockets are tracked too.
                        trackDisconnection(serverCloseFrame, clientCloseFrame, closedByServer);
                        CLog.i("Socket", "DISCONNECTED (closedByServer: "
                                + closedByServer + ", " + websocket.getSocket().toString() + ")");
                        // A socket that connect() has since replaced no longer speaks for the
                        // connection: its close neither reconnects nor tells the listener.
                        if (websocket != socket) {
                            return;
                        }
                        if (shouldConnect) {
                            startReconnecting();
                        }
                        if (listener != null) {
                            listener.onDisconnected();
                        }
                    }

                    @Override
                    public void onConnectError(WebSocket websocket, WebSocketException exception)
                            throws Exception {
                        super.onConnectError(websocket, exception);
                        CLog.i("Socket", "CONNECT ERROR " + exception.getMessage());
                        // A connect that fails (the first one too) is retried like a drop.
                        if (shouldConnect) {
                            startReconnecting();
                        }
                    }

                    @Override
                    public void onError(WebSocket websocket, WebSocketException cause)
                            throws Exception {
                        super.onError(websocket, cause);
                        CLog.e("Socket", cause);
                    }

                    @Override
                    public void onTextMessage(WebSocket websocket, String text)
                            throws Exception {
                        super.onTextMessage(websocket, text);
                        SocketLogger.receive(text);
                        if (listener != null) {
                            listener.onMessageReceived(text);
                        }
                    }
                });
                // The outcome arrives later on a library thread, through onConnected or
                // onConnectError.
                socket.connectAsynchronously();
            } catch (IOException e) {
                CLog.e("Socket", e);
            }
        }
    }

    /**
     * shouldConnect is cleared before the socket is closed, so the resulting onDisconnected does
     * not start a reconnect cycle. resetReconnect drops any queued run.
     */
    public void disconnect() {
        shouldConnect = false;
        resetReconnect();
        if (socket != null) {
            socket.disconnect();
        }
    }

    public void sendSocketMessage(String text) {
        if (socket != null) {
            socket.sendText(text);
        }
    }

    /**
     * Uses the platform default SSLContext. If it cannot be obtained, the warning is logged and
     * the factory keeps its own default.
     */
    private WebSocketFactory createWebSocketFactory() {
        WebSocketFactory factory = new WebSocketFactory();
        try {
            SSLContext context = SSLContext.getDefault();
            factory.setSSLContext(context);
        } catch (NoSuchAlgorithmException e) {
            CLog.w("Exception", e);
        }
        return factory;
    }

    /**
     * reconnectPending makes this start at most one cycle until resetReconnect runs. The
     * one-second sleep blocks the thread that reported the drop or error. The first run therefore
     * starts about a second later, and reconnectStartTime does not count that wait.
     */
    private void startReconnecting() {
        try {
            if (reconnectPending) {
                reconnectPending = false;
                Thread.sleep(1000);
                reconnectStartTime = System.currentTimeMillis();
                reconnectIndex = 0;
                handler.post(reconnectTask);
            }
        } catch (InterruptedException e) {
            CLog.d("Socket", e.getMessage());
        }
    }

    /**
     * Removes every queued reconnectTask run and clears the cycle state, so the next
     * startReconnecting begins at index 0.
     */
    private void resetReconnect() {
        handler.removeCallbacks(reconnectTask);
        reconnectPending = true;
        reconnectStartTime = 0;
        reconnectIndex = 0;
    }

    private void trackDisconnection(WebSocketFrame serverFrame, WebSocketFrame clientFrame,
                                    boolean closedByServer) {
        // The close frame of whichever side closed supplies the reason. The reason is null when
        // that frame is missing.
        WebSocketFrame frame = closedByServer ? serverFrame : clientFrame;
        String reason = frame != null ? frame.getCloseReason() : null;
        long nowMillis = System.currentTimeMillis();
        // Connection length in whole seconds, clamped to 0 when the clock is not past connectedAt.
        // For example, 90500 ms gives 90.
        long diff = nowMillis - connectedAt > 0 ? TimeUnit.MILLISECONDS.toSeconds(nowMillis - connectedAt) : 0;
        analytics.trackEvent(EventsV2.trackSocketDisconnected(reason,
                "php",
                closedByServer, diff, NetworkUtil.isNetworkConnected(context)));
    }

}
