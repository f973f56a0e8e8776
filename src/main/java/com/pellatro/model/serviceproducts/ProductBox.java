/*
 * Product data parsed with Gson or Jackson, plus two flags, paid and inProcess, that live only on
 * the client. Almost every field has a setter, so an instance can be built by hand as well as
 * parsed. Only prId and paid can be read back.
 */
package com.pellatro.model.serviceproducts;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * A service product offered in a chat message. paid and inProcess are local state.
 */
public class ProductBox {
    @SerializedName("id")
    @JsonProperty("id")
    private Integer id;
    @SerializedName("icon")
    @JsonProperty("icon")
    private String icon;
    @SerializedName("name")
    @JsonProperty("name")
    private String name;
    @SerializedName("price")
    @JsonProperty("price")
    private Float price;
    /**
     * prId is a primitive int, so a missing pr_id reads as 0, while the boxed id, price and status
     * stay null.
     */
    @SerializedName("pr_id")
    @JsonProperty("pr_id")
    private int prId;
    @SerializedName("status")
    @JsonProperty("status")
    private Integer status;
    /**
     * Gson skips transient fields, so Gson never reads or writes this flag, and each parsed
     * instance starts with it false.
     */
    private transient boolean paid;
    private transient boolean inProcess;

    public ProductBox() {
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public int getPrId() {
        return prId;
    }

    public void setPrId(int prId) {
        this.prId = prId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setInProcess(boolean inProcess) {
        this.inProcess = inProcess;
    }
}
