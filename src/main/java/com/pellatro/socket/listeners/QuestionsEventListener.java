/*
 * Declares the callbacks for a question session. They cover chat login with the count of free
 * questions, question creation, actions, clarification, cancelling and reading, history and single
 * incoming messages, and the end of the question chat. They also cover errors, popups, buy and
 * subscription prompts, user merges, subscription changes and logout. Messages arrive as
 * BaseQuestionMessage values.
 */
package com.pellatro.socket.listeners;

import com.pellatro.socket.common.EventsListener;
import com.pellatro.socket.model.questions.BaseQuestionMessage;

import java.util.List;

public interface QuestionsEventListener extends EventsListener {

    void onChatLogin(int chatId, long countFreeQuestions, String product, String serviceBuyId, boolean odchat);

    void onWriteStatus();

    void onQuestionCreated(String id, int userMessageId, int questionStatus, int raw, int qRoom, int status,
                           boolean odchat, long questionInfoId);

    void onQuestionAction(int userMessageId, int messageAction, int qRoom, String messageKey);

    void onQuestionMessageReceived(BaseQuestionMessage questionMessage);

    /**
     * History arrives with a message status, the messages themselves and a separate int array of
     * message ids.
     */
    void onHistoryReceived(int messageStatus, List<BaseQuestionMessage> messages, int[] messageIds);

    void onQuestionMessageCanceled(int messageId);

    void onQuestionChatEnd(int questionRoom);

    void onError(String error, String question, int actionId, int code);

    void onQuestionEnabled(BaseQuestionMessage user);

    void onQuestionMessageRead(int messageId);

    void showBuyButton();

    void onRoomEntered(String status, String description);

    void onUserMerged(int newId, long oldId);

    void onQuestionClarified(String question, int id, int newId, int method);

    void onShowPopup(String title, String text, String btn);

    void onShowSubscriptionsPopup(String link);

    void onSocketStateChecked();

    void onOpenProfileAction();

    void onLogout();

    void onSubscriptionChanged(boolean unlimited);
}
