/*
 * Carries the data section of a chat session message: chat type, id, expert and user details,
 * session id, a connection error code and a push flag. Getters and setters let the same object be
 * read after parsing or filled before sending; is_push has only a setter. Every field is a
 * reference type, so absent keys read as null.
 */
package com.pellatro.socket.model.socket;

import com.google.gson.annotations.SerializedName;
import com.pellatro.socket.model.ChatType;

import java.io.Serializable;

public class Data implements Serializable {
    @SerializedName("chat_type")
    private ChatType chatType;
    @SerializedName("id")
    private Long id;
    @SerializedName("expertData")
    private ExpertData expertData;
    @SerializedName("userData")
    private UserData userData;
    @SerializedName("session_id")
    private String sessionId;
    /**
     * Null when the server sent no rconn_error_code, so callers comparing it with an int must
     * check for null first.
     */
    @SerializedName("rconn_error_code")
    private Integer connectionErrorCode;
    @SerializedName("is_push")
    private Boolean isPush;

    public ChatType getChatType() {
        return chatType;
    }

    public Integer getConnectionErrorCode() {
        return connectionErrorCode;
    }

    public ExpertData getExpertData() {
        return expertData;
    }

    public Long getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public void setConnectionErrorCode(Integer connectionErrorCode) {
        this.connectionErrorCode = connectionErrorCode;
    }

    public void setExpertData(ExpertData expertData) {
        this.expertData = expertData;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPush(Boolean push) {
        isPush = push;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }
}
