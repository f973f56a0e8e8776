/*
 * Holds one chat message in either direction: Gson fills it from incoming JSON, and the
 * three-argument constructor plus setters build an outgoing one. Every field is a boxed type, so
 * anything not set stays null rather than zero.
 */
package com.pellatro.socket.model.socket;

import com.google.gson.annotations.SerializedName;
import com.pellatro.socket.model.BaseProductBox;

import java.io.Serializable;

public class ChatMessageData implements Serializable {
    @SerializedName("id")
    private Long id;
    @SerializedName("message")
    private String message;
    @SerializedName("profiles_id")
    private Integer profilesId;
    @SerializedName("baseProductBox")
    private BaseProductBox baseProductBox;
    @SerializedName("time_utc")
    private Long timeUtc;
    @SerializedName("mid")
    private String mid;
    @SerializedName("timeNow")
    private String timeNow;
    @SerializedName("view")
    private Integer view;

    public ChatMessageData() {

    }

    /**
     * Sets only the text, local time string and mid. Id, profilesId, timeUtc, view and
     * baseProductBox stay null, and Gson by default leaves null fields out of its output.
     */
    public ChatMessageData(String message, String timeNow, String mid) {
        this.message = message;
        this.timeNow = timeNow;
        this.mid = mid;
    }

    public BaseProductBox getBaseProductBox() {
        return baseProductBox;
    }

    public String getMessage() {
        return message;
    }

    public String getMid() {
        return mid;
    }

    public String getTimeNow() {
        return timeNow;
    }

    /**
     * Null when time_utc was absent, so unboxing the result to long would throw.
     */
    public Long getTimeUtc() {
        return timeUtc;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setProfilesId(Integer profilesId) {
        this.profilesId = profilesId;
    }

    public void setTimeNow(String timeNow) {
        this.timeNow = timeNow;
    }

    public void setView(Integer view) {
        this.view = view;
    }
}
