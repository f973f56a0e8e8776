/*
 * Describes a product item mapped from JSON keys, with getters for the display fields and setters
 * for every field. getImg chooses between two image paths and prefers the icon path when it is
 * non-empty.
 */
package com.pellatro.socket.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceProduct implements Serializable {

    /**
     * Boxed, so an absent date_create value leaves this null.
     */
    @SerializedName("date_create")
    private Long dateCreate;

    @SerializedName("icon_path")
    private String iconPath;

    @SerializedName("id")
    private Integer id;

    @SerializedName("img")
    private String img;

    @SerializedName("name")
    private String name;

    private float price;

    @SerializedName("reject_status")
    private int rejectStatus;

    @SerializedName("reject_text")
    private String rejectText;

    @SerializedName("sold")
    private int sold;

    @SerializedName("status")
    private int status;

    public Integer getId() {
        return id;
    }

    /**
     * TextUtils.isEmpty is true for both null and an empty string, so either case falls back to
     * img. For example, iconPath "a.png" with img "b.png" returns "a.png", while an empty iconPath
     * returns "b.png", which may itself be null.
     */
    public String getImg() {
        if (!TextUtils.isEmpty(iconPath)) {
            return iconPath;
        }

        return img;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public int getSold() {
        return sold;
    }

    public int getStatus() {
        return status;
    }

    public void setDateCreate(Long dateCreate) {
        this.dateCreate = dateCreate;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRejectStatus(int rejectStatus) {
        this.rejectStatus = rejectStatus;
    }

    public void setRejectText(String rejectText) {
        this.rejectText = rejectText;
    }

    public void setSold(int sold) {
        this.sold = sold;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
