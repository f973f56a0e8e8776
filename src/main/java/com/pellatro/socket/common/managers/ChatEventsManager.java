/*
 * Routes chat socket events to a ChatEventsListener: the inherited processEvent first checks that
 * the event's action is in the set from getActions and that a listener is set, then process casts
 * the listener and switches on the action, unpacking typed values from the event's Bundle and
 * calling one listener method per action. The action set and the switch cases must be kept in
 * step, because an action missing from the set is dropped before the switch and an action with no
 * case is accepted but ignored. Values come straight from Bundle getters, so an absent primitive
 * key yields 0, 0f or false rather than an error.
 */
package com.pellatro.socket.common.managers;

import android.content.Intent;
import android.os.Bundle;

import com.pellatro.socket.common.EventsManager;
import com.pellatro.socket.common.SocketEvent;
import com.pellatro.socket.listeners.ChatEventsListener;
import com.pellatro.socket.model.HistoryMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ChatEventsManager extends EventsManager {

    @Override
    public Set<String> getActions() {
        // A new HashSet is built on every call, and acceptEvent calls this for every incoming
        // event, so the filter always matches this literal list. ACTION_CHAT_COUPONS is accepted
        // here but has no case of its own in process; coupon data reaches the listener only
        // through the nested Intent handled under ACTION_CHAT_FUNC_ACTIONS.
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
                "com.zalrodex.actions.ACTION_END_CALL",
                "com.zalrodex.actions.ACTION_CHAT_HISTORY",
                "com.zalrodex.actions.ACTION_CALLBACK_SUCCESS",
                "com.zalrodex.actions.ACTION_ADD_BALANCE",
                "com.zalrodex.actions.ACTION_SHOW_REPORT_BUTTON",
                "com.zalrodex.actions.ACTION_SHOW_REPORT_VIEW"
        ));
    }

    @Override
    protected void process(SocketEvent event) {
        // The cast throws ClassCastException unless the listener given to setListener implements
        // ChatEventsListener; it cannot be null here because acceptEvent checked that before
        // process is called.
        ChatEventsListener listener = (ChatEventsListener) getListener();
        // A String switch compares with equals, so the action must match a case exactly, and with
        // no default branch an accepted action lacking a case does nothing. Apart from
        // ACTION_CHAT_ENTER_ROOM and ACTION_CHAT_FUNC_ACTIONS, every case that reads params
        // dereferences the Bundle directly, so those actions need non-null params or a
        // NullPointerException is thrown.
        switch (event.action) {
            case "com.zalrodex.actions.ACTION_SHOW_REPORT_BUTTON":
                listener.showReportButton();
                break;
            case "com.zalrodex.actions.ACTION_ADD_BALANCE":
                // A missing advisor id key gives 0 from getLong.
                listener.onAddBalanceReceived(event.params.getLong("com.zalrodex.extras.EXTRA_ADVISOR_ID"));
                break;
            case "com.zalrodex.actions.ACTION_END_CALL":
                listener.onEndCall();
                break;
            case "com.zalrodex.actions.ACTION_CHAT_END":
                // Each absent key falls back to its getter default, so an event carrying only a
                // room timer of 90 leads to onChatEnded(false, false, 90).
                listener.onChatEnded(
                        event.params.getBoolean("com.zalrodex.extras.EXTRA_SHOW_REVIEW"),
                        event.params.getBoolean("com.zalrodex.extras.EXTRA_SEND_MESSAGE"),
                        event.params.getLong("com.zalrodex.extras.EXTRA_ROOM_TIMER")
                );
                break;
            case "com.zalrodex.actions.ACTION_CALLBACK_REVIEW":
                listener.onCallbackReviewReceived(
                        event.params.getLong("com.zalrodex.extras.EXTRA_CALLBACK_ID"),
                        event.params.getLong("com.zalrodex.extras.EXTRA_ADVISOR_ID")
                );
                break;
            case "com.zalrodex.actions.ACTION_CALLBACK_SUCCESS":
                // The shared EXTRA_USER_ID key is read here as a long, whereas
                // ACTION_CHAT_FUNC_ACTIONS parses the same key from its text form.
                listener.onCallbackSuccess(event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID"));
                break;
            case "com.zalrodex.actions.ACTION_ROOM_LOGIN":
                listener.onRoomLogin();
                break;
            case "com.zalrodex.actions.ACTION_TIMER_CORRECT":
                // The same EXTRA_TIME key is also read by ACTION_ROOM_START and
                // ACTION_ROOM_UNPAUSED, each time as a long.
                listener.onTimerCorrected(event.params.getLong("com.zalrodex.extras.EXTRA_TIME"));
                break;
            case "com.zalrodex.actions.ACTION_CHAT_TIPS":
                // getIntArray returns null when the key is absent, and that null is passed to the
                // listener unchanged.
                listener.onTipsReceived(event.params.getIntArray("com.zalrodex.extras.EXTRA_TIPS"));
                break;
            case "com.zalrodex.actions.ACTION_LOGOUT":
                listener.onLogout();
                break;
            case "com.zalrodex.actions.ACTION_SYNC_USER_INFO":
                // The balance must be stored as a float; a value of another type under this key
                // makes getFloat return 0f.
                listener.onSyncUserInfoReceived(event.params.getFloat("com.zalrodex.extras.EXTRA_BALANCE"));
                break;
            case "com.zalrodex.actions.ACTION_ROOM_START":
                listener.onRoomStarted(event.params.getLong("com.zalrodex.extras.EXTRA_TIME"));
                break;
            case "com.zalrodex.actions.ACTION_ROOM_STOP":
                listener.onRoomStopped();
                break;
            case "com.zalrodex.actions.ACTION_ROOM_PAUSED":
                listener.onRoomPaused();
                break;
            case "com.zalrodex.actions.ACTION_SERVICE_PRODUCTS":
                // The raw ArrayList cast checks only the outer type and lets a null from a missing
                // key through; element types are not checked here, so a mismatch surfaces only
                // when the listener reads an element.
                listener.onServiceProductsReceived((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_SERVICE_PRODUCTS"));
                break;
            case "com.zalrodex.actions.ACTION_ROOM_UNPAUSED":
                listener.onRoomUnpaused(event.params.getLong("com.zalrodex.extras.EXTRA_TIME"));
                break;
            case "com.zalrodex.actions.ACTION_TIMER_START":
                listener.onTimerStarted();
                break;
            case "com.zalrodex.actions.ACTION_OFFLINE_SESSION_START":
                // EXTRA_TIMEOUT is also read by ACTION_CHAT_BUTTON, both times as a long.
                listener.onOfflineSessionStarted(event.params.getLong("com.zalrodex.extras.EXTRA_TIMEOUT"));
                break;
            case "com.zalrodex.actions.ACTION_OFFLINE_SESSION_END":
                listener.onOfflineSessionEnded();
                break;
            case "com.zalrodex.actions.ACTION_PRIVATE_MESSAGES":
                // Same unchecked raw ArrayList cast as for service products.
                listener.onPrivateMessagesReceived((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_PRIVATE_MESSAGES"));
                break;
            case "com.zalrodex.actions.ACTION_ALL_IN_ROOM":
                listener.onAllInRoom();
                break;
            case "com.zalrodex.actions.ACTION_CHAT_ENTER_ROOM":
                // Unlike most cases, a null Bundle is tolerated here: returning skips the listener
                // call entirely, with the same effect as break since nothing follows the switch.
                if (event.params == null) return;

                // Values are read in the listener's parameter order; missing numeric keys become 0
                // or 0f, missing flags false, and missing strings or the product list null.
                listener.onChatRoomEntered(
                        event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID"),
                        event.params.getLong("com.zalrodex.extras.EXTRA_EXPERT_ID"),
                        event.params.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_ACTIVE_CHAT"),
                        event.params.getString("com.zalrodex.extras.EXTRA_HELLO_MESSAGE"),
                        event.params.getFloat("com.zalrodex.extras.EXTRA_EXPERT_FEE"),
                        event.params.getLong("com.zalrodex.extras.EXTRA_ROOM_ID"),
                        event.params.getStringArrayList("com.zalrodex.extras.PRODUCTS"),
                        event.params.getBoolean("com.zalrodex.extras.EXTRA_FIRST_CHAT"),
                        event.params.getBoolean("com.zalrodex.extras.EXTRA_AVAILABLE_AUDIO_MESSAGE")
                );
                break;
            case "com.zalrodex.actions.ACTION_MESSAGE_CREATED":
                // ACTION_MESSAGE_DELIVERED carries only the string mid and
                // ACTION_CHAT_MESSAGE_READ only the int id, so this case is the one that hands the
                // listener both identifiers together.
                listener.onMessageCreated(
                        event.params.getInt("com.zalrodex.extras.EXTRA_MESSAGE_ID"),
                        event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_MID")
                );
                break;
            case "com.zalrodex.actions.ACTION_MESSAGE_DELIVERED":
                listener.onMessageDelivered(event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_MID"));
                break;
            case "com.zalrodex.actions.ACTION_CHAT_MESSAGE":
                // getParcelable returns null for a missing key and the cast lets null through; a
                // parcelable of another type throws ClassCastException at this cast.
                listener.onChatMessageReceived((HistoryMessage) event.params.getParcelable("com.zalrodex.extras.EXTRA_CHAT_MESSAGE"));
                break;
            case "com.zalrodex.actions.ACTION_CHAT_MESSAGE_READ":
                listener.onChatMessageRead(event.params.getInt("com.zalrodex.extras.EXTRA_MESSAGE_ID"));
                break;
            case "com.zalrodex.actions.ACTION_CHAT_CONNECTED":
                listener.onChatConnected();
                break;
            case "com.zalrodex.actions.ACTION_CHAT_DISCONNECTED":
                listener.onChatDisconnected();
                break;
            case "com.zalrodex.actions.ACTION_EXPERT_UNREACH":
                listener.onExpertUnreached((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_AVAILABLE_EXPERTS"));
                break;
            case "com.zalrodex.actions.ACTION_WRITE_STATUS":
                listener.onWriteStatusReceived();
                break;
            case "com.zalrodex.actions.ACTION_READ_STATUS":
                listener.onReadStatusReceived();
                break;
            case "com.zalrodex.actions.ACTION_CHAT_LOGIN":
                listener.onChatLogin(event.params.getInt("com.zalrodex.extras.EXTRA_CHAT_ID"));
                break;
            case "com.zalrodex.actions.ACTION_ADVISOR_STATUS":
                // EXTRA_ADVISOR_STATUS is read with getInt both here and inside the nested
                // expert-info Intent of ACTION_CHAT_FUNC_ACTIONS.
                listener.onAdvisorStatusReceived(event.params.getInt("com.zalrodex.extras.EXTRA_ADVISOR_STATUS"));
                break;
            case "com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS":
                // Expert info and coupons arrive as nested Intents inside the event params
                if (event.params != null) {
                    // Both nested Intents are keyed by action strings rather than extras keys, and
                    // each is checked separately, so either may be absent without stopping the
                    // other from being delivered.
                    Intent intentFunc = (Intent) event.params.getParcelable("com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS");
                    if (intentFunc != null && intentFunc.getExtras() != null) {
                        Bundle extras = intentFunc.getExtras();
                        // The user id goes through get().toString() and Long.parseLong, so it may
                        // be stored as any type whose text is a decimal long: Integer 42 and
                        // String "42" both give 42L; a missing key throws NullPointerException and
                        // non-numeric text throws NumberFormatException.
                        listener.onExpertInfoReceived(
                                Long.parseLong(extras.get("com.zalrodex.extras.EXTRA_USER_ID").toString()),
                                extras.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME"),
                                extras.getInt("com.zalrodex.extras.EXTRA_CALL_ENABLED"),
                                extras.getInt("com.zalrodex.extras.EXTRA_CHAT_ENABLED"),
                                extras.getFloat("com.zalrodex.extras.EXTRA_CALL_FEE"),
                                extras.getFloat("com.zalrodex.extras.EXTRA_CHAT_FEE"),
                                extras.getInt("com.zalrodex.extras.EXTRA_ADVISOR_STATUS"),
                                extras.getFloat("com.zalrodex.extras.EXTRA_CALL_DISCOUNT"),
                                extras.getFloat("com.zalrodex.extras.EXTRA_CHAT_DISCOUNT"),
                                extras.getInt("com.zalrodex.extras.EXTRA_DISCOUNT_PERCENT"),
                                extras.getBoolean("com.zalrodex.extras.EXTRA_COUPONS_ENABLED")
                        );
                    }

                    Intent intentCoupons = (Intent) event.params.getParcelable("com.zalrodex.actions.ACTION_CHAT_COUPONS");
                    if (intentCoupons != null && intentCoupons.getExtras() != null) {
                        // Coupons use the same unchecked raw ArrayList cast as the other list
                        // payloads.
                        listener.onCouponsReceived((ArrayList) intentCoupons.getExtras().getSerializable("com.zalrodex.extras.EXTRA_COUPONS"));
                    }
                }
                break;
            case "com.zalrodex.actions.ACTION_USER_MESSAGES":
                listener.onUserMessagesReceived((ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_USER_MESSAGES"));
                break;
            case "com.zalrodex.actions.ACTION_CHAT_HISTORY":
                // The typed list is passed straight through, or null when the key is missing.
                listener.onHistoryReceived(event.params.getParcelableArrayList("com.zalrodex.extras.EXTRA_HISTORY_LIST"));
                break;
            case "com.zalrodex.actions.ACTION_CHAT_BUTTON":
                // The params map is passed only when its key is present, otherwise null; like the
                // lists, the raw HashMap cast checks neither key nor value types.
                listener.onChatButtonEvent(
                        event.params.getString("com.zalrodex.extras.EXTRA_TITLE"),
                        event.params.getString("com.zalrodex.extras.EXTRA_ACTION"),
                        event.params.getLong("com.zalrodex.extras.EXTRA_TIMEOUT"),
                        event.params.containsKey("com.zalrodex.extras.EXTRA_PARAMS_MAP") ? (HashMap) event.params.getSerializable("com.zalrodex.extras.EXTRA_PARAMS_MAP") : null
                );
                break;
            case "com.zalrodex.actions.ACTION_CHAT_DECLINED":
                listener.onChatDeclined();
                break;
            case "com.zalrodex.actions.ACTION_CHAT_LOGOUT":
                listener.onChatLogout();
                break;
            case "com.zalrodex.actions.ACTION_GET_STATE":
                listener.onSocketStateChecked();
                break;
            case "com.zalrodex.actions.ACTION_SHOW_REPORT_VIEW":
                // A missing title key passes null to showReportView.
                listener.showReportView(event.params.getString("com.zalrodex.extras.EXTRA_REPORT_MESSAGE_TITLE"));
                break;
          }
    }
}
