/*
 * Translates socket events into calls on a CoreEventsListener: getActions names the action strings
 * this manager handles, and process switches on an event's action, reads the extras that case
 * needs from params and calls one or more listener methods. The listener comes from getListener
 * and is cast on every event, so the registered listener must implement CoreEventsListener. Login,
 * logout, request close and chat messages pass straight through. Count and brand events first
 * check that their extras are present, and brand names are matched against AppBrand values before
 * any callback runs.
 */
package com.pellatro.socket.common.managers;

import com.pellatro.socket.common.EventsManager;
import com.pellatro.socket.common.SocketEvent;
import com.pellatro.socket.listeners.CoreEventsListener;
import com.pellatro.socket.model.AppBrand;
import com.pellatro.socket.model.HistoryMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CoreEventsManager extends EventsManager {

    /**
     * Builds a new set on each call. Question created, question room entered, get state, logout
     * and question error are also listed by QuestionsEventsManager, where they lead to different
     * callbacks. A name added here with no case in process falls through the switch and calls
     * nothing.
     */
    @Override
    public Set<String> getActions() {
        return new HashSet<>(Arrays.asList(
                "com.zalrodex.actions.ACTION_SOCKET_LOGIN",
                "com.zalrodex.actions.ACTION_CHAT_REQUEST",
                "com.zalrodex.actions.ACTION_CHAT_REQUEST_CLOSE",
                "com.zalrodex.actions.ACTION_CHAT_ENTER_ROOM",
                "com.zalrodex.actions.ACTION_LOGOUT",
                "com.zalrodex.actions.ACTION_UNREAD_CHATS",
                "com.zalrodex.actions.ACTION_QUESTION_ENTER_ROOM",
                "com.zalrodex.actions.ACTION_SYNC_USER_INFO",
                "com.zalrodex.actions.ACTION_QUESTION_CREATED",
                "com.zalrodex.actions.ACTION_QUESTION_COUNT",
                "com.zalrodex.actions.ACTION_UNREAD_QUESTIONS_COUNT",
                "com.zalrodex.actions.ACTION_GET_STATE",
                "com.zalrodex.actions.ACTION_QUESTION_ERROR",
                "com.zalrodex.actions.ACTION_ADVISOR_QUESTIONS_COUNT",
                "com.zalrodex.actions.ACTION_CHANGE_BRAND",
                "com.zalrodex.actions.ACTION_QUESTION_BADGE_UPDATE",
                "com.zalrodex.actions.ACTION_CHAT_MESSAGE",
                "com.zalrodex.actions.ACTION_COUPON_DELETED"
        ));
    }

    /**
     * Actions whose cases in process read no params. A case that reads params must never be listed
     * here, or an event without params would reach event.params and throw a NullPointerException.
     */
    private static final Set<String> NO_PARAMS = new HashSet<>(Arrays.asList(
            "com.zalrodex.actions.ACTION_SOCKET_LOGIN",
            "com.zalrodex.actions.ACTION_LOGOUT",
            "com.zalrodex.actions.ACTION_CHAT_REQUEST_CLOSE"));

    @Override
    protected void process(SocketEvent event) {
        // The socket login, the logout and a request's close come without params; an other event
        // without them is dropped before any callback, since its case reads them.
        if(event == null || event.params == null && !NO_PARAMS.contains(event.action)) return;
        final CoreEventsListener listener = (CoreEventsListener) getListener();
        // A switch on a String compares with equals, so a null action throws NullPointerException
        // here. An action with no case calls nothing.
        switch (event.action) {
            case "com.zalrodex.actions.ACTION_SOCKET_LOGIN":
                listener.onSocketLogin();
                break;
            case "com.zalrodex.actions.ACTION_CHAT_REQUEST":
                listener.onChatRequested(event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID")
                        , event.params.getString("com.zalrodex.extras.EXTRA_USER_NAME")
                        , event.params.getString("com.zalrodex.extras.EXTRA_USER_AVATAR")
                        , event.params.getString("com.zalrodex.extras.EXTRA_EXPERT_AVATAR")
                        , event.params.getFloat("com.zalrodex.extras.EXTRA_EXPERT_FEE"));
                break;
            case "com.zalrodex.actions.ACTION_CHAT_REQUEST_CLOSE":
                listener.onChatRequestClosed();
                break;
            case "com.zalrodex.actions.ACTION_CHAT_ENTER_ROOM":
                listener.onChatRoomEntered(event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID")
                        , event.params.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME")
                        , event.params.getInt("com.zalrodex.extras.EXTRA_ACTIVE_CHAT")
                        , event.params.getString("com.zalrodex.extras.EXTRA_HELLO_MESSAGE")
                        , event.params.getLong("com.zalrodex.extras.EXTRA_ROOM_ID")
                        , event.params.getStringArrayList("com.zalrodex.extras.PRODUCTS"));
                break;
            case "com.zalrodex.actions.ACTION_LOGOUT":
                listener.onLogout();
                break;
            case "com.zalrodex.actions.ACTION_UNREAD_CHATS":
                listener.onUnreadChatsCountReceived( event.params.getInt("com.zalrodex.extras.EXTRA_UNREAD_COUNT"));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_ENTER_ROOM":
                listener.onQuestionRoomEntered(event.params.getInt("com.zalrodex.extras.EXTRA_CHAT_ID")
                        , event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID")
                        , event.params.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME")
                        , event.params.getString("com.zalrodex.extras.EXTRA_USER_AVATAR")
                        , event.params.getInt("com.zalrodex.extras.EXTRA_ACTIVE_CHAT"));
                break;
            case "com.zalrodex.actions.ACTION_SYNC_USER_INFO":
                // Each value is forwarded only when present, so an update that carries just the
                // balance calls onBalance alone.
                if(event.params.get("com.zalrodex.extras.EXTRA_QUESTION_COUNT") != null)
                    listener.onQuestionCount( event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_COUNT"));
                if(event.params.get("com.zalrodex.extras.EXTRA_BALANCE") != null)
                    listener.onBalance(Float.parseFloat(event.params.get("com.zalrodex.extras.EXTRA_BALANCE").toString()));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_BADGE_UPDATE":
                listener.onQuestionsBadgeUpdate( event.params.getInt("com.zalrodex.extras.EXTRA_BADGE"));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_CREATED":
                // Unlike ACTION_QUESTION_COUNT below, which always calls both callbacks, this case
                // reports each count only if its extra is present.
                if(event.params.get("com.zalrodex.extras.EXTRA_QUESTION_COUNT") != null)
                    listener.onQuestionCount(event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_COUNT"));
                if(event.params.get("com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT") != null)
                    listener.onFreeQuestionCount(event.params.getInt("com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT"));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_COUNT":
                listener.onQuestionCount(event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_COUNT"));
                listener.onFreeQuestionCount(event.params.getInt("com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT"));
                break;
            case "com.zalrodex.actions.ACTION_UNREAD_QUESTIONS_COUNT":
                listener.onUnreadQuestionsCount(event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_COUNT"));
                break;
            case "com.zalrodex.actions.ACTION_GET_STATE":
                // No callback runs when the brands key is absent. A key that is present but holds
                // null still calls onSocketStateChecked, with an empty list.
                if (event.params.containsKey("com.zalrodex.extras.EXTRA_BRANDS")) {
                    final String[] valuesArray = event.params.getStringArray("com.zalrodex.extras.EXTRA_BRANDS");
                    final List<AppBrand> result = new ArrayList<>();
                    if (valuesArray != null) {
                        // keep only the brands whose names the server reported
                        final List<String> values = Arrays.asList(valuesArray);
                        // Walking the enum rather than the array keeps the result in AppBrand
                        // declaration order. It adds each brand at most once even if the server
                        // repeats a name, and it drops names that no brand carries.
                        for (final AppBrand brand : AppBrand.values()) {
                            if (values.contains(brand.getName())) {
                                result.add(brand);
                            }
                        }
                    }
                    listener.onSocketStateChecked(result);
                }
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_ERROR":
                // -1 marks a missing union state, so only an explicit value reaches
                // onBrandStateChanged, and only for AppBrand.UNION. unionState is declared
                // directly in the switch block, so its name stays in scope for the later cases and
                // cannot be declared again there.
                final int unionState = event.params.getInt("com.zalrodex.extras.EXTRA_UNION_STATE", -1);
                if (unionState != -1) {
                    listener.onBrandStateChanged(AppBrand.UNION, unionState);
                }
                break;
            case "com.zalrodex.actions.ACTION_ADVISOR_QUESTIONS_COUNT":
                listener.onAdvisorQuestionsCount(event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_COUNT"));
                break;
            case "com.zalrodex.actions.ACTION_CHANGE_BRAND":
                // The brand extra must be present, since equals is called on it. The first brand
                // with a matching name wins. A name that matches no AppBrand leaves resultBrand
                // null, and no callback runs.
                final String result = event.params.getString("com.zalrodex.extras.EXTRA_BRAND");
                AppBrand resultBrand = null;
                for (final AppBrand brand : AppBrand.values()) {
                    if (result.equals(brand.getName())) {
                        resultBrand = brand;
                        break;
                    }
                }
                if (resultBrand != null) {
                    listener.onBrandStateChanged(resultBrand, event.params.getInt("com.zalrodex.extras.EXTRA_BRAND_STATE"));
                }
                break;
            case "com.zalrodex.actions.ACTION_CHAT_MESSAGE":
                // The parcelable is cast to HistoryMessage, so any other parcelable type under
                // this key throws ClassCastException.
                listener.onChatMessageReceived((HistoryMessage) event.params.getParcelable("com.zalrodex.extras.EXTRA_CHAT_MESSAGE"));
                break;
            case "com.zalrodex.actions.ACTION_COUPON_DELETED":
                listener.onCouponDeleted(event.params.getString("com.zalrodex.extras.EXTRA_COUPON_DELETED_MESSAGE"));
                break;
        }
    }
}
