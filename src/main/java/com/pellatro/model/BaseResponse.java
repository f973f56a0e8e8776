package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.auth.MandatorySignUpErrorResponse;

/**
 * The envelope of every server reply: status plus either result or the error fields.
 */
public class BaseResponse<T> {
    @SerializedName("status")
    @JsonProperty("status")
    private boolean status;
    @SerializedName("result")
    @JsonProperty("result")
    private T result;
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
    @SerializedName("unread_count")
    @JsonProperty("unread_count")
    private Integer unreadCount;
    @SerializedName("hidden_chats")
    @JsonProperty("hidden_chats")
    private int[] hiddenChats;

    public BaseResponse() {
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorField() {
        return errorField;
    }

    public void setErrorField(String errorField) {
        this.errorField = errorField;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public MandatorySignUpErrorResponse getPopup() {
        return popup;
    }

    public void setPopup(MandatorySignUpErrorResponse popup) {
        this.popup = popup;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int[] getHiddenChats() {
        return hiddenChats;
    }

    public void setHiddenChats(int[] hiddenChats) {
        this.hiddenChats = hiddenChats;
    }
}
