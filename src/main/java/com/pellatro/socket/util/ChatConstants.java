/*
 * Holds only public static final String constants, with no methods or state, split into two
 * groups: names under the com.zalrodex.actions. prefix and keys under com.zalrodex.extras. Every
 * value is its group prefix followed by the field's own name, except EXTRA_SERVICE_PRICES, whose
 * value ends in PRODUCTS. Because the two prefixes differ and field names within a class are
 * unique, no action value can equal an extra value, even where the field names read alike. The
 * class is final, so it cannot be subclassed.
 */
package com.pellatro.socket.util;

/**
 * Every field is a compile-time String constant, so Java copies the literal into each class that
 * uses it. A changed value takes effect only after those classes are recompiled. The values use
 * the com.zalrodex prefix, not this class's package, so moving or renaming the class leaves them
 * unchanged. Senders and receivers match on the value, never the field name, so each value must
 * stay unique across the whole class.
 */
public final class ChatConstants {

    //actions
    public static final String ACTION_SUBSCRIPTION_CHANGED = "com.zalrodex.actions.ACTION_SUBSCRIPTION_CHANGED";
    /**
     * Matching on these values goes through String.equals and is exact and case-sensitive. A
     * string read from elsewhere equals this constant only if every character matches. A ==
     * comparison holds only when both sides are the same instance, which is guaranteed for
     * interned literals like this one but not for strings built at run time.
     */
    public static final String ACTION_ADVISOR_STATUS = "com.zalrodex.actions.ACTION_ADVISOR_STATUS";
    /**
     * ACTION_SOCKET_LOGIN, ACTION_CHAT_LOGIN, ACTION_QUESTIONS_CHAT_LOGIN and ACTION_ROOM_LOGIN
     * are four distinct values, so code that matches one of them by equals never reacts to the
     * other three.
     */
    public static final String ACTION_SOCKET_LOGIN = "com.zalrodex.actions.ACTION_SOCKET_LOGIN";
    public static final String ACTION_CHAT_REQUEST = "com.zalrodex.actions.ACTION_CHAT_REQUEST";
    /**
     * This value is the value of ACTION_CHAT_REQUEST with _CLOSE appended. A startsWith test on
     * the shorter value would therefore also accept this one; only equals tells the two apart.
     */
    public static final String ACTION_CHAT_REQUEST_CLOSE = "com.zalrodex.actions.ACTION_CHAT_REQUEST_CLOSE";
    public static final String ACTION_CHAT_DISCONNECTED = "com.zalrodex.actions.ACTION_CHAT_DISCONNECTED";
    public static final String ACTION_END_CALL = "com.zalrodex.actions.ACTION_END_CALL";
    /**
     * This name is spelled CANCELLED, with two Ls, while ACTION_QUESTION_MESSAGE_CANCELED at the
     * end of this group uses one. The literal itself is what gets compared, so a sender and
     * receiver agree only if both use the identical constant rather than retyping the text.
     */
    public static final String ACTION_CALL_CANCELLED = "com.zalrodex.actions.ACTION_CALL_CANCELLED";
    /**
     * ACTION_TIMER_CORRECT and ACTION_TIMER_START share the ACTION_TIMER_ part but are separate
     * values; neither is a leading part of the other.
     */
    public static final String ACTION_TIMER_CORRECT = "com.zalrodex.actions.ACTION_TIMER_CORRECT";
    public static final String ACTION_USER_QUESTIONS = "com.zalrodex.actions.ACTION_USER_QUESTIONS";
    public static final String ACTION_COUPON_DELETED = "com.zalrodex.actions.ACTION_COUPON_DELETED";
    public static final String ACTION_SHOW_REPORT_BUTTON = "com.zalrodex.actions.ACTION_SHOW_REPORT_BUTTON";
    public static final String ACTION_SHOW_REPORT_VIEW = "com.zalrodex.actions.ACTION_SHOW_REPORT_VIEW";

    /**
     * The blank line above does not start a new group: this value and the ones after it keep the
     * com.zalrodex.actions. prefix plus the field name.
     */
    public static final String ACTION_SHOW_POPUP = "com.zalrodex.actions.ACTION_SHOW_POPUP";
    /**
     * ACTION_UNREAD_QUESTIONS_COUNT, ACTION_ADVISOR_QUESTIONS_COUNT and ACTION_QUESTION_COUNT are
     * three different values. The singular QUESTION in the last one also keeps it from matching a
     * check on the plural text.
     */
    public static final String ACTION_UNREAD_QUESTIONS_COUNT = "com.zalrodex.actions.ACTION_UNREAD_QUESTIONS_COUNT";
    /**
     * The value differs from EXTRA_PRIVATE_MESSAGES in two places: the actions segment against
     * extras, and ACTION_ against EXTRA_. Matching on the trailing PRIVATE_MESSAGES alone would
     * confuse the two.
     */
    public static final String ACTION_PRIVATE_MESSAGES= "com.zalrodex.actions.ACTION_PRIVATE_MESSAGES";
    public static final String ACTION_ADVISOR_QUESTIONS_COUNT = "com.zalrodex.actions.ACTION_ADVISOR_QUESTIONS_COUNT";
    public static final String ACTION_USER_MERGED = "com.zalrodex.actions.ACTION_USER_MERGED";
    public static final String ACTION_ALL_IN_ROOM = "com.zalrodex.actions.ACTION_ALL_IN_ROOM";
    public static final String ACTION_LOGOUT = "com.zalrodex.actions.ACTION_LOGOUT";
    public static final String ACTION_ADD_BALANCE = "com.zalrodex.actions.ACTION_ADD_BALANCE";
    public static final String ACTION_UNREAD_CHATS = "com.zalrodex.actions.ACTION_UNREAD_CHATS";
    public static final String ACTION_OPEN_PROFILE = "com.zalrodex.actions.ACTION_OPEN_PROFILE";
    public static final String ACTION_CALLBACK_REVIEW = "com.zalrodex.actions.ACTION_CALLBACK_REVIEW";
    public static final String ACTION_CALLBACK_SUCCESS = "com.zalrodex.actions.ACTION_CALLBACK_SUCCESS";
    public static final String ACTION_CHAT_FUNC_ACTIONS = "com.zalrodex.actions.ACTION_CHAT_FUNC_ACTIONS";
    public static final String ACTION_SHOW_SUBSCRIPTIONS_POPUP = "com.zalrodex.actions.ACTION_SHOW_SUBSCRIPTIONS_POPUP";
    public static final String ACTION_CHAT_LOGIN = "com.zalrodex.actions.ACTION_CHAT_LOGIN";
    public static final String ACTION_QUESTIONS_CHAT_LOGIN = "com.zalrodex.actions.ACTION_QUESTIONS_CHAT_LOGIN";
    public static final String ACTION_QUESTION_ACTION = "com.zalrodex.actions.ACTION_QUESTION_ACTION";
    public static final String ACTION_ROOM_LOGIN = "com.zalrodex.actions.ACTION_ROOM_LOGIN";
    public static final String ACTION_QUESTION_CREATED = "com.zalrodex.actions.ACTION_QUESTION_CREATED";
    public static final String ACTION_GET_STATE = "com.zalrodex.actions.ACTION_GET_STATE";
    public static final String ACTION_TIMER_START = "com.zalrodex.actions.ACTION_TIMER_START";
    public static final String ACTION_CHAT_HISTORY = "com.zalrodex.actions.ACTION_CHAT_HISTORY";
    public static final String ACTION_QUESTIONS_HISTORY = "com.zalrodex.actions.ACTION_QUESTIONS_HISTORY";
    public static final String ACTION_CHAT_BUTTON = "com.zalrodex.actions.ACTION_CHAT_BUTTON";
    public static final String ACTION_QUESTION_ENTER_ROOM = "com.zalrodex.actions.ACTION_QUESTION_ENTER_ROOM";
    public static final String ACTION_EXPERT_UNREACH = "com.zalrodex.actions.ACTION_EXPERT_UNREACH";
    public static final String ACTION_MESSAGE_CREATED = "com.zalrodex.actions.ACTION_MESSAGE_CREATED";
    public static final String ACTION_MESSAGE_DELIVERED = "com.zalrodex.actions.ACTION_MESSAGE_DELIVERED";
    public static final String ACTION_USER_MESSAGES = "com.zalrodex.actions.ACTION_USER_MESSAGES";
    /**
     * This value is a leading part of both ACTION_QUESTION_MESSAGE_READ and
     * ACTION_QUESTION_MESSAGE_CANCELED, so a prefix test on it accepts all three. It also differs
     * from EXTRA_QUESTION_MESSAGE only by group and field prefix.
     */
    public static final String ACTION_QUESTION_MESSAGE = "com.zalrodex.actions.ACTION_QUESTION_MESSAGE";
    public static final String ACTION_WRITE_STATUS = "com.zalrodex.actions.ACTION_WRITE_STATUS";
    public static final String ACTION_QUESTION_WRITE_STATUS = "com.zalrodex.actions.ACTION_QUESTION_WRITE_STATUS";
    public static final String ACTION_READ_STATUS = "com.zalrodex.actions.ACTION_READ_STATUS";
    public static final String ACTION_QUESTION_MESSAGE_READ = "com.zalrodex.actions.ACTION_QUESTION_MESSAGE_READ";
    public static final String ACTION_QUESTION_ERROR = "com.zalrodex.actions.ACTION_QUESTION_ERROR";
    public static final String ACTION_CHAT_LOGOUT = "com.zalrodex.actions.ACTION_CHAT_LOGOUT";
    public static final String ACTION_QUESTION_COUNT = "com.zalrodex.actions.ACTION_QUESTION_COUNT";
    public static final String ACTION_QUESTION_BADGE_UPDATE = "com.zalrodex.actions.ACTION_QUESTION_BADGE_UPDATE";
    public static final String ACTION_QUESTION_ENABLED = "com.zalrodex.actions.ACTION_QUESTION_ENABLED";
    public static final String ACTION_QUESTION_CHAT_END = "com.zalrodex.actions.ACTION_QUESTION_CHAT_END";
    public static final String ACTION_CHAT_COUPONS = "com.zalrodex.actions.ACTION_CHAT_COUPONS";
    public static final String ACTION_CHAT_TIPS = "com.zalrodex.actions.ACTION_CHAT_TIPS";
    public static final String ACTION_CHAT_ENTER_ROOM = "com.zalrodex.actions.ACTION_CHAT_ENTER_ROOM";
    public static final String ACTION_ROOM_PAUSED = "com.zalrodex.actions.ACTION_ROOM_PAUSED";
    public static final String ACTION_ROOM_UNPAUSED = "com.zalrodex.actions.ACTION_ROOM_UNPAUSED";
    public static final String ACTION_ROOM_START = "com.zalrodex.actions.ACTION_ROOM_START";
    public static final String ACTION_ROOM_STOP = "com.zalrodex.actions.ACTION_ROOM_STOP";
    /**
     * This value begins with the full value of ACTION_CHAT_MESSAGE on the next line followed by
     * _READ. Putting a prefix check for the shorter value first would also capture this one.
     */
    public static final String ACTION_CHAT_MESSAGE_READ = "com.zalrodex.actions.ACTION_CHAT_MESSAGE_READ";
    public static final String ACTION_CHAT_MESSAGE = "com.zalrodex.actions.ACTION_CHAT_MESSAGE";
    /**
     * ACTION_CHAT_END and ACTION_QUESTION_CHAT_END both end in CHAT_END, so an endsWith test
     * accepts both, while equals keeps them apart.
     */
    public static final String ACTION_CHAT_END = "com.zalrodex.actions.ACTION_CHAT_END";
    public static final String ACTION_SYNC_USER_INFO = "com.zalrodex.actions.ACTION_SYNC_USER_INFO";
    public static final String ACTION_CHAT_CONNECTED = "com.zalrodex.actions.ACTION_CHAT_CONNECTED";
    public static final String ACTION_CHANGE_BRAND = "com.zalrodex.actions.ACTION_CHANGE_BRAND";
    public static final String ACTION_QUESTION_SHOW_BUY_BUTTON = "com.zalrodex.actions.ACTION_QUESTION_SHOW_BUY_BUTTON";
    public static final String ACTION_CHAT_DECLINED = "com.zalrodex.actions.ACTION_CHAT_DECLINED";
    public static final String ACTION_QUESTION_MESSAGE_CANCELED = "com.zalrodex.actions.ACTION_QUESTION_MESSAGE_CANCELED";
    public static final String ACTION_QUESTION_SELECTED = "com.zalrodex.actions.ACTION_QUESTION_SELECTED";
    public static final String ACTION_QUESTION_CLARIFY = "com.zalrodex.actions.ACTION_QUESTION_CLARIFY";
    public static final String ACTION_ANALYTICS = "com.zalrodex.actions.ACTION_ANALYTICS";
    public static final String ACTION_OFFLINE_SESSION_START = "com.zalrodex.actions.ACTION_OFFLINE_SESSION_START";
    public static final String ACTION_OFFLINE_SESSION_END = "com.zalrodex.actions.ACTION_OFFLINE_SESSION_END";
    /**
     * ACTION_SERVICE_PRODUCTS, EXTRA_SERVICE_PRODUCTS and EXTRA_SERVICE_PRICES have three
     * different values, even though EXTRA_SERVICE_PRICES ends in PRODUCTS.
     */
    public static final String ACTION_SERVICE_PRODUCTS = "com.zalrodex.actions.ACTION_SERVICE_PRODUCTS";

    // EXTRAS
    public static final String EXTRA_ADVISOR_STATUS = "com.zalrodex.extras.EXTRA_ADVISOR_STATUS";
    /**
     * From here the prefix is com.zalrodex.extras., 20 characters against 21 for the actions
     * prefix. For example, this value is 20 + 16 = 36 characters long, since EXTRA_ADVISOR_ID has
     * 16.
     */
    public static final String EXTRA_ADVISOR_ID = "com.zalrodex.extras.EXTRA_ADVISOR_ID";
    public static final String EXTRA_CHAT_ID = "com.zalrodex.extras.EXTRA_CHAT_ID";
    public static final String EXTRA_CHAT_FEE = "com.zalrodex.extras.EXTRA_CHAT_FEE";
    public static final String EXTRA_CHAT_ENABLED = "com.zalrodex.extras.EXTRA_CHAT_ENABLED";
    public static final String EXTRA_CALL_ENABLED = "com.zalrodex.extras.EXTRA_CALL_ENABLED";
    public static final String EXTRA_TIMEOUT = "com.zalrodex.extras.EXTRA_TIMEOUT";
    public static final String EXTRA_CALL_FEE = "com.zalrodex.extras.EXTRA_CALL_FEE";
    public static final String EXTRA_EXPERT_FEE = "com.zalrodex.extras.EXTRA_EXPERT_FEE";
    public static final String EXTRA_EXPERT_ID = "com.zalrodex.extras.EXTRA_EXPERT_ID";
    public static final String EXTRA_USER_ID = "com.zalrodex.extras.EXTRA_USER_ID";
    public static final String EXTRA_ACTION = "com.zalrodex.extras.EXTRA_ACTION";
    public static final String EXTRA_TIME = "com.zalrodex.extras.EXTRA_TIME";
    public static final String EXTRA_TITLE = "com.zalrodex.extras.EXTRA_TITLE";
    /**
     * EXTRA_QUESTION_COUNT, EXTRA_FREE_QUESTION_COUNT, EXTRA_UNREAD_COUNT and EXTRA_COUNT are four
     * separate keys. A value stored under one of them is not found under the others.
     */
    public static final String EXTRA_QUESTION_COUNT = "com.zalrodex.extras.EXTRA_QUESTION_COUNT";
    public static final String EXTRA_QUESTION_ID = "com.zalrodex.extras.EXTRA_QUESTION_ID";
    /**
     * This value and ACTION_QUESTION_MESSAGE share the QUESTION_MESSAGE ending but sit under
     * different prefixes, so a key lookup with one never finds data stored under the other.
     */
    public static final String EXTRA_QUESTION_MESSAGE= "com.zalrodex.extras.EXTRA_QUESTION_MESSAGE";
    public static final String EXTRA_MESSAGE_ID ="com.zalrodex.extras.EXTRA_MESSAGE_ID" ;
    public static final String EXTRA_CHAT_DISCOUNT = "com.zalrodex.extras.EXTRA_CHAT_DISCOUNT";
    public static final String EXTRA_CALL_DISCOUNT = "com.zalrodex.extras.EXTRA_CALL_DISCOUNT";
    public static final String EXTRA_FREE_QUESTION_COUNT = "com.zalrodex.extras.EXTRA_FREE_QUESTION_COUNT";
    /**
     * This value is a leading part of EXTRA_FREE_QUESTION_COUNT on the line above, so only an
     * exact comparison separates the two keys.
     */
    public static final String EXTRA_FREE_QUESTION = "com.zalrodex.extras.EXTRA_FREE_QUESTION";
    public static final String EXTRA_USER_AVATAR = "com.zalrodex.extras.EXTRA_USER_AVATAR";
    public static final String EXTRA_USER_NAME = "com.zalrodex.extras.EXTRA_USER_NAME";
    public static final String EXTRA_HISTORY_LIST = "com.zalrodex.extras.EXTRA_HISTORY_LIST";
    /**
     * EXTRA_END_CHAT is a leading part of EXTRA_END_CHAT_FLAG further down, yet the two are
     * distinct keys.
     */
    public static final String EXTRA_END_CHAT = "com.zalrodex.extras.EXTRA_END_CHAT";
    public static final String EXTRA_USER_MESSAGES = "com.zalrodex.extras.EXTRA_USER_MESSAGES";
    public static final String EXTRA_MESSAGE_TEXT = "com.zalrodex.extras.EXTRA_MESSAGE_TEXT";
    public static final String EXTRA_CONTENT_TYPE = "com.zalrodex.extras.EXTRA_CONTENT_TYPE";
    public static final String EXTRA_CLOSED_STATUS = "com.zalrodex.extras.EXTRA_CLOSED_STATUS";
    public static final String EXTRA_ROOM_ID = "com.zalrodex.extras.EXTRA_ROOM_ID";
    public static final String EXTRA_UNREAD_COUNT = "com.zalrodex.extras.EXTRA_UNREAD_COUNT";
    public static final String EXTRA_BALANCE = "com.zalrodex.extras.EXTRA_BALANCE";
    public static final String EXTRA_PARAMS_MAP = "com.zalrodex.extras.EXTRA_PARAMS_MAP";
    public static final String EXTRA_TIMESTAMP = "com.zalrodex.extras.EXTRA_TIMESTAMP";
    public static final String EXTRA_OPPONENT_NAME = "com.zalrodex.extras.EXTRA_OPPONENT_NAME";
    public static final String EXTRA_AVAILABLE_EXPERTS = "com.zalrodex.extras.EXTRA_AVAILABLE_EXPERTS";
    public static final String EXTRA_EXPERT_AVATAR = "com.zalrodex.extras.EXTRA_EXPERT_AVATAR";
    public static final String EXTRA_CALLBACK_ID = "com.zalrodex.extras.EXTRA_CALLBACK_ID";
    public static final String EXTRA_POPUP_CONTENT = "com.zalrodex.extras.EXTRA_POPUP_CONTENT";
    public static final String EXTRA_POPUP_BUTTON_TITLE = "com.zalrodex.extras.EXTRA_POPUP_BUTTON_TITLE";
    public static final String EXTRA_POPUP_TITLE = "com.zalrodex.extras.EXTRA_POPUP_TITLE";
    public static final String EXTRA_SHOW_REVIEW = "com.zalrodex.extras.EXTRA_SHOW_REVIEW";
    public static final String EXTRA_HIDDEN_MESSAGES = "com.zalrodex.extras.EXTRA_HIDDEN_MESSAGES";
    public static final String EXTRA_AVAILABLE_AUDIO_MESSAGE = "com.zalrodex.extras.EXTRA_AVAILABLE_AUDIO_MESSAGE";
    public static final String EXTRA_HELLO_MESSAGE = "com.zalrodex.extras.EXTRA_HELLO_MESSAGE";
    public static final String EXTRA_FIRST_CHAT = "com.zalrodex.extras.EXTRA_FIRST_CHAT";
    /**
     * EXTRA_BRAND is a leading part of both EXTRA_BRANDS and EXTRA_BRAND_STATE, and the three are
     * distinct under equals.
     */
    public static final String EXTRA_BRAND = "com.zalrodex.extras.EXTRA_BRAND";
    public static final String EXTRA_BRANDS = "com.zalrodex.extras.EXTRA_BRANDS";
    public static final String EXTRA_BRAND_STATE = "com.zalrodex.extras.EXTRA_BRAND_STATE";
    public static final String EXTRA_UNION_STATE = "com.zalrodex.extras.EXTRA_UNION_STATE";
    public static final String EXTRA_IS_SUBSCRIBED = "com.zalrodex.extras.EXTRA_IS_SUBSCRIBED";
    public static final String EXTRA_ANALYTICS_EVENT = "com.zalrodex.extras.EXTRA_ANALYTICS_EVENT";
    public static final String EXTRA_MESSAGE_MID = "com.zalrodex.extras.EXTRA_MESSAGE_MID";
    public static final String EXTRA_TIPS = "com.zalrodex.extras.EXTRA_TIPS";
    public static final String EXTRA_DISCOUNT_PERCENT = "com.zalrodex.extras.EXTRA_DISCOUNT_PERCENT";
    /**
     * This value starts with the full value of EXTRA_COUPONS, followed by _ENABLED, so a prefix
     * test on EXTRA_COUPONS also accepts this key.
     */
    public static final String EXTRA_COUPONS_ENABLED = "com.zalrodex.extras.EXTRA_COUPONS_ENABLED";

    public static final String EXTRA_PAID_STATUS = "com.zalrodex.extras.EXTRA_PAID_STATUS";

    /**
     * This value is com.zalrodex.extras. followed by EXTRA_SERVICE_PRODUCTS, which keeps it
     * distinct from the PRODUCTS-ending value on the next line.
     */
    public static final String EXTRA_SERVICE_PRODUCTS = "com.zalrodex.extras.EXTRA_SERVICE_PRODUCTS";
    /**
     * This is the only field whose value does not end in its own name: it is
     * com.zalrodex.extras.PRODUCTS. A string assembled from the prefix and the field name would
     * not match it, so it must be compared against this exact literal. It stays unique because no
     * other value in this class ends in .PRODUCTS directly after the prefix.
     */
    public static final String EXTRA_SERVICE_PRICES = "com.zalrodex.extras.PRODUCTS";

    /**
     * This key and ACTION_PRIVATE_MESSAGES read alike but differ in both group and field prefix,
     * so using one in place of the other matches nothing.
     */
    public static final String EXTRA_PRIVATE_MESSAGES = "com.zalrodex.extras.EXTRA_PRIVATE_MESSAGES";
    public static final String EXTRA_ACTIVE_CHAT = "com.zalrodex.extras.EXTRA_ACTIVE_CHAT";
    public static final String EXTRA_REPORT_MESSAGE_TITLE = "com.zalrodex.extras.EXTRA_REPORT_MESSAGE_TITLE";
    /**
     * EXTRA_CHAT_MESSAGE and ACTION_CHAT_MESSAGE share CHAT_MESSAGE but have different values.
     * EXTRA_CHAT_MESSAGE is not a leading part of any other extra in this class.
     */
    public static final String EXTRA_CHAT_MESSAGE = "com.zalrodex.extras.EXTRA_CHAT_MESSAGE";
    public static final String EXTRA_END_CHAT_FLAG = "com.zalrodex.extras.EXTRA_END_CHAT_FLAG";
    /**
     * EXTRA_COUPONS differs from ACTION_CHAT_COUPONS and from EXTRA_COUPON_DELETED_MESSAGE, which
     * uses the singular COUPON.
     */
    public static final String EXTRA_COUPONS = "com.zalrodex.extras.EXTRA_COUPONS";
    public static final String EXTRA_COUPON_DELETED_MESSAGE = "com.zalrodex.extras.EXTRA_COUPON_DELETED_MESSAGE";
    public static final String EXTRA_ROOM_TIMER = "com.zalrodex.extras.EXTRA_ROOM_TIMER";
    public static final String EXTRA_SEND_MESSAGE = "com.zalrodex.extras.EXTRA_SEND_MESSAGE";
    public static final String EXTRA_BADGE = "com.zalrodex.extras.EXTRA_BADGE";
    /**
     * A constant added here stays distinct from every existing value if it follows the
     * prefix-plus-name rule with a new field name. If it picks its own suffix, as
     * EXTRA_SERVICE_PRICES does, that suffix must not equal any other value's text after the
     * prefix.
     */
    public static final String EXTRA_COUNT = "com.zalrodex.extras.EXTRA_COUNT";
}
