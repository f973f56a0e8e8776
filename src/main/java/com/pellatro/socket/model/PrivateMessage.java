/*
 * Holds one message whose id, user id and text are mapped from JSON keys. Alongside these it keeps
 * time values, a String-to-String map and two flags that have no JSON key and are set only through
 * setters. All state is plain fields with matching accessors.
 */
package com.pellatro.socket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class PrivateMessage implements Serializable {
    @SerializedName("id")
    private int id;
    @SerializedName("user_id")
    private Long userId;
    @SerializedName("message")
    private String message;


    /**
     * Boxed Longs, so time, timeFrom and timeTo read as null until their setters are called.
     */
    private Long time;
    private Long timeFrom;
    private Long timeTo;
    /**
     * Declared as HashMap rather than Map, so setTimeMap accepts only HashMap instances or
     * subclasses.
     */
    private HashMap<String, String> timeMap;
    private boolean isSelected;
    private boolean isSystem;

    /**
     * Explicit no-argument constructor that leaves every field at its default value.
     */
    public PrivateMessage() {

    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public Long getTime() {
        return time;
    }

    public Long getTimeFrom() {
        return timeFrom;
    }

    public HashMap<String, String> getTimeMap() {
        return timeMap;
    }

    public Long getTimeTo() {
        return timeTo;
    }

    public Long getUserId() {
        return userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTimeFrom(Long timeFrom) {
        this.timeFrom = timeFrom;
    }

    public void setTimeMap(HashMap<String, String> timeMap) {
        this.timeMap = timeMap;
    }

    public void setTimeTo(Long timeTo) {
        this.timeTo = timeTo;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
