/*
 * Wraps every reply in one envelope: a status flag, a typed result and error fields. It also holds
 * extra fields that some replies carry beside the result, such as counts, locales, a coupon, a
 * session or private messages. Gson reads SerializedName and Jackson reads JsonProperty, and the
 * keys differ from the field names, so a new field needs both annotations to be mapped by both
 * libraries.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.auth.MandatorySignUpErrorResponse;
import com.pellatro.model.offline.PrivateSession;
import com.pellatro.socket.model.Coupon;
import com.pellatro.socket.model.PrivateMessage;

import java.util.List;

/**
 * The envelope of every server reply: status plus either result or the error fields.
 */
public class BaseResponse<T> {
    /**
     * Read through getStatus; it is false when the key is missing.
     */
    @SerializedName("status")
    @JsonProperty("status")
    private boolean status;
    /**
     * T is fixed by the caller's declared type, for example BaseResponse<ExpertProfileResponse> in
     * the profile presenter.
     */
    @SerializedName("result")
    @JsonProperty("result")
    private T result;
    /**
     * 0 when absent, so a code of 0 cannot be told apart from a missing one.
     */
    @SerializedName("error_code")
    @JsonProperty("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    @JsonProperty("error_msg")
    private String errorMsg;
    @SerializedName("error_field")
    @JsonProperty("error_field")
    private String errorField;
    @SerializedName("message")
    @JsonProperty("message")
    private String message;
    @SerializedName("title")
    @JsonProperty("title")
    private String title;
    @SerializedName("text")
    @JsonProperty("text")
    private String text;
    @SerializedName("button")
    @JsonProperty("button")
    private String button;
    @SerializedName("popup")
    @JsonProperty("popup")
    private MandatorySignUpErrorResponse popup;
    @SerializedName("count")
    @JsonProperty("count")
    private int count;
    /**
     * Boxed, unlike count, so a missing unread count stays null rather than reading as 0.
     */
    @SerializedName("unread_count")
    @JsonProperty("unread_count")
    private Integer unreadCount;
    /**
     * Null when the key is absent, not an empty array.
     */
    @SerializedName("hidden_chats")
    @JsonProperty("hidden_chats")
    private int[] hiddenChats;
    @SerializedName("locales")
    @JsonProperty("locales")
    private List<String> locales;
    @SerializedName("coupon")
    @JsonProperty("coupon")
    private Coupon coupon;
    @SerializedName("session")
    @JsonProperty("session")
    private PrivateSession session;
    @SerializedName("private_messages")
    @JsonProperty("private_messages")
    private List<PrivateMessage> privateMessages;

    public BaseResponse() {
    }

    public boolean getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }

    /**
     * The only setter: result can be replaced after parsing, while every other field is read only.
     */
    public void setResult(T result) {
        this.result = result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorField() {
        return errorField;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getButton() {
        return button;
    }

    public MandatorySignUpErrorResponse getPopup() {
        return popup;
    }

    public int getCount() {
        return count;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public int[] getHiddenChats() {
        return hiddenChats;
    }

    public List<String> getLocales() {
        return locales;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public PrivateSession getSession() {
        return session;
    }

    public List<PrivateMessage> getPrivateMessages() {
        return privateMessages;
    }
}
