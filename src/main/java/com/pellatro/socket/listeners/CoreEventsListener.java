/*
 * Declares the callbacks for account-wide socket events that are not tied to one open chat. These
 * are logout and socket login, incoming chat requests and their closing, and entry into chat and
 * question rooms. They also include several question and unread counters, the balance, deleted
 * coupons, and the brand list along with changes to it.
 */
package com.pellatro.socket.listeners;

import com.pellatro.socket.common.EventsListener;
import com.pellatro.socket.model.AppBrand;
import com.pellatro.socket.model.HistoryMessage;

import java.util.ArrayList;
import java.util.List;

public interface CoreEventsListener extends EventsListener {

    void onLogout();

    void onChatRoomEntered(long roomId, String name, int avatar, String advisorId, long chatId, ArrayList<String> messages);

    void onChatMessageReceived(HistoryMessage message);

    void onChatRequested(long requestId, String requestName, String userId, String advisorId, float rate);

    void onChatRequestClosed();

    void onQuestionRoomEntered(int roomId, long chatId, String userId, String advisorId, int status);

    void onQuestionCount(int count);

    void onQuestionsBadgeUpdate(int count);

    void onAdvisorQuestionsCount(int count);

    void onFreeQuestionCount(int count);

    void onUnreadQuestionsCount(int count);

    void onUnreadChatsCountReceived(int count);

    void onCouponDeleted(String couponName);

    void onBalance(float balance);

    void onSocketLogin();

    void onSocketStateChecked(List<AppBrand> brands);

    void onBrandStateChanged(AppBrand brand, int state);

}
