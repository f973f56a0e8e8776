/*
 * A read-only notification as received, holding its type string, the ids it may point at, a link,
 * and the text, date and read flag shown for it. PushType.getByText maps the type string to a
 * constant and returns null for a type it does not know. All fields are filled by deserialization
 * and read only through getters.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class PushRoomMessage {
    @SerializedName("type")
    @JsonProperty("type")
    private String type;
    /**
     * pushId, expertId and categoryId are boxed, so a missing key leaves them null, while the
     * primitive privateId falls back to 0.
     */
    @SerializedName("push_id")
    @JsonProperty("push_id")
    private Integer pushId;
    @SerializedName("expert_id")
    @JsonProperty("expert_id")
    private Long expertId;
    @SerializedName("link")
    @JsonProperty("link")
    private String link;
    @SerializedName("category_id")
    @JsonProperty("category_id")
    private Integer categoryId;
    /**
     * dateType and date both stay strings, since no parsing happens here.
     */
    @SerializedName("date_type")
    @JsonProperty("date_type")
    private String dateType;
    @SerializedName("private_id")
    @JsonProperty("private_id")
    private int privateId;

    @SerializedName("text")
    @JsonProperty("text")
    private String text;
    @SerializedName("date")
    @JsonProperty("date")
    private String date;
    @SerializedName("is_read")
    @JsonProperty("is_read")
    private boolean read;

    public PushRoomMessage() {
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }

    public boolean isRead() {
        return read;
    }

    public String getType() {
        return type;
    }

    public Integer getPushId() {
        return pushId;
    }

    public Long getExpertId() {
        return expertId;
    }

    public String getLink() {
        return link;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getDateType() {
        return dateType;
    }

    public int getPrivateId() {
        return privateId;
    }
}
