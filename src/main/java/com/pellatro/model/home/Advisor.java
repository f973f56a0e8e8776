/*
 * Holds one advisor's card data as parsed by Gson or Jackson, with each key fixed by paired
 * annotations. Most fields are boxed, so a missing key stays null. getRating and isFavorite turn
 * those nulls into 0 and false, while the other getters pass null through. setFavorite is the only
 * way to change state after parsing, and it writes the flag back in the same 0/1 form the JSON
 * uses.
 */
package com.pellatro.model.home;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * An advisor as the advisor lists show it (home screen, favourites): the card fields only. The
 * JSON names are those of the full socket.model.Expert.
 */
public class Advisor {

    @SerializedName("id")
    @JsonProperty("id")
    private long id;

    @SerializedName("name")
    @JsonProperty("name")
    private String name;

    @SerializedName("avatar")
    @JsonProperty("avatar")
    private String avatarUrl;

    @SerializedName("status")
    @JsonProperty("status")
    private Integer status;

    @SerializedName("short_description")
    @JsonProperty("short_description")
    private String shortDescription;

    @SerializedName("chat_fee")
    @JsonProperty("chat_fee")
    private Float feeChat;

    @SerializedName("readings")
    @JsonProperty("readings")
    private String readings;

    /**
     * Kept as a 0/1 Integer to match the JSON. isFavorite reads only an exact 1 as true, so 0, 2
     * or null all read as false.
     */
    @SerializedName("is_favorite")
    @JsonProperty("is_favorite")
    private Integer isFavorite;

    @SerializedName("average_rating")
    @JsonProperty("average_rating")
    private Float rating;

    @SerializedName("call_fee")
    @JsonProperty("call_fee")
    private Float feeCall;

    @SerializedName("have_chat")
    @JsonProperty("have_chat")
    private Integer haveChat;

    @SerializedName("have_call")
    @JsonProperty("have_call")
    private Integer haveCall;

    @SerializedName("have_private")
    @JsonProperty("have_private")
    private Integer havePrivate;

    public Advisor() {
    }

    /** A missing rating reads as 0. */
    public float getRating() {
        // The null check runs before unboxing. For example, a body without average_rating leaves
        // rating null, and this returns 0.0f instead of throwing NullPointerException.
        return rating == null ? 0 : rating;
    }

    /**
     * Unlike getRating, the fee and have-flag getters return null when the key was absent, so
     * callers must check before unboxing.
     */
    public Float getFeeCall() {
        return feeCall;
    }

    public Integer getHaveChat() {
        return haveChat;
    }

    public Integer getHaveCall() {
        return haveCall;
    }

    public Integer getHavePrivate() {
        return havePrivate;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Integer getStatus() {
        return status;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public Float getFeeChat() {
        return feeChat;
    }

    public String getReadings() {
        return readings;
    }

    public boolean isFavorite() {
        // The null test comes first because comparing a null Integer with 1 would unbox it and
        // throw.
        return isFavorite != null && isFavorite == 1;
    }

    public void setFavorite(boolean favorite) {
        // Writes 1 or 0, so a following isFavorite reads back the same boolean.
        isFavorite = favorite ? 1 : 0;
    }
}
