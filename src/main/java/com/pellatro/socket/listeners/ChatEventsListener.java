/*
 * Declares the callbacks an EventsListener receives for a chat session with an expert. They cover
 * login and connection changes, timer starts and corrections, and incoming lists of messages,
 * coupons, service products and private messages. They also cover room entry, pause, resume and
 * stop, message creation, delivery and reading, and the end of the chat. The interface holds no
 * state and no logic, so each implementer decides what every call does.
 */
package com.pellatro.socket.listeners;

import com.pellatro.socket.common.EventsListener;
import com.pellatro.socket.model.AfterChatMessage;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.Expert;
import com.pellatro.socket.model.HistoryMessage;
import com.pellatro.socket.model.PrivateMessage;
import com.pellatro.socket.model.ServiceProduct;

import java.util.List;
import java.util.Map;

public interface ChatEventsListener extends EventsListener {

    void onChatLogin(int chatId);

    void onChatConnected();

    void onChatDisconnected();

    void onChatDeclined();

    void onTimerStarted();

    /**
     * Receives only a difference in seconds, not an absolute value, so implementers apply it to a
     * timer they already keep.
     */
    void onTimerCorrected(long secondsDiff);

    void onUserMessagesReceived(List<AfterChatMessage> messages);

    void onExpertUnreached(List<Expert> experts);

    void onCouponsReceived(List<Coupon> coupons);

    void onServiceProductsReceived(List<ServiceProduct> products);

    void onExpertInfoReceived(long expertId, String expertName, int expertPhoto, int expertStatus, float tapRate, float chatRate, int tapCount,
                              float priceMin, float priceMax, int delay, boolean odchat);

    /**
     * Delivers the whole room snapshot in one call: room, expert and chat ids, the advisor's
     * price, earlier messages as plain strings and two flags.
     */
    void onChatRoomEntered(long roomId, long expertId, String expertName, int expertPhoto, String advisorId, float advisorPrice, long chatId, List<String> messages, boolean wasReport, boolean odchat);

    void onAddBalanceReceived(long pricePerSec);

    void onTipsReceived(int[] tips);

    void onHistoryReceived(List<HistoryMessage> messages);

    void onWriteStatusReceived();

    void onAllInRoom();

    /**
     * A created message is reported with both an int id and a string key, but delivery is reported
     * by the key alone, so implementers that pair the two events have to keep the key.
     */
    void onMessageCreated(int messageId, String messageKey);

    void onMessageDelivered(String messageKey);

    void onChatEnded(boolean arrived, boolean isReasonRating, long reason);

    void onChatMessageReceived(HistoryMessage message);

    void onChatMessageRead(int messageId);

    void onRoomStarted(long lastRead);

    void onReadStatusReceived();

    void onLogout();

    void showReportButton();

    void showReportView(String expertId);

    void onRoomLogin();

    void onPrivateMessagesReceived(List<PrivateMessage> messages);

    void onEndCall();

    void onAdvisorStatusReceived(int status);

    void onSyncUserInfoReceived(float newRate);

    void onRoomPaused();

    void onRoomUnpaused(long pauseTime);

    void onRoomStopped();

    void onChatLogout();

    void onSocketStateChecked();

    void onCallbackReviewReceived(long callbackId, long messageId);

    void onCallbackSuccess(long id);

    void onChatButtonEvent(String title, String type, long url, Map<String, Object> extra);

    void onOfflineSessionStarted(long currentTime);

    void onOfflineSessionEnded();


}
