/*
 * Turns question-chat socket events into calls on a QuestionsEventListener: getActions lists the
 * action strings handled, and process switches on the event's action, pulls the extras each case
 * needs from params and calls one listener method per event. The listener from getListener is cast
 * on every event, so it must implement QuestionsEventListener. Unlike CoreEventsManager, process
 * checks neither the event nor its params for null. Only the cases that read no params can
 * therefore take an event without them.
 */
package com.pellatro.socket.common.managers;

import com.pellatro.socket.common.EventsManager;
import com.pellatro.socket.common.SocketEvent;
import com.pellatro.socket.listeners.QuestionsEventListener;
import com.pellatro.socket.model.questions.BaseQuestionMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class QuestionsEventsManager extends EventsManager {
    /**
     * Returns a new set on each call. Logout, get state, question created, question room entered
     * and question error are also in CoreEventsManager's set, where the same events feed different
     * callbacks. A name listed here with no case in process calls nothing.
     */
    @Override
    public Set<String> getActions() {
        return new HashSet<>(Arrays.asList(
                "com.zalrodex.actions.ACTION_QUESTIONS_CHAT_LOGIN",
                "com.zalrodex.actions.ACTION_SHOW_POPUP",
                "com.zalrodex.actions.ACTION_QUESTIONS_HISTORY",
                "com.zalrodex.actions.ACTION_QUESTION_CREATED",
                "com.zalrodex.actions.ACTION_QUESTION_ENTER_ROOM",
                "com.zalrodex.actions.ACTION_GET_STATE",
                "com.zalrodex.actions.ACTION_QUESTION_CHAT_END",
                "com.zalrodex.actions.ACTION_QUESTION_MESSAGE",
                "com.zalrodex.actions.ACTION_QUESTION_SHOW_BUY_BUTTON",
                "com.zalrodex.actions.ACTION_QUESTION_MESSAGE_READ",
                "com.zalrodex.actions.ACTION_QUESTION_WRITE_STATUS",
                "com.zalrodex.actions.ACTION_QUESTION_ENABLED",
                "com.zalrodex.actions.ACTION_QUESTION_ACTION",
                "com.zalrodex.actions.ACTION_LOGOUT",
                "com.zalrodex.actions.ACTION_QUESTION_ERROR",
                "com.zalrodex.actions.ACTION_OPEN_PROFILE",
                "com.zalrodex.actions.ACTION_QUESTION_CLARIFY",
                "com.zalrodex.actions.ACTION_USER_MERGED",
                "com.zalrodex.actions.ACTION_QUESTION_MESSAGE_CANCELED",
                "com.zalrodex.actions.ACTION_SHOW_SUBSCRIPTIONS_POPUP",
                "com.zalrodex.actions.ACTION_SUBSCRIPTION_CHANGED"
        ));
    }

    @Override
    protected void process(SocketEvent event) {
        final QuestionsEventListener listener = (QuestionsEventListener) getListener();
        // The cases for write status, get state, open profile, show buy button and logout read no
        // params. Every other case dereferences event.params, which must then be non-null.
        switch (event.action) {
            case "com.zalrodex.actions.ACTION_QUESTION_WRITE_STATUS":
                listener.onWriteStatus();
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_MESSAGE_CANCELED":
                // The explicit default passes a missing message id as 0.
                listener.onQuestionMessageCanceled( event.params.getInt("com.zalrodex.extras.EXTRA_MESSAGE_ID", 0));
                break;
            case "com.zalrodex.actions.ACTION_QUESTIONS_CHAT_LOGIN":
                listener.onChatLogin( event.params.getInt("com.zalrodex.extras.EXTRA_CHAT_ID" )
                        , event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID" )
                        , event.params.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME" )
                        , event.params.getString("com.zalrodex.extras.EXTRA_USER_AVATAR" )
                        , event.params.getBoolean("com.zalrodex.extras.EXTRA_IS_SUBSCRIBED"));
                break;
            case "com.zalrodex.actions.ACTION_SHOW_POPUP":
                listener.onShowPopup( event.params.getString("com.zalrodex.extras.EXTRA_POPUP_TITLE" )
                        , event.params.getString("com.zalrodex.extras.EXTRA_POPUP_CONTENT" )
                        , event.params.getString("com.zalrodex.extras.EXTRA_POPUP_BUTTON_TITLE" ));
                break;
            case "com.zalrodex.actions.ACTION_GET_STATE":
                listener.onSocketStateChecked();
                break;
            case "com.zalrodex.actions.ACTION_QUESTIONS_HISTORY":
                // The history list is cast to a raw ArrayList, so its element type is not checked
                // here. The count falls back to 0, and the hidden message ids arrive as an int
                // array.
                listener.onHistoryReceived( event.params.getInt("com.zalrodex.extras.EXTRA_COUNT", 0)
                        , (ArrayList) event.params.getSerializable("com.zalrodex.extras.EXTRA_HISTORY_LIST" )
                        , event.params.getIntArray("com.zalrodex.extras.EXTRA_HIDDEN_MESSAGES" ));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_CLARIFY":
                // Message text comes first, then question id, closed status and paid status.
                // ACTION_QUESTION_ACTION below reads the same four extras but puts the text last.
                listener.onQuestionClarified( event.params.getString("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_ID" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_CLOSED_STATUS" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_PAID_STATUS" ));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_MESSAGE":
                // The serialized message is cast to BaseQuestionMessage, so any other serializable
                // type under this key throws ClassCastException.
                listener.onQuestionMessageReceived( (BaseQuestionMessage) event.params.getSerializable("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE" ));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_CREATED":
                // Eight extras, in the order mid, message id, question id, paid status, closed
                // status, content type, free flag and timestamp. Paid comes before closed here,
                // while the clarify and action cases pass closed before paid.
                listener.onQuestionCreated( event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_MID" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_MESSAGE_ID" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_ID" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_PAID_STATUS" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_CLOSED_STATUS" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_CONTENT_TYPE" )
                        , event.params.getBoolean("com.zalrodex.extras.EXTRA_FREE_QUESTION" )
                        , event.params.getLong("com.zalrodex.extras.EXTRA_TIMESTAMP" ));
                break;
            case "com.zalrodex.actions.ACTION_USER_MERGED":
                listener.onUserMerged( event.params.getInt("com.zalrodex.extras.EXTRA_CHAT_ID" )
                        , event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID" ));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_ACTION":
                listener.onQuestionAction( event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_ID" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_CLOSED_STATUS" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_PAID_STATUS" )
                        , event.params.getString("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE" ));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_MESSAGE_READ":
                listener.onQuestionMessageRead( event.params.getInt("com.zalrodex.extras.EXTRA_MESSAGE_ID" ));
                break;
            case "com.zalrodex.actions.ACTION_OPEN_PROFILE":
                listener.onOpenProfileAction();
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_ENABLED":
                listener.onQuestionEnabled((BaseQuestionMessage) event.params.getSerializable("com.zalrodex.extras.EXTRA_QUESTION_MESSAGE"));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_ENTER_ROOM":
                listener.onRoomEntered( event.params.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME" )
                        , event.params.getString("com.zalrodex.extras.EXTRA_USER_AVATAR" ));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_SHOW_BUY_BUTTON":
                listener.showBuyButton();
                break;
            case "com.zalrodex.actions.ACTION_LOGOUT":
                listener.onLogout();
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_ERROR":
                // The union state is read with no -1 default, unlike CoreEventsManager's case for
                // the same action. The listener therefore gets whatever getInt yields when the key
                // is missing.
                listener.onError( event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_TEXT" )
                        , event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_MID" )
                        , event.params.getInt("com.zalrodex.extras.EXTRA_END_CHAT")
                        , event.params.getInt("com.zalrodex.extras.EXTRA_UNION_STATE" ));
                break;
            case "com.zalrodex.actions.ACTION_QUESTION_CHAT_END":
                listener.onQuestionChatEnd( event.params.getInt("com.zalrodex.extras.EXTRA_END_CHAT_FLAG"));
                break;
            case "com.zalrodex.actions.ACTION_SHOW_SUBSCRIPTIONS_POPUP":
                listener.onShowSubscriptionsPopup(event.params.getString("com.zalrodex.extras.EXTRA_MESSAGE_MID"));
                break;
            case "com.zalrodex.actions.ACTION_SUBSCRIPTION_CHANGED":
                // A missing subscription flag is passed as false.
                listener.onSubscriptionChanged(event.params.getBoolean("com.zalrodex.extras.EXTRA_IS_SUBSCRIBED", false));
                break;
        }
    }
}
