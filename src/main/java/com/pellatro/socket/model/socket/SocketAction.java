/*
 * Lists every action name used on the socket and pairs each constant with its wire text. A static
 * HashMap, filled once after all constants exist, lets getByText turn incoming text into a
 * constant. text() and toString() give the text back for outgoing messages, so string
 * concatenation also yields the wire form. Lookup goes by text, not by constant name.
 */
package com.pellatro.socket.model.socket;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public enum SocketAction implements Serializable {
    /**
     * Each argument must match the server's string exactly, because lookups are case-sensitive:
     * PAID_FREE matches only paidfree, and ROOM_LOGIN_2 matches roomLogin_2.
     */
    REQUEST_LOGIN("requestLogin"),
    START_CALL("startCall"),
    DECLINE_CALL("declineCall"),
    LOGOUT_REQUEST("logoutRequest"),
    ENTER_ROOM("enterRoom"),
    CONNECTION_CLOSE("connectionClose"),
    ROOM_LOGIN("roomLogin"),
    CHECK_ROOM_LOGINED("checkRoomLogined"),
    ROOM_LOGIN_3("roomLogin_3"),
    PING("ping"),
    PONG("pong"),
    CHAT_MESSAGE("chatMessage"),
    SYSTEM_MESSAGE("systemMessage"),
    READ_STATUS("readStatus"),
    WRITE_STATUS("writeStatus"),
    END_CHAT("endChat"),
    LOGGED_OUT("logouted"),
    ROOM_PAUSED("roomPaused"),
    SAVE_CHAT("saveChat"),
    EXPERT_LOGIN("expertLogin"),
    CANCEL_CALL("cancelCall"),
    CREATE_ROOM("createRoom"),
    ROOM_LOGIN_2("roomLogin_2"),
    START_TIMER("startTimer"),
    ROOM_UNPAUSED("roomUnpaused"),
    LAST_MESSAGES("lastMessages"),
    EVENT("event"),
    EVENTS("events"),
    BAD_LOGIN("badLogin"),
    ALL_IN_ROOM("allInRoom"),
    PAID_FREE("paidfree"),
    STOP_ROOM("stoproom"),
    START_ROOM("startroom"),
    MESSAGE_DELIVERED("msgDelivered"),
    TIMER_CORRECT("timerCorrect"),
    ACTIVE_ROOMS("activeRooms"),
    PRODUCT_LIST("productList"),
    PRODUCT_MESSAGE("productMessage"),
    USER_LOGIN("userLogin"),
    ADVISOR_LOGIN("advisorLogin"),
    LOG_STATUS("logStatus"),
    CHAT_LOGIN("chatLogin"),
    CHAT_LOGOUT("chatLogout"),
    ENTITIES("entities"),
    MESSAGE("message"),
    MESSAGE_CREATED("msgCreated"),
    READ_MESSAGE("readMessage"),
    ADD_REVIEW("addReview"),
    SHOW_EXTEND_BUTTON("showExtendBtn"),
    EXTEND_SESSION("extendSession"),
    USER_MESSAGES("userMessages"),
    SEND_USER_MESSAGE("sendUserMessage"),
    TIPS("tips"),
    END_CALL("endCall"),
    OFFLINE_SESSION_START("offlineSessionStart"),
    OFFLINE_SESSION_END("offlineSessionEnd"),
    PRIVATE_MESSAGES_LIST("pmessageList"),
    PRIVATE_MESSAGE("privateMessage"),
    FORCE_OFFLINE("forceOffline"),
    SHOW_BUTTON("showBtn"),
    FUNC_ACTIONS("funcActions"),
    DESTROY_CALL("destroyCall"),
    GET_STATE("getState"),
    UNREACH("unreach"),
    UNREAD_CHATS("unreadChats"),
    GET_UNREAD_CHATS("getUnreadChats"),
    CLOSE_OFFLINE_CHAT("closeOfflineChat"),
    USER_MESSAGE_LIST("userMessageList"),
    SYNC_USER_INFO("syncUserInfo"),
    REVIEW_CALLBACK("reviewCallback"),
    CALLBACK_SUCCESS("callbackSuccess"),
    CLOSE_CALLBACK("closeCallback"),
    UNREACHABLE_CALLBACK("unreachableCallback"),
    ACTIVE_TUB("activeTub"),
    MAIN_TUB("mainTub"),
    CLOSE_REVIEW("closeReview"),
    ADVISOR_STATUS("advisorStatus"),
    ADD_BALANCE("addBalance"),
    QUIZ_CHAT_LOGIN("quizChatLogin"),
    QUIZ_SHOW_POPUP("quizShowPopup"),
    QUIZ_ENTER_ROOM("quizEnterRoom"),
    QUIZ_ENTITIES("quizEntities"),
    QUIZ_MESSAGE_CREATED("quizMsgCreated"),
    QUIZ_MESSAGE("quizMessage"),
    QUESTION_ACTION("questionAction"),
    GET_QUESTIONS("getQuestions"),
    QUIZ_QUESTIONS("quizQuestions"),
    QUIZ_QUESTION_SELECTED("quizQuestionSelected"),
    QUIZ_CHAT_LOGOUT("quizChatLogout"),
    QUIZ_QUESTION_ACTION("quizQuestionAction"),
    QUIZ_END_CHAT("quizEndChat"),
    QUIZ_CLARIFY_MESSAGE("quizClarifyMessage"),
    QUIZ_ERROR("quizError"),
    QUIZ_SHOW_BUTTON("quizShowBtn"),
    QUIZ_READ_MESSAGE("quizReadMessage"),
    QUIZ_WRITE_STATUS("quizWriteStatus"),
    QUIZ_QUESTION_ENABLED("quizQuestionEnabled"),
    QUIZ_QUESTION_COUNT("quizQuestionCount"),
    UNREAD_MESSAGES_COUNT("unreadMessagesCount"),
    QUIZ_UNREAD_MESSAGES_COUNT("quizUnreadMessagesCount"),
    QUIZ_OPEN_PROFILE("quizOpenProfile"),
    GET_ADVISOR_QUESTION_COUNT("getAdvisorQuestionCount"),
    QUIZ_ADVISOR_QUESTION_COUNT("quizAdvisorQuestionCount"),
    QUIZ_CHANGE_BRANDS("quizChangeBrands"),
    QUIZ_USER_MERGE("quizUserMerge"),
    QUIZ_BADGE_UPDATE("quizBadgeUpdate"),
    QUIZ_CANCELED_MESSAGE("quizCanceledMessage"),
    QUIZ_SHOW_SUBSCRIPTIONS_POPUP("quizShowSubscriptionPopup"),
    SECONDARY_TUB("secondaryTub"),
    QUIZ_CHANGES_SUBSCRIPTION("quizChangesSubscription"),
    /**
     * Constant names and texts need not agree: this constant is found by underageConfirm, without
     * the chat prefix.
     */
    CHAT_UNDERAGE_CONFIRM("underageConfirm"),
    CHAT_UNDERAGE_REPORT("underageReport"),
    ANALYTICS("analytics"),
    DELETED_COUPON_NOTIFICATION("deletedCouponNotification");

    private final String text;
    /**
     * Declared after the constants but before the static block, so it is already initialised when
     * the block runs. If two constants shared a text, the later one would replace the earlier in
     * this map.
     */
    private static final Map<String, SocketAction> map = new HashMap<>();

    static {
        // Runs once at class load over values() in declaration order, keying each entry by the
        // constant's text.
        for (SocketAction _action : SocketAction.values()) {
            map.put(_action.text, _action);
        }
    }

    SocketAction(final String text) {
        this.text = text;
    }

    /**
     * SocketMessage uses this to put the wire string into the a key.
     */
    public String text() {
        return this.text;
    }

    /**
     * Returns null for any text not in the map, including null, so results parsed from server
     * input must be null-checked.
     */
    public static SocketAction getByText(String _actionText) {
        return map.get(_actionText);
    }

    /**
     * Overridden to give the wire text, so CHAT_MESSAGE prints as chatMessage, while name() still
     * gives CHAT_MESSAGE.
     */
    @Override
    public String toString() {
        return text;
    }
}
