/*
 * Maps app-wide socket events onto CoreEventsListener calls: login, chat requests, question
 * counters and brand states. process switches on the action and reads typed extras from the params
 * Bundle. Five actions are also declared by ChatEventsManager (enter room, logout, sync user info,
 * get state and chat message); here they read other extras or call other methods. Some cases test
 * whether a key is present before reading it, so an absent count makes no call instead of
 * reporting 0. The brand cases turn brand names into AppBrand constants by scanning
 * AppBrand.values().
 */
package com.zalrodex.socket.common.managers;

import com.zalrodex.socket.common.EventsManager;
import com.zalrodex.socket.common.SocketEvent;
import com.zalrodex.socket.listeners.CoreEventsListener;
import com.zalrodex.socket.model.AppBrand;
import com.zalrodex.socket.model.BaseChatMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CoreEventsManager extends EventsManager {

    @Override
    public Set<String> getActions() {
        // A new set is built on every call. Each of the seventeen actions listed has a matching
        // case in process.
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
            "com.zalrodex.actions.ACTION_CHAT_MESSAGE"
        ));
    }

    @Override
    protected void process(SocketEvent event) {
        // The cast throws ClassCastException for a listener of another type. A null listener
        // throws NullPointerException as soon as a matching case calls it.
        CoreEventsListener listener = (CoreEventsListener) getListener();

        switch (event.action) {
            case "com.zalrodex.actions.ACTION_SOCKET_LOGIN" :
                listener.onSocketLogin();
                break;

            case "com.zalrodex.actions.ACTION_CHAT_REQUEST" :
                listener.onChatRequested(
                    event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID"),
                    event.params.getString("com.zalrodex.extras.EXTRA_USER_NAME"),
                    event.params.getString("com.zalrodex.extras.EXTRA_USER_AVATAR"),
                    event.params.getString("com.zalrodex.extras.EXTRA_EXPERT_AVATAR"),
                    event.params.getFloat("com.zalrodex.extras.EXTRA_EXPERT_FEE")
                );
                break;

            case "com.zalrodex.actions.ACTION_CHAT_REQUEST_CLOSE" :
                listener.onChatRequestClosed();
                break;

            case "com.zalrodex.actions.ACTION_CHAT_ENTER_ROOM" :
                // The same action in the chat manager reads nine extras; here only six are passed.
                // A missing room id arrives as 0.
                listener.onChatRoomEntered(
                    event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID"),
                    event.params.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME"),
                    event.params.getInt("com.zalrodex.extras.EXTRA_ACTIVE_CHAT"),
                    event.params.getString("com.zalrodex.extras.EXTRA_HELLO_MESSAGE"),
                    event.params.getLong("com.zalrodex.extras.EXTRA_ROOM_ID"),
                    event.params.getStringArrayList("com.zalrodex.extras.PRODUCTS")
                );
                break;

            case "com.zalrodex.actions.ACTION_LOGOUT" :
                listener.onLogout();
                break;

            case "com.zalrodex.actions.ACTION_UNREAD_CHATS" :
                listener.onUnreadChatsCountReceived(event.params.getInt("com.zalrodex.extras.EXTRA_UNREAD_COUNT"));
                break;

            case "com.zalrodex.actions.ACTION_QUESTION_ENTER_ROOM" :
                listener.onQuestionRoomEntered(
                    event.params.getInt("com.zalrodex.extras.EXTRA_CHAT_ID"),
                    event.params.getLong("com.zalrodex.extras.EXTRA_USER_ID"),
                    event.params.getString("com.zalrodex.extras.EXTRA_OPPONENT_NAME"),
                    event.params.getString("com.zalrodex.extras.EXTRA_USER_AVATAR"),
                    event.params.getInt("com.zalrodex.extras.EXTRA_ACTIVE_CHAT")
                );
                break;

            case "com.zalrodex.actions.ACTION_SYNC_USER_INFO" :
                // get returns null for an absent key, which separates "no count sent" from a count
                // of 0. A Bundle without the key makes no call, while one holding 0 calls
                // onQuestionCount(0).
                if (event.params.get("com.zalrodex.extras.EXTRA_QUESTION_COUNT") != null) {
                    listener.onQuestionCount(event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_COUNT"));
                }
                break;

            case "com.zalrodex.actions.ACTION_QUESTION_CREATED":
                if (event.params.get("com.zalrodex.extras.EXTRA_QUESTION_COUNT") != null) {
                    listener.onQuestionCount(event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_COUNT"));
                }

                // The two presence checks are independent, so this event can report either count,
                // both, or neither.
                if (event.params.get("com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT") != null) {
                    listener.onFreeQuestionCount(event.params.getInt("com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT"));
                }
                break;

            case "com.zalrodex.actions.ACTION_QUESTION_COUNT" :
                // No presence check is made here, so a missing count is reported as 0 rather than
                // skipped.
                listener.onQuestionCount(event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_COUNT"));
                listener.onFreeQuestionCount(event.params.getInt("com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT"));
                break;

            case "com.zalrodex.actions.ACTION_UNREAD_QUESTIONS_COUNT" :
                listener.onUnreadQuestionsCount(event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_COUNT"));
                break;

            case "com.zalrodex.actions.ACTION_GET_STATE" :
                // If params is null or has no brands key, no listener call is made at all. This
                // differs from the chat manager, which always calls onSocketStateChecked for this
                // action.
                if (event.params != null && event.params.containsKey("com.zalrodex.extras.EXTRA_BRANDS")) {
                    String[] brandNames = event.params.getStringArray("com.zalrodex.extras.EXTRA_BRANDS");

                    List<AppBrand> brands = new ArrayList<>();

                    // If the key is present but holds null, an empty list is passed to the
                    // listener.
                    if (brandNames != null) {
                        List<String> brandNamesList = Arrays.asList(brandNames);

                        // The loop walks the enum rather than the received names. The result
                        // follows the enum's declaration order, a name listed twice adds its brand
                        // once, and unknown names are dropped. For example, a known name sent
                        // twice alongside an unknown one yields a one-element list.
                        for (AppBrand brand : AppBrand.values()) {
                            if (brandNamesList.contains(brand.getName())) {
                                brands.add(brand);
                            }
                        }
                    }

                    listener.onSocketStateChecked(brands);
                }
                break;

            case "com.zalrodex.actions.ACTION_QUESTION_ERROR" :
                // getInt returns 0 for an absent key. Only an explicit -1 skips the call, so a
                // missing union state is reported as 0.
                int unionState = event.params.getInt("com.zalrodex.extras.EXTRA_UNION_STATE");

                if (unionState != -1) {
                    listener.onBrandStateChanged(AppBrand.UNION, unionState);
                }
                break;

            case "com.zalrodex.actions.ACTION_ADVISOR_QUESTIONS_COUNT" :
                listener.onAdvisorQuestionsCount(event.params.getInt("com.zalrodex.extras.EXTRA_QUESTION_COUNT"));
                break;

            case "com.zalrodex.actions.ACTION_CHANGE_BRAND" :
                // A null or absent brand name throws NullPointerException at equals. Otherwise the
                // first enum constant whose name matches is chosen.
                String brandName = event.params.getString("com.zalrodex.extras.EXTRA_BRAND");
                AppBrand changedBrand = null;
                 for (AppBrand brand : AppBrand.values()) {
                     if (brandName.equals(brand.getName())) {
                         changedBrand = brand;
                         break;
                     }
                 }

                 // For an unknown brand name, the state extra is never read and no call is made.
                 if (changedBrand != null) {
                     int brandState = event.params.getInt("com.zalrodex.extras.EXTRA_BRAND_STATE");
                     listener.onBrandStateChanged(changedBrand, brandState);
                 }
                break;

            case "com.zalrodex.actions.ACTION_QUESTION_BADGE_UPDATE" :
                listener.onQuestionsBadgeUpdate(event.params.getInt("com.zalrodex.extras.EXTRA_BADGE"));
                break;

            case "com.zalrodex.actions.ACTION_CHAT_MESSAGE" :
                // The cast throws ClassCastException for a value that is not a BaseChatMessage. A
                // missing message arrives as null.
                listener.onChatMessageReceived((BaseChatMessage) event.params.getSerializable("com.zalrodex.extras.EXTRA_CHAT_MESSAGE"));
                break;
        }
    }

}
