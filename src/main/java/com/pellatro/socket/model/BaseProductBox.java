/*
 * Gson model of a product carried inside a chat message payload, with read-only id, icon, name,
 * price, pr_id and status. Every field has a boxed type, so a key missing from the JSON leaves it
 * null rather than 0.
 */
package com.pellatro.socket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Product carried by a chat message payload (ChatMessageData); same keys as ProductBox.
 */
public class BaseProductBox implements Serializable {

    @SerializedName("id")
    private Integer id;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private Float price;
    /**
     * Read from the pr_id key, separate from id.
     */
    @SerializedName("pr_id")
    private Integer prId;
    @SerializedName("status")
    private Integer status;

    public Integer getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Float getPrice() {
        // Null when the price key is absent; unboxing it into a float throws NullPointerException
        // in that case.
        return price;
    }

    public Integer getPrId() {
        return prId;
    }

    public Integer getStatus() {
        return status;
    }
}
