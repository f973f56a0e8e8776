/*
 * Turns socket events for the chat screen into calls on a ChatEventsListener. getActions returns
 * the action strings this manager declares. process switches on an event's action, reads typed
 * values from its params Bundle under fixed extra keys and passes them to a listener method. Each
 * case makes one call, except the function-actions case, which can make two. The listener comes
 * from getListener and must implement ChatEventsListener. No state is kept between events, so each
 * event is handled on its own.
 */
package com.zalrodex.socket.common.managers;

import android.content.Intent;
import android.os.Bundle;

import com.zalrodex.socket.common.EventsManager;
import com.zalrodex.socket.common.SocketEvent;
import com.zalrodex.socket.listeners.ChatEventsListener;
import com.zalrodex.socket.model.BaseChatMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ChatEventsManager extends EventsManager {

    /**
     * Builds a new set on every call, so a caller that edits the returned set does not change
     * later results. The coupons action appears here, but process has no case of its own for it:
     * coupons are read only when nested inside the function-actions event, and an event whose
     * action is the coupons action itself makes no listener call.
     */
    @Override
    public Set<String> getActions() {
        return new HashSet<>(Arrays.asList(
            "com.zalrodex.actions.ACTION_CHAT_ENTER_ROOM",
            "com.zalrodex.actions.ACTION_LOGOUT",
            "com.zalrodex.actions.ACTION_CHAT_CONNECTED",
            "com.zalrodex.actions.ACTION_CHAT_DISCONNECTED",
            "com.zalrodex.actions.ACTION_CHAT_LOGIN",
            "com.zalrodex.actions.ACTION_ADVISOR_STATUS",
            "com.zalrodex.actions.ACTION_CALLBACK_REVIEW",
            "com.zalrodex.actions.ACTION_SYNC_USER_INFO",
            "com.zalrodex.actions.ACTION_CHAT_MESSAGE_READ",
            "com.zalrodex.actions.ACTION_EXPERT_UNREACH",
            "com.zalrodex.actions.ACTION_GET_STATE",
            "com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS",
            "com.zalrodex.actions.ACTION_CHAT_COUPONS",
            "com.zalrodex.actions.ACTION_PRIVATE_MESSAGES",
            "com.zalrodex.actions.ACTION_OFFLINE_SESSION_END",
            "com.zalrodex.actions.ACTION_OFFLINE_SESSION_START",
            "com.zalrodex.actions.ACTION_CHAT_TIPS",
            "com.zalrodex.actions.ACTION_CHAT_BUTTON",
            "com.zalrodex.actions.ACTION_USER_MESSAGES",
            "com.zalrodex.actions.ACTION_SERVICE_PRODUCTS",
            "com.zalrodex.actions.ACTION_MESSAGE_DELIVERED",
            "com.zalrodex.actions.ACTION_READ_STATUS",
            "com.zalrodex.actions.ACTION_WRITE_STATUS",
            "com.zalrodex.actions.ACTION_MESSAGE_CREATED",
            "com.zalrodex.actions.ACTION_CHAT_MESSAGE",
            "com.zalrodex.actions.ACTION_CHAT_LOGOUT",
            "com.zalrodex.actions.ACTION_CHAT_END",
            "com.zalrodex.actions.ACTION_TIMER_CORRECT",
            "com.zalrodex.actions.ACTION_ROOM_START",
            "com.zalrodex.actions.ACTION_ROOM_STOP",
            "com.zalrodex.actions.ACTION_ROOM_UNPAUSED",
            "com.zalrodex.actions.ACTION_ROOM_PAUSED",
            "com.zalrodex.actions.ACTION_TIMER_START",
            "com.zalrodex.actions.ACTION_ROOM_LOGIN",
            "com.zalrodex.actions.ACTION_ALL_IN_ROOM",
            "com.zalrodex.actions.ACTION_CHAT_DECLINED",
            "com.zalrodex.actions.ACTION_CHAT_HISTORY",
            "com.zalrodex.actions.ACTION_CALLBACK_SUCCESS",
            "com.zalrodex.actions.ACTION_ADD_BALANCE",
            "com.zalrodex.actions.ACTION_SHOW_REPORT_BUTTON",
            "com.zalrodex.actions.ACTION_SHOW_REPORT_VIEW"
        ));
    }

    @Override
    protected void process(SocketEvent event) {
        // The cast throws ClassCastException if the registered listener is not a
        // ChatEventsListener. A null listener passes the cast, and every matching case then throws
        // NullPointerException when it calls the listener.
        ChatEventsListener listener = (ChatEventsListener) getListener();

        // A switch on a String compares with equals, so a null action throws NullPointerException,
        // and an action with no case does nothing. Every case except function-actions reads
        // event.params without checking it, so those events need a non-null Bundle.
        switch (event.action) {
            case "com.zalrodex.actions.ACTION_CHAT_ENTER_ROOM":
                // A missing key gives the Bundle default: 0 for the ids, active chat and fee,
                // false for the first-chat flag, and null for the strings and the products list. A
                // key stored under a different type also gives the default, so an absent room id
                // reaches the listener as 0.
                listener.onChatRoomEntered(
                    event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID"),
                    event.params.getLong("com.zalrodex.extras.EXTRA_EXPERT_ID"),
                    event.params.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME"),
                    event.params.getInt("com.zalrodex.extras.EXTRA_ACTIVE_CHAT"),
                    event.params.getString("com.zalrodex.extras.EXTRA_HELLO_MESSAGE"),
                    event.params.getFloat("com.zalrodex.extras.EXTRA_EXPERT_FEE"),
                    event.params.getLong("com.zalrodex.extras.EXTRA_ROOM_ID"),
                    event.params.getStringArrayList("com.zalrodex.extras.PRODUCTS"),
                    event.params.getBoolean("com.zalrodex.extras.EXTRA_FIRST_CHAT")
                );
                break;

            case "com.zalrodex.actions.ACTION_CHAT_LOGOUT":
                listener.onChatLogout();
                break;

            case "com.zalrodex.actions.ACTION_LOGOUT":
                listener.onLogout();
                break;

            case "com.zalrodex.actions.ACTION_CHAT_CONNECTED":
                listener.onChatConnected();
                break;

            case "com.zalrodex.actions.ACTION_CHAT_DISCONNECTED":
                listener.onChatDisconnected();
                break;

            case "com.zalrodex.actions.ACTION_CHAT_END":
                // An absent flag arrives as false and an absent timer as 0.
                listener.onChatEnded(event.params.getBoolean("com.zalrodex.extras.EXTRA_SHOW_REVIEW"), event.params.getBoolean("com.zalrodex.extras.EXTRA_SEND_MESSAGE"), event.params.getLong("com.zalrodex.extras.EXTRA_ROOM_TIMER"));
                break;

            case "com.zalrodex.actions.ACTION_CHAT_LOGIN":
                listener.onChatLogin(event.params.getInt("com.zalrodex.extras.EXTRA_CHAT_ID"));
                break;

            case "com.zalrodex.actions.ACTION_CHAT_MESSAGE_READ":
                listener.onChatMessageRead(event.params.getInt("com.zalrodex.extras.EXTRA_MESSAGE_ID"));
                break;

            case "com.zalrodex.actions.ACTION_ADVISOR_STATUS":
                listener.onAdvisorStatusReceived(event.params.getInt("com.zalrodex.extras.EXTRA_ADVISOR_STATUS"));
                break;

            case "com.zalrodex.actions.ACTION_CHAT_DECLINED":
                listener.onChatDeclined();
                break;

            case "com.zalrodex.actions.ACTION_USER_MESSAGES":
                // The raw cast lets a missing list through as null. A value that is not an
                // ArrayList throws ClassCastException. The element types are not checked here.
                listener.onUserMessagesReceived((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_USER_MESSAGES"));
                break;

            case "com.zalrodex.actions.ACTION_CALLBACK_REVIEW":
                listener.onCallbackReviewReceived(event.params.getLong("com.zalrodex.extras.EXTRA_CALLBACK_ID"), event.params.getLong("com.zalrodex.extras.EXTRA_ADVISOR_ID"));
                break;

            case "com.zalrodex.actions.ACTION_SYNC_USER_INFO":
                listener.onSyncUserInfoReceived(event.params.getFloat("com.zalrodex.extras.EXTRA_BALANCE"));
                break;

            case "com.zalrodex.actions.ACTION_PRIVATE_MESSAGES":
                listener.onPrivateMessagesReceived((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_PRIVATE_MESSAGES"));
                break;

            case "com.zalrodex.actions.ACTION_EXPERT_UNREACH":
                listener.onExpertUnreached((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_AVAILABLE_EXPERTS"));
                break;

            case "com.zalrodex.actions.ACTION_GET_STATE":
                listener.onSocketStateChecked();
                break;

            case "com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS":
                Bundle params = event.params;

                // This is the only case that tolerates null params; with no Bundle it makes no
                // listener call.
                if (params != null) {
                    // Expert info and coupons arrive as nested intents keyed by their action names
                    Intent chatIntent = params.getParcelable("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS");

                    // Both the Intent and its extras must be present. If they are absent, only the
                    // expert-info call is skipped, and the coupons check below still runs.
                    if (chatIntent != null && chatIntent.getExtras() != null) {
                        Bundle bundle = chatIntent.getExtras();

                        // The user id key is read as an int here, while the enter-room case reads
                        // the same key as a long. A value stored as a long under this key
                        // therefore arrives here as 0.
                        listener.onExpertInfoReceived(
                            bundle.getInt("com.zalrodex.extras.EXTRA_USER_ID"),
                            bundle.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME"),
                            bundle.getInt("com.zalrodex.extras.EXTRA_CALL_ENABLED"),
                            bundle.getInt("com.zalrodex.extras.EXTRA_CHAT_ENABLED"),
                            bundle.getFloat("com.zalrodex.extras.EXTRA_CALL_FEE"),
                            bundle.getFloat("com.zalrodex.extras.EXTRA_CHAT_FEE"),
                            bundle.getInt("com.zalrodex.extras.EXTRA_ADVISOR_STATUS"),
                            bundle.getFloat("com.zalrodex.extras.EXTRA_CALL_DISCOUNT"),
                            bundle.getFloat("com.zalrodex.extras.EXTRA_CHAT_DISCOUNT"),
                            bundle.getInt("com.zalrodex.extras.EXTRA_DISCOUNT_PERCENT"),
                            bundle.getBoolean("com.zalrodex.extras.EXTRA_COUPONS_ENABLED")
                        );
                    }

                    // This check does not depend on the expert-info check. When both nested
                    // intents are present, the listener gets expert info first and then coupons.
                    Intent couponsIntent = params.getParcelable("com.zalrodex.actions.ACTION_CHAT_COUPONS");

                    if (couponsIntent != null && couponsIntent.getExtras() != null) {
                        Bundle bundle = couponsIntent.getExtras();

                        // A missing coupons extra reaches the listener as null.
                        listener.onCouponsReceived((ArrayList) bundle.getSerializable("com.zalrodex.extras.EXTRA_COUPONS"));
                    }
                }

                break;

            case "com.zalrodex.actions.ACTION_ROOM_PAUSED":
                listener.onRoomPaused();
                break;

            case "com.zalrodex.actions.ACTION_CHAT_HISTORY":
                listener.onHistoryReceived((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_HISTORY_LIST"));
                break;

            case "com.zalrodex.actions.ACTION_MESSAGE_CREATED":
                listener.onMessageCreated(event.params.getInt("com.zalrodex.extras.EXTRA_MESSAGE_ID"), event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_MID"));
                break;

            case "com.zalrodex.actions.ACTION_MESSAGE_DELIVERED":
                listener.onMessageDelivered(event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_MID"));
                break;

            case "com.zalrodex.actions.ACTION_OFFLINE_SESSION_END":
                listener.onOfflineSessionEnded();
                break;

            case "com.zalrodex.actions.ACTION_OFFLINE_SESSION_START":
                // The offline-session and chat-button cases share the timeout key. A missing
                // timeout arrives as 0.
                listener.onOfflineSessionStarted(event.params.getLong("com.zalrodex.extras.EXTRA_TIMEOUT"));
                break;

            case "com.zalrodex.actions.ACTION_CHAT_TIPS":
                // getIntArray returns null when the key is absent, and that null is passed on
                // unchanged.
                listener.onTipsReceived(event.params.getIntArray("com.zalrodex.extras.EXTRA_TIPS"));
                break;

            case "com.zalrodex.actions.ACTION_TIMER_CORRECT":
                // The timer-correct, room-start and room-unpaused cases all read the same time key
                // as a long. An absent time arrives as 0.
                listener.onTimerCorrected(event.params.getLong("com.zalrodex.extras.EXTRA_TIME"));
                break;

            case "com.zalrodex.actions.ACTION_ROOM_STOP":
                listener.onRoomStopped();
                break;

            case "com.zalrodex.actions.ACTION_ROOM_START":
                listener.onRoomStarted(event.params.getLong("com.zalrodex.extras.EXTRA_TIME"));
                break;

            case "com.zalrodex.actions.ACTION_ROOM_UNPAUSED":
                listener.onRoomUnpaused(event.params.getLong("com.zalrodex.extras.EXTRA_TIME"));
                break;

            case "com.zalrodex.actions.ACTION_TIMER_START":
                listener.onTimerStarted();
                break;

            case "com.zalrodex.actions.ACTION_CHAT_MESSAGE":
                // The cast throws ClassCastException if the stored value is not a BaseChatMessage.
                // A missing message arrives as null.
                listener.onChatMessageReceived((BaseChatMessage) event.params.getSerializable("com.zalrodex.extras.EXTRA_CHAT_MESSAGE"));
                break;

            case "com.zalrodex.actions.ACTION_CHAT_BUTTON":
                // The containsKey test makes an absent map arrive as an explicit null. A present
                // value that is not a HashMap throws ClassCastException. A missing title or action
                // string arrives as null.
                listener.onChatButtonEvent(event.params.getString("com.zalrodex.extras.EXTRA_TITLE"), event.params.getString("com.zalrodex.extras.EXTRA_ACTION"), event.params.getLong("com.zalrodex.extras.EXTRA_TIMEOUT"),
                        event.params.containsKey("com.zalrodex.extras.EXTRA_PARAMS_MAP") ? (HashMap) event.params.getSerializable("com.zalrodex.extras.EXTRA_PARAMS_MAP") : null);
                break;

            case "com.zalrodex.actions.ACTION_ROOM_LOGIN":
                listener.onRoomLogin();
                break;

            case "com.zalrodex.actions.ACTION_ALL_IN_ROOM" :
                listener.onAllInRoom();
                break;

            case "com.zalrodex.actions.ACTION_CALLBACK_SUCCESS" :
                // This case reads the user id key as a long, matching the enter-room case.
                listener.onCallbackSuccess(event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID"));
                break;

            case "com.zalrodex.actions.ACTION_ADD_BALANCE" :
                listener.onAddBalanceReceived(event.params.getLong("com.zalrodex.extras.EXTRA_ADVISOR_ID"));
                break;

            case "com.zalrodex.actions.ACTION_SERVICE_PRODUCTS" :
                listener.onServiceProductsReceived((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_SERVICE_PRODUCTS"));
                break;

            case "com.zalrodex.actions.ACTION_SHOW_REPORT_BUTTON" :
                listener.showReportButton();
                break;

            case "com.zalrodex.actions.ACTION_SHOW_REPORT_VIEW" :
                // A missing title arrives as null.
                listener.showReportView(event.params.getString("com.zalrodex.extras.EXTRA_REPORT_MESSAGE_TITLE"));
                break;

            case "com.zalrodex.actions.ACTION_WRITE_STATUS" :
                listener.onWriteStatusReceived();
                break;

            case "com.zalrodex.actions.ACTION_READ_STATUS" :
                listener.onReadStatusReceived();
                break;
        }
    }

}
