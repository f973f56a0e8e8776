/*
 * Read-only description of an expert as parsed from JSON: id, name, profile id, avatar and fee.
 * The fields are boxed, so getFee returns null rather than 0 when fee is absent.
 */
package com.pellatro.socket.model.socket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExpertData implements Serializable {
    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("profiles_id")
    private Integer profilesId;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("fee")
    private Float fee;

    public String getAvatar() {
        return avatar;
    }

    public Float getFee() {
        return fee;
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
}
