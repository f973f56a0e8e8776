/*
 * A mutable request body for a paged, filtered list of advisors, filled through setters after the
 * no-argument constructor and then serialized. Each field is written under the JSON key in its
 * annotations, which match for Gson and Jackson. count and offset choose the page, while the other
 * fields narrow or order the list. Several fields have setters but no getters, so their values can
 * be set but not read back from this object.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

public class ExpertListRequest extends Secret {
    /**
     * Boxed like offset, status and categoryId, so each can stay null when unset; the int and
     * boolean fields always hold a value, 0 or false by default.
     */
    @SerializedName("count")
    @JsonProperty("count")
    private Integer count;
    @SerializedName("offset")
    @JsonProperty("offset")
    private Integer offset;
    /**
     * A primitive int with only a setter, so it is 0 when never set.
     */
    @SerializedName("chat_available")
    @JsonProperty("chat_available")
    private int chatAvailable;
    @SerializedName("status")
    @JsonProperty("status")
    private Integer status;
    @SerializedName("category_id")
    @JsonProperty("category_id")
    private Integer categoryId;
    /**
     * The setter keeps the caller's map itself rather than a copy, so later changes to that map
     * show in the request.
     */
    @SerializedName("coupon_data")
    @JsonProperty("coupon_data")
    private Map<String, Object> couponDataMap;
    @SerializedName("search")
    @JsonProperty("search")
    private String search;
    @SerializedName("is_favourite")
    @JsonProperty("is_favourite")
    private boolean favourite;
    @SerializedName("available_only")
    @JsonProperty("available_only")
    private boolean availableOnly;
    @SerializedName("service")
    @JsonProperty("service")
    private String service;
    @SerializedName("sort")
    @JsonProperty("sort")
    private String sort;
    /**
     * Like categories, the setter stores the caller's list by reference.
     */
    @SerializedName("languages")
    @JsonProperty("languages")
    private List<String> languages;
    @SerializedName("categories")
    @JsonProperty("categories")
    private List<String> categories;
    /**
     * A from and to pair, both kept as strings.
     */
    @SerializedName("price")
    @JsonProperty("price")
    private Price price;

    public ExpertListRequest() {
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setChatAvailable(int chatAvailable) {
        this.chatAvailable = chatAvailable;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Map<String, Object> getCouponDataMap() {
        return couponDataMap;
    }

    public void setCouponDataMap(Map<String, Object> couponDataMap) {
        this.couponDataMap = couponDataMap;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isAvailableOnly() {
        return availableOnly;
    }

    public void setAvailableOnly(boolean availableOnly) {
        this.availableOnly = availableOnly;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setLanguages(List<String> languages) {
        this.languages = languages;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public void setPrice(Price price) {
        this.price = price;
    }
}
