/*
 * A social login body, with a type string, a social id and a token, plus the inherited auth and
 * secret.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class SocialLoginRequest extends Secret {
    @SerializedName("type")
    @JsonProperty("type")
    private String type;
    @SerializedName("social_id")
    @JsonProperty("social_id")
    private String socialId;
    @SerializedName("token")
    @JsonProperty("token")
    private String token;

    /**
     * This form leaves type, socialId and token null, while the three-argument form sets all
     * three.
     */
    public SocialLoginRequest() {
    }

    public SocialLoginRequest(String type, String socialId, String token) {
        this.type = type;
        this.socialId = socialId;
        this.token = token;
    }
}
