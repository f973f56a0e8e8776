package com.pellatro.socket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One offer of an after-chat message (Minute or Money): the number of free minutes or the amount.
 */
public class BaseItem implements Serializable {

    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }
}
