/*
 * Turns account-wide socket events into Android actions. It sends broadcasts for dashboard badges,
 * login and new messages, and posts to EventBus for open chat screens and unread counts. It starts
 * activities for chat rooms, question rooms and sign-in, and updates stored brands and app state.
 * The brand list lives in shared preferences and is read, changed and written back on each event.
 * Balance updates go both into the StateHolder and onto a PublishSubject that others reach through
 * getSubject.
 */
package com.pellatro.socket.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pellatro.data.reducer.UpdateBalanceReducer;
import com.pellatro.domain.state.StateHolder;
import com.pellatro.socket.SocketService;
import com.pellatro.socket.model.AppBrand;
import com.pellatro.socket.model.HistoryMessage;
import com.pellatro.ui.authorization.login.SignInActivity;
import com.pellatro.ui.chats.chat_details.ChatHistoryActivity;
import com.pellatro.ui.chats.chat_details.ChatHistoryIntentFabric;
import com.pellatro.ui.dashboard.brands.union.questions.chat.QuestionActivity;
import com.pellatro.util.IncomingCallManager;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.StackManager;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.analytics.common.EventsV2;
import com.pellatro.util.events.chat.ChatEnterRoomEvent;
import com.pellatro.util.events.chat.ChatUnreadCountEvent;
import com.pellatro.util.ext.ContextExtKt;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CoreEventsListenerImpl implements CoreEventsListener {

    private final Context context;
    private final StackManager stackManager = StackManager.INSTANCE;
    private final AnalyticsV2 analytics;
    private final StateHolder stateHolder;

    /**
     * Only onBalance emits on it, so subscribers receive Float balance values. Being a
     * PublishSubject, it gives each subscriber only the values emitted after it subscribes.
     */
    private final PublishSubject subject = PublishSubject.create();

    public CoreEventsListenerImpl(Context context, AnalyticsV2 analytics, StateHolder stateHolder) {
        this.context = context;
        this.analytics = analytics;
        this.stateHolder = stateHolder;
    }

    public PublishSubject<Object> getSubject() {
        return subject;
    }

    @Override
    public void onAdvisorQuestionsCount(int count) {
        // Sent with Context.sendBroadcast rather than LocalBroadcastManager. It uses the same
        // action and extra as onQuestionsBadgeUpdate, so both counters feed the same dashboard
        // badge.
        context.sendBroadcast(new Intent("com.pellatro.action.ACTION_UPDATE_DASHBOARD_BADGE")
                .putExtra("com.pellatro.extras.EXTRA_UNION_TAB_BADGE", count));
    }

    @Override
    public void onBalance(float balance) {
        stateHolder.updateAppState(new UpdateBalanceReducer(balance, null));
        subject.onNext(balance);
    }

    @Override
    public void onBrandStateChanged(AppBrand brand, int state) {
        // The stored list is changed in place and saved back, so it must be mutable, and contains
        // and remove rely on AppBrand equality. Example: state 1 for a brand not yet stored adds
        // it and saves. State 1 for a stored brand, or state 0 for a missing one, returns without
        // writing.
        final List<AppBrand> brands = SharedPreferenceHelper.getBrands(context);

        // 0 closes the brand, 1 opens it; other states are ignored
        switch (state) {
            case 0:
                if (!brands.contains(brand)) return;
                brands.remove(brand);
                break;

            case 1:
                if (brands.contains(brand)) return;
                brands.add(brand);
                break;

            default:
                return;
        }

        SharedPreferenceHelper.saveBrands(context, brands);
    }

    @Override
    public void onChatMessageReceived(HistoryMessage message) {
        LocalBroadcastManager.getInstance(context)
                .sendBroadcast(new Intent("com.pellatro.action.ACTION_MESSAGE_RECEIVED"));
    }

    @Override
    public void onChatRequestClosed() {
        // The local "intent.chat.request.close" closes the request screen; the call notification of a
        // request taken in the background goes too, and the same client may ask again.
        IncomingCallManager.INSTANCE.callCancelled(context);
    }

    @Override
    public void onChatRequested(long requestId, String requestName, String userId, String advisorId, float rate) {
        IncomingCallManager.INSTANCE.handleSocket(context, requestId, requestName, userId, rate);
    }

    @Override
    public void onChatRoomEntered(long roomId, String name, int avatar, String advisorId, long chatId, ArrayList<String> messages) {
        // When the chat history screen is already open, it gets the enter-room intent through
        // EventBus instead of being started again.
        if (stackManager.isActivityOpen(ChatHistoryActivity.class))
            EventBus.getDefault().post(new ChatEnterRoomEvent(ChatHistoryIntentFabric.getEnterRoomIntent(context, roomId, name, avatar, chatId, messages)));
        else
            ChatHistoryIntentFabric.startWithEnterRoom(context, roomId, name, avatar, chatId, messages);
    }

    @Override
    public void onCouponDeleted(String couponName) {
        Toast.makeText(context, couponName, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFreeQuestionCount(int count) { }

    @Override
    public void onLogout() {
        // Stops the socket service, records the sign-out and clears stored session data before
        // showing sign-in. NEW_TASK lets an activity start from a non-activity context, and
        // CLEAR_TASK drops the existing back stack.
        SocketService.getInstance().stop();
        analytics.trackEvent(EventsV2.trackSignOut());
        SharedPreferenceHelper.logout(context);
        final Intent intent = new Intent(context, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onQuestionCount(int count) { }

    @Override
    public void onQuestionRoomEntered(int roomId, long chatId, String userId, String advisorId, int status) {
        // Only status 1 opens the question screen; any other status is ignored.
        if (status == 1) {
            context.startActivity(QuestionActivity.newIntent(context, roomId, chatId));
        }
    }

    @Override
    public void onQuestionsBadgeUpdate(int count) {
        context.sendBroadcast(new Intent("com.pellatro.action.ACTION_UPDATE_DASHBOARD_BADGE")
                .putExtra("com.pellatro.extras.EXTRA_UNION_TAB_BADGE", count));
    }

    @Override
    public void onSocketLogin() {
        ContextExtKt.sendBroadcastWithLog(context, this, new Intent("com.pellatro.action.ACTION_UPDATE_DASHBOARD"));
    }

    @Override
    public void onSocketStateChecked(List<AppBrand> brands) {
        // Replaces the stored brand list with the full received list, whereas onBrandStateChanged
        // changes a single entry.
        SharedPreferenceHelper.saveBrands(context, brands);
    }

    @Override
    public void onUnreadChatsCountReceived(int count) {
        // Posted sticky so that a subscriber registering later still gets the latest count.
        EventBus.getDefault().postSticky(new ChatUnreadCountEvent(count));
    }

    @Override
    public void onUnreadQuestionsCount(int count) { }

}
