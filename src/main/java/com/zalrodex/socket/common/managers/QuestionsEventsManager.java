/*
 * Dispatches socket events for the questions chat to a QuestionsEventListener. getActions names
 * the 21 action strings this manager handles. process switches on an event's action, pulls that
 * action's values out of event.params by their extra keys and calls the matching listener method.
 * The manager keeps no state of its own: the listener comes from getListener in the base class on
 * each call. The action set and the switch list the same 21 strings, so adding an action means
 * editing both.
 */
package com.zalrodex.socket.common.managers;

import com.zalrodex.socket.common.EventsManager;
import com.zalrodex.socket.common.SocketEvent;
import com.zalrodex.socket.listeners.QuestionsEventListener;
import com.zalrodex.socket.model.questions.BaseQuestionMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class QuestionsEventsManager extends EventsManager {
    @Override
    public Set<String> getActions() {
        // Builds a new HashSet on every call, so a caller that changes the returned set does not
        // affect later results. A string listed twice here would collapse to one entry.
        return new HashSet<>(Arrays.asList(
                "com.zalrodex.actions.ACTION_QUESTIONS_CHAT_LOGIN", "com.zalrodex.actions.ACTION_SHOW_POPUP",
                "com.zalrodex.actions.ACTION_QUESTIONS_HISTORY", "com.zalrodex.actions.ACTION_QUESTION_CREATED",
                "com.zalrodex.actions.ACTION_QUESTION_ENTER_ROOM",
                "com.zalrodex.actions.ACTION_GET_STATE", "com.zalrodex.actions.ACTION_QUESTION_CHAT_END",
                "com.zalrodex.actions.ACTION_QUESTION_MESSAGE",
                "com.zalrodex.actions.ACTION_QUESTION_SHOW_BUY_BUTTON",
                "com.zalrodex.actions.ACTION_QUESTION_MESSAGE_READ",
                "com.zalrodex.actions.ACTION_QUESTION_WRITE_STATUS",
                "com.zalrodex.actions.ACTION_QUESTION_ENABLED", "com.zalrodex.actions.ACTION_QUESTION_ACTION",
                "com.zalrodex.actions.ACTION_LOGOUT", "com.zalrodex.actions.ACTION_QUESTION_ERROR",
                "com.zalrodex.actions.ACTION_OPEN_PROFILE", "com.zalrodex.actions.ACTION_QUESTION_CLARIFY",
                "com.zalrodex.actions.ACTION_USER_MERGED",
                "com.zalrodex.actions.ACTION_QUESTION_MESSAGE_CANCELED",
                "com.zalrodex.actions.ACTION_SHOW_SUBSCRIPTIONS_POPUP",
                "com.zalrodex.actions.ACTION_SUBSCRIPTION_CHANGED"
        ));
    }

    @Override
    protected void process(SocketEvent event) {
        // The cast throws ClassCastException when the registered listener is not a
        // QuestionsEventListener, before any action is examined.
        final QuestionsEventListener listener = (QuestionsEventListener) getListener();

        final String action = event.action;
        // A null action makes the string switch throw NullPointerException. An action with no
        // matching case falls out of the switch, and no listener method runs.
        switch (action) {
            case "com.zalrodex.actions.ACTION_OPEN_PROFILE": {
                listener.onOpenProfileAction();
                break;
            }
            case "com.zalrodex.actions.ACTION_SHOW_POPUP": {
                listener.onShowPopup(event.params.getString("com.zalrodex.extras.EXTRA_POPUP_TITLE"),
                        event.params.getString("com.zalrodex.extras.EXTRA_POPUP_CONTENT"),
                        event.params.getString("com.zalrodex.extras.EXTRA_POPUP_BUTTON_TITLE")
                );
                break;
            }
            case "com.zalrodex.actions.ACTION_SHOW_SUBSCRIPTIONS_POPUP": {
                // EXTRA_MESSAGE_MID is read as a String, with the same key and type as in the
                // created and error cases.
                listener.onShowSubscriptionsPopup(event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_MID"));
                break;
            }
            case "com.zalrodex.actions.ACTION_SUBSCRIPTION_CHANGED": {
                // Names false as the value when EXTRA_IS_SUBSCRIBED is absent, whereas the login
                // case below reads the same key without naming a default.
                listener.onSubscriptionChanged(event.params.getBoolean("com.zalrodex.extras.EXTRA_IS_SUBSCRIBED", false));
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTIONS_CHAT_LOGIN": {
                // The chat id is read as an int and the user id as a long; the user-merged case
                // reads the same two keys with the same types.
                listener.onChatLogin(event.params.getInt("com.zalrodex.extras.EXTRA_CHAT_ID"),
                        event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID"),
                        event.params.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME"),
                        event.params.getString("com.zalrodex.extras.EXTRA_USER_AVATAR"),
                        event.params.getBoolean("com.zalrodex.extras.EXTRA_IS_SUBSCRIBED")
                );
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_ENABLED": {
                // EXTRA_QUESTION_MESSAGE holds a serialized BaseQuestionMessage here and in the
                // message case. The action and clarify cases read the same key as a String, so the
                // value's type under this key depends on the action.
                listener.onQuestionEnabled((BaseQuestionMessage) event.params.getSerializable("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE"));
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTIONS_HISTORY": {
                // The list is cast to a raw ArrayList, so its element type is not checked here. If
                // getSerializable yields null, the cast passes null on without error, but a stored
                // object of another class throws ClassCastException. The count names 0 as its
                // default.
                listener.onHistoryReceived(event.params.getInt("com.zalrodex.extras.EXTRA_COUNT", 0),
                        (ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_HISTORY_LIST"),
                        event.params.getIntArray("com.zalrodex.extras.EXTRA_HIDDEN_MESSAGES")
                );
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_CREATED": {
                // The status arguments go paid then closed here, while onQuestionAction and
                // onQuestionClarified take closed then paid; keep each call's order aligned with
                // its listener signature.
                listener.onQuestionCreated(event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_MID"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_MESSAGE_ID"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_ID"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_PAID_STATUS"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_CLOSED_STATUS"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_CONTENT_TYPE"),
                        event.params.getBoolean("com.zalrodex.extras.EXTRA_FREE_QUESTION"),
                        event.params.getLong("com.zalrodex.extras.EXTRA_TIMESTAMP")
                );
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_ENTER_ROOM": {
                listener.onRoomEntered(event.params.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME"),
                        event.params.getString("com.zalrodex.extras.EXTRA_USER_AVATAR")
                );
                break;
            }
            case "com.zalrodex.actions.ACTION_GET_STATE": {
                listener.onSocketStateChecked();
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_CHAT_END": {
                // Reads EXTRA_END_CHAT_FLAG, a different key from the EXTRA_END_CHAT read by the
                // error case.
                listener.onQuestionChatEnd(event.params.getInt("com.zalrodex.extras.EXTRA_END_CHAT_FLAG"));
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_MESSAGE": {
                listener.onQuestionMessageReceived((BaseQuestionMessage) event.params.getSerializable("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE"));
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_MESSAGE_CANCELED": {
                // Names 0 as the message id when it is absent, unlike the read case below, which
                // reads the same key without a default.
                listener.onQuestionMessageCanceled(event.params.getInt("com.zalrodex.extras.EXTRA_MESSAGE_ID", 0));
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_SHOW_BUY_BUTTON": {
                listener.showBuyButton();
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_MESSAGE_READ": {
                listener.onQuestionMessageRead(event.params.getInt("com.zalrodex.extras.EXTRA_MESSAGE_ID"));
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_WRITE_STATUS": {
                listener.onWriteStatus();
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_ACTION": {
                // Uses the same question id and status keys as the created case, but passes the
                // closing status before the paid one and the question text as a String last.
                listener.onQuestionAction(event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_ID"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_CLOSED_STATUS"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_PAID_STATUS"),
                        event.params.getString("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE")
                );
                break;
            }
            case "com.zalrodex.actions.ACTION_LOGOUT": {
                listener.onLogout();
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_ERROR": {
                listener.onError(event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_TEXT"),
                        event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_MID"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_END_CHAT"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_UNION_STATE")
                );
                break;
            }
            case "com.zalrodex.actions.ACTION_USER_MERGED": {
                listener.onUserMerged(event.params.getInt("com.zalrodex.extras.EXTRA_CHAT_ID"),
                        event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID"));
                break;
            }
            case "com.zalrodex.actions.ACTION_QUESTION_CLARIFY": {
                // Takes the question text first, then the id, closing status and paid status,
                // unlike onQuestionAction, which puts the text last.
                listener.onQuestionClarified(event.params.getString("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_ID"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_CLOSED_STATUS"),
                        event.params.getInt("com.zalrodex.extras.EXTRA_PAID_STATUS")
                );
                break;
            }
        }
    }
}
