/*
 * Describes a user in a chat session, either parsed from JSON or built for sending. The
 * six-argument constructor fills every field at once, and only name and profilesId can be changed
 * later. The fields are boxed, so any left unset stay null.
 */
package com.pellatro.socket.model.socket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserData implements Serializable {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("profiles_id")
    private Integer profilesId;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("card_id")
    private Long cardId;
    @SerializedName("charge_time")
    private Integer chargeTime;

    public UserData() {

    }

    /**
     * Stores each argument as given, null included. Gson by default omits null fields when this
     * object is serialized.
     */
    public UserData(Long id, String name, Integer profilesId, String avatar, Long cardId, Integer chargeTime) {
        this.id = id;
        this.name = name;
        this.profilesId = profilesId;
        this.avatar = avatar;
        this.cardId = cardId;
        this.chargeTime = chargeTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getProfilesId() {
        return profilesId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilesId(Integer profilesId) {
        this.profilesId = profilesId;
    }
}
