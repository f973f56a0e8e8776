/*
 * Declares the callbacks for chat socket events, each method standing for one event with its
 * values already unpacked into typed arguments. Nothing in the interface fixes call order or
 * threading. Messages are identified in two ways: an int local id and a String remote MID.
 */
package com.zalrodex.socket.listeners;

import com.zalrodex.socket.common.EventsListener;
import com.zalrodex.socket.model.AfterChatMessage;
import com.zalrodex.socket.model.BaseChatMessage;
import com.zalrodex.socket.model.Coupon;
import com.zalrodex.socket.model.Expert;
import com.zalrodex.socket.model.PrivateMessage;
import com.zalrodex.socket.model.ServiceProduct;

import java.util.List;
import java.util.Map;

public interface ChatEventsListener extends EventsListener {
    void onChatConnected();
    void onChatDisconnected();
    void onChatLogout();
    void onWriteStatusReceived();
    /**
     * Links a locally assigned int id to the remote String MID, which onMessageDelivered carries
     * on its own.
     */
    void onMessageCreated(int localID, String remoteMID);
    void onMessageDelivered(String remoteMID);
    void onChatMessageReceived(BaseChatMessage message);
    void onChatLogin(int uid);
    void onRoomLogin();
    void onTimerStarted();
    void onChatMessageRead(int messageId);
    /**
     * The expert avatar is an int rather than a String, and timeLeft is a long, like the other
     * remaining-time values in this interface.
     */
    void onChatRoomEntered(long uid, long expertId, String expertName, int expertAvatar, String expertIntro,
                           float expertPrice, long timeLeft, List<String> advisorTags, boolean firstTime);
    void onReadStatusReceived();
    void showReportView(String uri);
    void showReportButton();
    void onAllInRoom();
    void onChatEnded(boolean expertOffline, boolean advisorUnavailable, long remainingTime);
    void onChatDeclined();
    void onAddBalanceReceived(long balance);
    void onRoomStarted(long remainingTime);
    void onRoomPaused();
    void onRoomUnpaused(long remainingTime);
    void onHistoryReceived(List<BaseChatMessage> messages);
    /**
     * price0inapp is an int, while price, minRate and maxRate are floats.
     */
    void onExpertInfoReceived(final long uid, final String firstname, final int answeredCount, final int ratingCount,
                              final float ratingAverage, final float price, final int maxGift, final float minRate,
                              final float maxRate, final int price0inapp, final boolean isOnline
    );
    void onLogout();
    /**
     * customParams is an untyped String-to-Object map, so implementations must cast each value
     * themselves.
     */
    void onChatButtonEvent(final String buttonId, String title, long spentTime, Map<String, Object> customParams);
    void onExpertUnreached(final List<Expert> experts);
    void onTimerCorrected(final long remainingTime);
    void onCallbackReviewReceived(long callbackId, long askReview);
    void onRoomStopped();
    void onPrivateMessagesReceived(final List<PrivateMessage> privateMessages);
    void onOfflineSessionEnded();
    void onOfflineSessionStarted(long afterChatTime);
    void onServiceProductsReceived(final List<ServiceProduct> products);
    void onCouponsReceived(final List<Coupon> coupons);
    void onAdvisorStatusReceived(int statusAsInt);
    void onCallbackSuccess(final long callDuration);
    void onUserMessagesReceived(final List<AfterChatMessage> messages);
    void onSyncUserInfoReceived(final float balance);
    void onTipsReceived(final int[] tips);
    void onSocketStateChecked();
}
