/*
 * A process-wide front end that turns app-level chat actions into JSON socket messages and socket
 * traffic into local broadcasts. init creates the SocketManager and a MessageProcessor whose
 * callbacks can disconnect, mark the session logged in, or send replies. forceStart then records
 * the URL, user and role and connects. On each socket connect a login message is sent directly,
 * and the connected flag opens sendIfConnected, the gate for all other outgoing messages, only
 * after the processor reports the login. init must run before forceStart, any send method, stop or
 * onDestroy, since they use the objects it creates.
 */
package com.zalrodex.socket;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fasterxml.jackson.databind.JsonNode;
import com.zalrodex.socket.message.MessageBuilder;
import com.zalrodex.socket.message.MessageListener;
import com.zalrodex.socket.message.MessageProcessor;
import com.zalrodex.socket.model.AppBrand;
import com.zalrodex.socket.model.UserRole;
import com.zalrodex.socket.model.questions.QuestionAction;
import com.zalrodex.socket.model.questions.QuestionType;
import com.zalrodex.socket.model.socket.SocketAction;
import com.zalrodex.socket.model.socket.SocketMessage;
import com.zalrodex.socket.model.socket.SocketType;
import com.zalrodex.socket.util.JsonSerializer;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class SocketService {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile SocketService instance = null;

    private SocketManager socketManager;
    private MessageProcessor messageProcessor;
    private URI uri;
    private UserRole role;
    private Context context;
    /**
     * While true, forceStart and stop both do nothing, so the connection is neither opened nor
     * closed; onDestroy ignores it.
     */
    private boolean paused;
    private long userId;
    /**
     * True only between the processor's login callback and the next socket disconnect; while
     * false, messages sent through sendIfConnected are dropped.
     */
    private boolean connected;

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

    public void init(Context context) {
        // The application context is kept so the service holds no Activity, and broadcasts go
        // through the same LocalBroadcastManager that SocketCore registers with.
        this.context = context.getApplicationContext();
        socketManager = new SocketManager();
        messageProcessor = new MessageProcessor(this.context, new MessageListener() {
            @Override
            public void onLogoutMessageReceived() {
                // A logout message from the server closes the socket and stops retries, as an
                // explicit disconnect does.
                disconnectSocket();
            }

            @Override
            public void onSocketLogin() {
                connected = true;
                sendLocalBroadcast(new Intent("com.zalrodex.actions.ACTION_CHAT_CONNECTED"));
            }

            @Override
            public void sendMessage(SocketMessage socketMessage) {
                sendIfConnected(socketMessage);
            }
        });
    }

    public void forceStart(String url, long userId, int roleValue) {
        try {
            // On a malformed URL the exception is printed and uri keeps its previous value, so a
            // later start may use the last valid address, or not connect if none was set.
            this.uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        this.userId = userId;
        // The role is set before connecting, because the login message and the SAVE_CHAT end_type
        // both read it.
        role = UserRole.getByValue(roleValue);
        messageProcessor.setRole(role);
        if (uri != null && !paused) {
            log("START");
            connectSocket();
        }
    }

    public void stop() {
        if (!paused) {
            log("STOP");
            disconnectSocket();
        }
    }

    public void pauseChat(boolean pause) {
        paused = pause;
    }

    public void sendEvent(SocketAction action, SocketType socketType, Object... args) {
        sendEventInternal(action, socketType, null, args);
    }

    public void sendEvent(SocketAction action, AppBrand appBrand, Object... args) {
        sendEventInternal(action, null, appBrand, args);
    }

    public void sendEvent(SocketAction action) {
        // The cast picks the AppBrand overload, since a bare null would be ambiguous between it
        // and the SocketType one. With no args, buildParams returns null unless the action is
        // SAVE_CHAT.
        sendEvent(action, (AppBrand) null, new Object[]{});
    }

    /**
     * Java picks the typed overloads when the first extra argument is a SocketType or AppBrand, so
     * this one handles other argument types.
     */
    public void sendEvent(SocketAction action, Object... args) {
        sendEventInternal(action, null, null, args);
    }

    public void sendCustomEvent(String action, HashMap<String, Object> params) {
        // An empty map is sent as null params, and params itself must not be null because size()
        // is called on it.
        sendIfConnected(MessageBuilder.buildSocketMessage(action, null,
                params.size() == 0 ? null : params));
    }

    public void onDestroy() {
        // Unlike stop, this disconnects even while paused.
        socketManager.disconnect();
    }

    private void disconnectSocket() {
        socketManager.disconnect();
    }

    @Nullable
    private Map<String, Object> buildParams(SocketAction action, AppBrand appBrand, Object... args) {
        Map<String, Object> message = null;
        if (args.length > 0 || action == SocketAction.SAVE_CHAT) {
            message = new ArrayMap<>();
            switch (action) {
                case CHAT_LOGIN:
                    message.put("id", args[0]);
                    break;
                case CHAT_LOGOUT:
                    message.put("chat_id", args[0]);
                    break;
                case ENTER_ROOM:
                    // The TOUCH brand sends only active_chat; other brands need args[0] as the
                    // chat id and args[1] as the opponent id.
                    if (appBrand == AppBrand.TOUCH) {
                        message.put("active_chat", args[0]);
                    } else {
                        message.put("chat_id", args[0]);
                        message.put("opponent_id", args[1]);
                    }
                    break;
                case CREATE_ROOM:
                    Map<String, Object> userData = new ArrayMap<>();
                    userData.put("id", args[0]);
                    Map<String, Object> expertData = new ArrayMap<>();
                    expertData.put("fee", args[1]);
                    message.put("userData", userData);
                    message.put("expertData", expertData);
                    break;
                case DECLINE_CALL:
                    userData = new ArrayMap<>();
                    userData.put("id", args[1]);
                    message.put("userData", userData);
                    // args[0] must be a String or null, and a null or empty value leaves message
                    // out; args[1] is the user id.
                    if (!TextUtils.isEmpty((String) args[0])) {
                        message.put("message", args[0]);
                    }
                    break;
                case CHAT_MESSAGE:
                    if (appBrand == AppBrand.TOUCH) {
                        message.put("message", args[0]);
                        message.put("view", 0);
                        message.put("mid", args[1]);
                    } else {
                        message.put("message", args[0]);
                        message.put("message_type", ((QuestionType) args[1]).value());
                        message.put("view", 0);
                        message.put("chat_id", args[2]);
                        message.put("question_id", args[3]);
                        message.put("mid", args[4]);
                        if ((int) args[5] != 0) {
                            message.put("message_id", args[5]);
                        }
                    }
                    break;
                case PRODUCT_MESSAGE:
                    message.put("message", args[0]);
                    message.put("view", 0);
                    message.put("mid", args[1]);
                    message.put("product_id", args[2]);
                    message.put("price", args[3]);
                    break;
                case READ_MESSAGE:
                    message.put("id", args[0]);
                    break;
                case ADD_REVIEW:
                    message.put("id", args[0]);
                    message.put("type", args[1]);
                    message.put("message", args[2]);
                    message.put("rating", args[3]);
                    message.put("mid", args[4]);
                    break;
                case CLOSE_REVIEW:
                    message.put("id", args[0]);
                    message.put("type", args[1]);
                    break;
                case SEND_USER_MESSAGE:
                    message.put("chat_id", args[0]);
                    message.put("session_id", args[1]);
                    message.put("type", args[2]);
                    message.put("msg", args[3]);
                    // Optional fields are left out when empty or zero; for example, args ending in
                    // an empty String, 5 and 0 give minutes 5 and no custom_msg or money.
                    if (!TextUtils.isEmpty((String) args[4])) {
                        message.put("custom_msg", args[4]);
                    }
                    if ((int) args[5] != 0) {
                        message.put("minutes", args[5]);
                    }
                    if ((int) args[6] != 0) {
                        message.put("money", args[6]);
                    }
                    break;
                case USER_MESSAGE_LIST:
                    message.put("missed_reply", 1);
                    break;
                case ENTITIES:
                    if (appBrand == AppBrand.TOUCH) {
                        // -1 means no bound. TOUCH takes Integer ids and other brands take Long
                        // timestamps, where a boxed Integer fails the long cast. For example,
                        // (-1L, 500L) gives filters {max_sort_timestamp: 500}, and two -1 values
                        // send no filters.
                        if ((int) args[0] != -1 || (int) args[1] != -1) {
                            Map<String, Object> filters = new ArrayMap<>();
                            if ((int) args[0] != -1) {
                                filters.put("min_id", args[0]);
                            }
                            if ((int) args[1] != -1) {
                                filters.put("max_id", args[1]);
                            }
                            message.put("filters", filters);
                        }
                    } else {
                        if ((long) args[0] != -1 || (long) args[1] != -1) {
                            Map<String, Object> filters = new ArrayMap<>();
                            if ((long) args[0] != -1) {
                                filters.put("min_sort_timestamp", args[0]);
                            }
                            if ((long) args[1] != -1) {
                                filters.put("max_sort_timestamp", args[1]);
                            }
                            message.put("filters", filters);
                        }
                    }
                    break;
                case QUESTION_ACTION:
                    message.put("message_id", args[0]);
                    message.put("action", ((QuestionAction) args[1]).getName());
                    break;
                case SAVE_CHAT:
                    // Needs no args. end_type is 1 when the role from forceStart is USER and 2 for
                    // every other role.
                    message.put("end_type", role == UserRole.USER ? 1 : 2);
                    break;
                case PRIVATE_MESSAGE:
                    message.put("message_id", args[0]);
                    message.put("mid", args[1]);
                    if (args.length > 2) {
                        // The optional third arg is merged after message_id and mid, so any
                        // matching keys in it overwrite them.
                        message.putAll((HashMap<String, Object>) args[2]);
                    }
                    break;
                case CHAT_UNDERAGE_CONFIRM:
                case CHAT_UNDERAGE_REPORT:
                    message.put("room_id", args[0]);
                    break;
            }
        }
        return message;
    }

    private void connectSocket() {
        socketManager.init(uri.toString(), new SocketConnectionListener() {
            @Override
            public void onConnected() {
                // 0 and -1 are treated as no user, and no login is sent.
                if (userId != 0 && userId != -1) {
                    Map<String, Object> userData = new ArrayMap<>();
                    userData.put("user_id", userId);
                    String socketMessage = JsonSerializer.getObjectAsString(MessageBuilder.buildSocketMessage(role == UserRole.USER ? SocketAction.USER_LOGIN : SocketAction.ADVISOR_LOGIN, JsonSerializer.createObjectWithParams(userData)));
                    log("sendSocketMessage: " + socketMessage);
                    // Sent straight to the manager rather than through sendIfConnected, because
                    // connected stays false until the processor reports the login.
                    socketManager.sendSocketMessage(socketMessage);
                }
            }

            @Override
            public void onDisconnected() {
                // Closes the send gate at once, so events issued before the next login are
                // dropped.
                connected = false;
                sendLocalBroadcast(new Intent("com.zalrodex.actions.ACTION_CHAT_DISCONNECTED"));
            }

            @Override
            public void onMessageReceived(String message) {
                messageProcessor.processMessage(message);
            }
        });
        // init replaces the URL and listener each time, but connect opens a new socket only when
        // none exists or the current one is closing or closed, so a live socket keeps its earlier
        // URL.
        socketManager.connect();
    }

    private void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void sendEventInternal(SocketAction action, SocketType socketType, AppBrand appBrand, Object... args) {
        // Params are built before routing, so the same buildParams rules apply on all three paths.
        JsonNode params = JsonSerializer.createObjectWithParams(buildParams(action, appBrand, args));
        // An explicit SocketType takes precedence; otherwise a missing brand uses the two-argument
        // builder and a given brand the brand-specific one.
        if (socketType != null) {
            sendIfConnected(MessageBuilder.buildSocketMessage(action, socketType, params));
        } else if (appBrand == null) {
            sendMessage2(action, params);
        } else {
            sendMessageForBrand(action, params, appBrand);
        }
    }

    private void sendIfConnected(SocketMessage socketMessage) {
        // Messages are dropped, not queued, while the session is not logged in.
        if (connected) {
            String message = JsonSerializer.getObjectAsString(socketMessage);
            log("sendSocketMessage: " + message);
            socketManager.sendSocketMessage(message);
        }
    }

    private void sendMessage2(SocketAction action, Object data) {
        sendIfConnected(MessageBuilder.buildSocketMessage(action, data));
    }

    private void sendMessageForBrand(SocketAction action, Object data, AppBrand brand) {
        sendIfConnected(MessageBuilder.buildSocketMessage(action, data, brand));
    }

    // logging is disabled
    private void log(String message) {
    }
}
