package com.pellatro.model;

/**
 * The screen a deep link opens; text() is the link's href value.
 */
public enum LinkAction {
    SHOW_PROFILE("show_profile"),
    START_CHAT("start_chat"),
    START_CALL("start_call"),
    ACCEPT_COUPON("accept_coupon"),
    SHOW_COUPON_SCREENS("show_coupon_screens"),
    PRIVATE_SESSION("private_session"),
    SHOW_BALANCE("show_balance"),
    SHOW_CONVERSATION("show_conversation"),
    OPEN_ARTICLE("open_article"),
    SHOW_NEW_WINDOW("show_new_window"),
    CATEGORY("category"),
    MAIN_PAGE("main_page"),
    CHAT_SUPPORT("chat_support"),
    SUPPORT("support");

    private final String text;

    LinkAction(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }

    /**
     * The constant whose text equals the given one, or null when none does.
     */
    public static LinkAction getByText(String text) {
        for (LinkAction value : values()) {
            if (value.text.equals(text)) {
                return value;
            }
        }
        return null;
    }
}
