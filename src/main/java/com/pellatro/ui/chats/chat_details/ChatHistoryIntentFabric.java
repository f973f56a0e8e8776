package com.pellatro.ui.chats.chat_details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pellatro.socket.model.ChatType;

import java.util.ArrayList;

/**
 * Builds the intents that open the chat screen with an advisor or a client: a plain chat (history
 * and messages), a paid chat to start (the call/chat buttons), or a room the advisor entered.
 */
public final class ChatHistoryIntentFabric {

    static final String EXTRA_OPPONENT_ID = "intent.user.id";
    static final String EXTRA_OPPONENT_NAME = "intent.user.name";
    static final String EXTRA_SOURCE = "extras.chat.EXTRA_SOURCE";
    static final String EXTRA_CHAT_TYPE = "extras.chat.EXTRA_CHAT_TYPE";
    static final String EXTRA_PAYMENT_DATA = "extras.chat.EXTRA_PAYMENT_DATA";
    static final String EXTRA_FIRST_MESSAGE = "extras.chat.EXTRA_FIRST_MESSAGE";
    static final String EXTRA_ENTER_ROOM = "extras.chat.EXTRA_ENTER_ROOM";
    static final String EXTRA_ACTIVE_CHAT = "extras.chat.EXTRA_ACTIVE_CHAT";
    static final String EXTRA_ROOM_ID = "extras.chat.EXTRA_ROOM_ID";
    static final String EXTRA_PRODUCTS = "extras.chat.EXTRA_PRODUCTS";

    private ChatHistoryIntentFabric() {
    }

    /**
     * The room an advisor entered (socket enterRoom): the client, the active chat and the products
     * the client may buy in it.
     */
    public static Intent getEnterRoomIntent(Context context, long userId, String name, int activeChat,
                                            long roomId, ArrayList<String> products) {
        return getIntent(context, "", userId, name)
                .putExtra(EXTRA_ENTER_ROOM, true)
                .putExtra(EXTRA_ACTIVE_CHAT, activeChat)
                .putExtra(EXTRA_ROOM_ID, roomId)
                .putStringArrayListExtra(EXTRA_PRODUCTS, products);
    }

    public static void startWithEnterRoom(Context context, long userId, String name, int activeChat,
                                          long roomId, ArrayList<String> products) {
        context.startActivity(getEnterRoomIntent(context, userId, name, activeChat, roomId, products));
    }

    public static void start(Context context, String source, long id) {
        start(context, source, id, null);
    }

    public static void start(Context context, String source, Long id, String name) {
        context.startActivity(getIntent(context, source, id, name));
    }

    /**
     * A paid chat with the advisor: the screen asks the server for a room with the fee given in
     * paymentData (EXTRA_EXPERT_FEE_CHAT) once it is logged in to the chat.
     */
    public static void startCallOrChat(Context context, String screen, String source, long id, String name,
                                       Bundle paymentData, ChatType type) {
        startCallOrChat(context, screen, source, id, name, paymentData, type, null);
    }

    /**
     * As above, with a first message (a suggested one) put in the input.
     */
    public static void startCallOrChat(Context context, String screen, String source, long id, String name,
                                       Bundle paymentData, ChatType type, String message) {
        context.startActivity(getIntent(context, source, id, name)
                .putExtra(EXTRA_CHAT_TYPE, type.text())
                .putExtra(EXTRA_PAYMENT_DATA, paymentData)
                .putExtra(EXTRA_FIRST_MESSAGE, message));
    }

    private static Intent getIntent(Context context, String source, long id, String name) {
        // The socket listeners call with the application context, so the screen gets a task.
        return new Intent(context, ChatHistoryActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_OPPONENT_ID, id)
                .putExtra(EXTRA_OPPONENT_NAME, name)
                .putExtra(EXTRA_SOURCE, source);
    }
}
