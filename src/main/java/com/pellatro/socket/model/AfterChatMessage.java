/*
 * A serializable model for a message with an id and two optional lists, `minutes` and `money`,
 * whose JSON keys come from the `SerializedName` annotations. `getCoupons` merges both lists into
 * one list of plain objects. The setters let code attach an updated message text, a selected
 * coupon and an error string after the object is built.
 */
package com.pellatro.socket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AfterChatMessage implements Serializable {

    public static final String PLACEHOLDER = "[x]";

    @SerializedName("message")
    private String message;
    @SerializedName("id")
    private int id;
    @SerializedName("minutes")
    private List<Minute> minutes;
    @SerializedName("money")
    private List<Money> money;
    private String updatedMessage;
    private Object currentCoupon;
    private String error;

    /**
     * Builds a fresh list on each call, with every minutes entry first and then every money entry.
     * When both lists are null or empty it returns an empty list, not null, so callers can iterate
     * without a null check.
     */
    public List<Object> getCoupons() {
        List<Object> coupons = new ArrayList<>();
        // The guard avoids `addAll(null)`, which would throw when the JSON had no minutes key.
        if (hasMinutes()) {
            coupons.addAll(minutes);
        }
        if (hasMoney()) {
            coupons.addAll(money);
        }
        return coupons;
    }

    public Object getCurrentCoupon() {
        return currentCoupon;
    }

    public String getError() {
        return error;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public List<Minute> getMinutes() {
        return minutes;
    }

    public List<Money> getMoney() {
        return money;
    }

    public String getUpdatedMessage() {
        return updatedMessage;
    }

    public boolean hasMinutes() {
        // Treats a missing list and an empty list the same, so callers only need this one test.
        return minutes != null && minutes.size() != 0;
    }

    public boolean hasMoney() {
        return money != null && money.size() != 0;
    }

    public void setCurrentCoupon(Object currentCoupon) {
        this.currentCoupon = currentCoupon;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setUpdatedMessage(String updatedMessage) {
        this.updatedMessage = updatedMessage;
    }
}
