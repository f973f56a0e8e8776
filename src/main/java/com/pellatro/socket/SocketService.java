/*
 * Process-wide entry point that turns app actions into JSON socket messages and connection changes
 * into local broadcasts. init builds a SocketManager and a MessageProcessor. forceStart records
 * the user id and role and, unless chat is paused, connects. When the socket opens, a login
 * message for the user's role is sent directly. The processor's onSocketLogin callback then sets
 * loggedIn, and only after that does sendMessageIfConnected let other messages out. The sendEvent
 * overloads funnel into dispatchEvent, which builds a payload from positional data per action and
 * picks the message shape from the socket type or brand.
 */
package com.pellatro.socket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.pellatro.ZodiacApplication;
import com.pellatro.domain.state.model.AppState;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.logging.CLog;
import com.pellatro.logging.SocketLogger;
import com.pellatro.socket.listeners.SocketConnectionListener;
import com.pellatro.socket.message.MessageBuilder;
import com.pellatro.socket.message.MessageListener;
import com.pellatro.socket.message.MessageProcessor;
import com.pellatro.socket.model.AppBrand;
import com.pellatro.socket.model.questions.QuestionAction;
import com.pellatro.socket.model.questions.QuestionType;
import com.pellatro.socket.model.socket.SocketAction;
import com.pellatro.socket.model.socket.SocketMessage;
import com.pellatro.socket.model.socket.SocketType;
import com.pellatro.util.GsonProvider;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.ext.ContextExtKt;
import com.pellatro.util.ext.ExtensionsKt;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class SocketService {

    private Context context;

    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile SocketService instance;

    private URI uri;

    /**
     * 0 and -1 are treated as no user, and onConnected then sends no login message.
     */
    private long userId;

    private SocketManager socketManager;

    /**
     * Gate for outgoing messages. It is set by onSocketLogin and cleared when the current manager
     * reports a disconnect. disconnectSocket does not clear it itself; it drops only when that
     * event arrives.
     */
    private boolean loggedIn;

    private UserRole role;

    private MessageProcessor messageProcessor;

    /**
     * Set by pauseChat. While it is true, forceStart does not connect and stop does not
     * disconnect, though onDestroy still does.
     */
    private boolean paused;

    private Gson gson = GsonProvider.get();

    private SocketService() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
    }

    public static SocketService getInstance() {
        if (instance == null) {
            synchronized (SocketService.class) {
                if (instance == null) {
                    instance = new SocketService();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new SocketManager and MessageProcessor. Only the application context is
     * kept.
     */
    public void init(Context context, AnalyticsV2 analytics) {
        this.context = context.getApplicationContext();
        socketManager = new SocketManager(analytics, this.context);
        messageProcessor = new MessageProcessor(this.context, new MessageListener() {
            @Override
            public void sendMessage(SocketMessage message) {
                sendMessageIfConnected(message);
            }

            // On a logout message the app state becomes guest, the socket is disconnected and
            // SharedPreferenceHelper.logout runs.
            @Override
            public void onLogoutMessageReceived() {
                ((ZodiacApplication) context.getApplicationContext())
                        .stateHolder
                        .updateAppState(state -> AppState.guest());

                disconnectSocket();
                SharedPreferenceHelper.logout(context);
            }

            @Override
            public void onSocketLogin() {
                loggedIn = true;
                // Announces the completed socket login to the rest of the app through a local
                // broadcast.
                sendLocalBroadcast(new Intent("com.zalrodex.actions.ACTION_CHAT_CONNECTED"));
            }
        });
    }

    /**
     * If url fails to parse, the warning is logged and uri keeps its previous value. On a first
     * call no connection is made; on later calls the earlier address is reused.
     */
    public void forceStart(String url, long id, int role) {
        try {
            uri = new URI(url);
            final String shortUrl = uri.getAuthority();
            CLog.i("Socket", ExtensionsKt.getTAG(this) + ".forceStart(url: " + shortUrl + ", userId: " + id + ")");
        } catch (URISyntaxException e) {
            CLog.w(ExtensionsKt.getTAG(this), e);
        }
        userId = id;
        // The int role is mapped once and shared with the processor. onConnected and SAVE_CHAT
        // read it.
        this.role = UserRole.getByValue(role);
        messageProcessor.setRole(this.role);
        if (uri != null && !paused) {
            connectSocket();
        }
    }

    public void sendCustomEvent(String msg, HashMap<String, Object> map) {
        // An empty map is sent as null data.
        sendMessageIfConnected(MessageBuilder.buildSocketMessage(msg, null, map.size() == 0 ? null : map));
    }

    /**
     * The cast selects the AppBrand overload with no data, so the payload is null except for
     * SAVE_CHAT.
     */
    public void sendEvent(SocketAction action) {
        sendEvent(action, (AppBrand) null);
    }

    /**
     * Overload resolution picks the SocketType or AppBrand variant when the first argument after
     * action has that static type. Otherwise all arguments are data.
     */
    public void sendEvent(SocketAction action, Object... data) {
        dispatchEvent(action, null, null, data);
    }

    public void sendEvent(SocketAction action, SocketType socketType, Object... data) {
        dispatchEvent(action, socketType, null, data);
    }

    public void sendEvent(SocketAction action, AppBrand appBrand, Object... data) {
        dispatchEvent(action, null, appBrand, data);
    }

    public void pauseChat(boolean needPause) {
        paused = needPause;
    }

    /**
     * Unlike stop, disconnects even while paused.
     */
    public void onDestroy() {
        socketManager.disconnect();
    }

    public void stop() {
        if (!paused) {
            disconnectSocket();
        }
    }

    private void connectSocket() {
        // Captured so onDisconnected can tell whether init has since replaced socketManager.
        final SocketManager manager = socketManager;
        socketManager.init(uri.toString(), new SocketConnectionListener() {
            @Override
            public void onMessageReceived(String text) {
                messageProcessor.processMessage(text);
            }

            @Override
            public void onConnected() {
                if (userId == 0 || userId == -1) {
                    return;
                }
                Map data = new ArrayMap();
                data.put("user_id", userId);
                // CLIENT logs in with USER_LOGIN, and every other role with ADVISOR_LOGIN. The
                // message goes straight to the manager, bypassing the loggedIn gate in
                // sendMessageIfConnected.
                SocketMessage socketMessage = MessageBuilder.buildSocketMessage(role == UserRole.CLIENT
                                ? SocketAction.USER_LOGIN : SocketAction.ADVISOR_LOGIN, data);
                String json = gson.toJson(socketMessage);
                SocketLogger.send(socketMessage);
                socketManager.sendSocketMessage(json);
            }

            @Override
            public void onDisconnected() {
                // A manager that init() has replaced no longer speaks for this service's connection.
                if (manager != socketManager) {
                    return;
                }
                loggedIn = false;
                sendLocalBroadcast(new Intent("com.zalrodex.actions.ACTION_CHAT_DISCONNECTED"));
            }
        });
        // If the manager still has an open or connecting socket, connect keeps it, and no new
        // login is sent.
        socketManager.connect();
    }

    private void disconnectSocket() {
        socketManager.disconnect();
    }

    /**
     * A socket type takes precedence over a brand. With neither, the plain action and payload are
     * sent.
     */
    private void dispatchEvent(SocketAction action, SocketType socketType, AppBrand brand, Object... data) {
        Map messageData = buildEventPayload(action, brand, data);

        if (socketType != null) {
            SocketMessage message = MessageBuilder.buildSocketMessage(action, socketType, messageData);
            sendMessageIfConnected(message);
        } else if (brand == null) {
            sendWithPayload(action, messageData);
        } else {
            sendBrandMessage(action, messageData, brand);
        }
    }

    /**
     * Builds the data map from positional arguments whose meaning depends on the action. It
     * returns null when data is empty, except for SAVE_CHAT, and actions without a case get an
     * empty map. Too few arguments, or a wrong boxed type, makes the indexing or casts throw. For
     * example, CREATE_ROOM with (42, 10) gives {userData: {id: 42}, expertData: {fee: 10}}.
     */
    private Map buildEventPayload(SocketAction action, AppBrand brand, Object... data) {
        Map map = null;
        if (data.length > 0 || action == SocketAction.SAVE_CHAT) {
            map = new ArrayMap();
            switch (action) {
                case CHAT_LOGIN:
                    map.put("id", data[0]);
                    break;
                case CHAT_LOGOUT:
                    map.put("chat_id", data[0]);
                    break;
                case CREATE_ROOM:
                    Map userData = new ArrayMap();
                    userData.put("id", data[0]);

                    Map expertData = new ArrayMap();
                    if (data.length > 1) {
                        expertData.put("fee", data[1]);
                    }

                    map.put("userData", userData);
                    map.put("expertData", expertData);
                    break;
                // Here data[0] is the optional message and data[1] the user id. An empty or null
                // message is left out.
                case DECLINE_CALL:
                    Map declineUserData = new ArrayMap();
                    declineUserData.put("id", data[1]);
                    map.put("userData", declineUserData);
                    if (!TextUtils.isEmpty((String) data[0])) {
                        map.put("message", data[0]);
                    }
                    break;
                case ENTER_ROOM:
                    // TOUCH sends only active_chat. Other brands send chat_id and opponent_id.
                    if (brand == AppBrand.TOUCH) {
                        map.put("active_chat", data[0]);
                    } else {
                        map.put("chat_id", data[0]);
                        map.put("opponent_id", data[1]);
                    }
                    break;
                case READ_MESSAGE:
                    map.put("id", data[0]);
                    break;
                case ADD_REVIEW:
                    map.put("id", data[0]);
                    map.put("type", data[1]);
                    map.put("message", data[2]);
                    map.put("rating", data[3]);
                    map.put("mid", data[4]);
                    break;
                case CLOSE_REVIEW:
                    map.put("id", data[0]);
                    map.put("type", data[1]);
                    break;
                case CHAT_MESSAGE:
                    if (brand == AppBrand.TOUCH) {
                        map.put("message", data[0]);
                        map.put("view", 0);
                        map.put("mid", data[1]);
                        map.put("replied_message_id", data[2]);
                    } else {
                        map.put("message", data[0]);
                        map.put("message_type", ((QuestionType) data[1]).value());
                        map.put("view", 0);
                        map.put("chat_id", data[2]);
                        map.put("question_id", data[3]);
                        map.put("mid", data[4]);
                        // data[5] must be a boxed Integer for this cast. A value of 0 means no
                        // message id, so the key is left out.
                        int qid = (int) data[5];
                        if (qid != 0) {
                            map.put("message_id", data[5]);
                        }
                    }
                    break;
                case PRIVATE_MESSAGE:
                    map.put("message_id", data[0]);
                    map.put("mid", data[1]);
                    if (data.length > 2) {
                        // The third argument's entries are merged into the top level and can
                        // overwrite message_id or mid.
                        map.putAll((HashMap) data[2]);
                    }
                    break;
                case ENTITIES:
                    // -1 marks a missing bound. TOUCH takes Integer ids, and other brands take
                    // Long timestamps. For example, TOUCH with (-1, 50) gives filters {max_id:
                    // 50}, and (-1, -1) adds no filters key.
                    if (brand == AppBrand.TOUCH) {
                        int min_id = (int) data[0];
                        int max_id = (int) data[1];
                        if (min_id != -1 || max_id != -1) {
                            Map filterValues = new ArrayMap();
                            if (min_id != -1) {
                                filterValues.put("min_id", data[0]);
                            }
                            if (max_id != -1) {
                                filterValues.put("max_id", data[1]);
                            }
                            map.put("filters", filterValues);
                        }
                    } else {
                        long min_id = (long) data[0];
                        long max_id = (long) data[1];
                        if (min_id != -1 || max_id != -1) {
                            Map filterValues = new ArrayMap();
                            if (min_id != -1) {
                                filterValues.put("min_sort_timestamp", data[0]);
                            }
                            if (max_id != -1) {
                                filterValues.put("max_sort_timestamp", data[1]);
                            }
                            map.put("filters", filterValues);
                        }
                    }
                    break;
                case CHAT_UNDERAGE_CONFIRM:
                case CHAT_UNDERAGE_REPORT:
                    map.put("room_id", data[0]);
                    break;
                case PRODUCT_MESSAGE:
                    map.put("message", data[0]);
                    map.put("view", 0);
                    map.put("mid", data[1]);
                    map.put("product_id", data[2]);
                    map.put("price", data[3]);
                    break;
                case SEND_USER_MESSAGE:
                    map.put("chat_id", data[0]);
                    map.put("session_id", data[1]);
                    map.put("type", data[2]);
                    map.put("msg", data[3]);
                    // custom_msg, minutes and money are sent only when non-empty or non-zero.
                    // data[5] and data[6] must be boxed Integers.
                    if (!TextUtils.isEmpty((String) data[4])) {
                        map.put("custom_msg", data[4]);
                    }
                    if ((int) data[5] != 0) {
                        map.put("minutes", data[5]);
                    }
                    if ((int) data[6] != 0) {
                        map.put("money", data[6]);
                    }
                    break;
                case USER_MESSAGE_LIST:
                    // The flag is added only when some data is passed. With no data the payload is
                    // null.
                    map.put("missed_reply", 1);
                    break;
                case QUESTION_ACTION:
                    map.put("message_id", data[0]);
                    map.put("action", ((QuestionAction) data[1]).getName());
                    break;
                case SAVE_CHAT:
                    // Added even with no data: 1 for a client and 2 for any other role, so a null
                    // role also gives 2.
                    map.put("end_type", role == UserRole.CLIENT ? 1 : 2);
                    break;
            }
        }
        return map;
    }

    private void sendLocalBroadcast(Intent intent) {
        ContextExtKt.sendLocalWithLog(context, this, intent);
    }

    private void sendWithPayload(SocketAction action, Object data) {
        sendMessageIfConnected(MessageBuilder.buildSocketMessage(action, data));
    }

    private void sendBrandMessage(SocketAction action, Object data, AppBrand brand) {
        sendMessageIfConnected(MessageBuilder.buildSocketMessage(action, data, brand));
    }

    /**
     * Messages are dropped, not queued, until the socket login has set loggedIn.
     */
    private void sendMessageIfConnected(SocketMessage socketMessage) {
        if (loggedIn) {
            String json = gson.toJson(socketMessage);
            SocketLogger.send(socketMessage);
            socketManager.sendSocketMessage(json);
        }
    }
}
