/*
 * Holds one expert's profile, prices and availability as Jackson binds them from JSON, plus the
 * client-only fields type and isClicked, which Jackson ignores. Several getters apply defaults
 * instead of returning null: status becomes OFFLINE, the call and chat fees become 0, and the
 * approval status and private flag become 0. The discount getters turn null or zero into -1. The
 * nested Builder fills a new Expert from a subset of fields through the public setters, so any
 * field it does not set stays null or at its declared default.
 */
package com.zalrodex.socket.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Expert implements Serializable {

    /**
     * Status numbers; getStatus falls back to OFFLINE when the payload has none.
     */
    public static final int AVAILABLE = 1;
    public static final int BUSY = 2;
    public static final int OFFLINE = 3;

    /**
     * Retained only in source, so it has no runtime or JSON effect. It only labels the status
     * getter and the builder's status parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExpertStatus {
    }

    /**
     * Nullable; getId passes null through unchanged.
     */
    @JsonProperty("id")
    private Long id;

    @JsonProperty("notifications")
    private Integer notificationType;

    @JsonProperty("name")
    private String name;

    @JsonProperty("short_description")
    private String shortDescription;

    @JsonProperty("description")
    private String description;

    @JsonProperty("other_description")
    private String otherDescription;

    @JsonProperty("about_description")
    private String aboutDescription;

    @JsonProperty("experience_description")
    private String experienceDescription;

    @JsonProperty("phone")
    private String phone;

    @JsonProperty("specializing")
    private String specializing;

    @JsonProperty("locale")
    private String locale;

    @JsonProperty("call_fee")
    private Float feeCall;

    @JsonProperty("chat_fee")
    private Float feeChat;

    @JsonProperty("mail_fee")
    private Float feeMail;

    @JsonProperty("average_rating")
    private Float rating;

    @JsonProperty("approval_status")
    private Integer approvalStatus;

    /**
     * Nullable raw status; read it through getStatus to get OFFLINE in place of null.
     */
    @JsonProperty("status")
    private Integer status;

    @JsonProperty("have_call")
    private Integer haveCall; // {0,1} off/on

    @JsonProperty("have_private")
    private Integer havePrivate; // {0,1} off/on

    @JsonProperty("have_chat")
    private Integer haveChat; // {0,1} off/on

    @JsonProperty("email")
    private String email;

    @JsonProperty("avatar")
    private String avatarUrl;

    @JsonProperty("approval_avatar")
    private String avatarApprovalUrl;

    @JsonProperty("call_count")
    private Integer callCount;

    @JsonProperty("chat_count")
    private Integer chatCount;

    @JsonProperty("is_favorite")
    private Integer isFavorite;

    @JsonProperty("video")
    private Video video;

    @JsonProperty("reviews_count")
    private int reviewsCount;

    @JsonProperty("categories")
    private List<Category> categories;

    @JsonProperty("call_fee_discount")
    private Float callFeeDiscount;
    @JsonProperty("chat_fee_discount")
    private Float chatFeeDiscount;
    @JsonProperty("discount_percent")
    private Integer discountPercent;

    @JsonProperty("discount_amount")
    private Integer discountAmount;

    /**
     * Bound from the inchatservice key. isServicesEnabled is true only for the value 1, and a
     * missing key leaves this int at 0, which reads as disabled.
     */
    @JsonProperty("inchatservice")
    private int isServicesEnabled;

    /**
     * Client-only and ignored by Jackson; it stays at -1 until setType assigns a value.
     */
    @JsonIgnore
    private int type = -1;

    /**
     * Client-only click flag, ignored by Jackson and false on a new instance.
     */
    @JsonIgnore
    private boolean isClicked;

    public static Builder builder() {
        return new Builder();
    }

    public String getAboutDescription() {
        return aboutDescription;
    }

    /**
     * Returns 0 when no approval status was sent, and otherwise unboxes the present value to int.
     */
    public int getApprovalStatus() {
        return approvalStatus == null ? 0 : approvalStatus;
    }

    public String getAvatarApprovalUrl() {
        return avatarApprovalUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Integer getCallCount() {
        return callCount;
    }

    /**
     * Returns -1 as a no-discount marker when the value is null or exactly 0. Null is checked
     * first, so the comparison never unboxes null.
     */
    public Float getCallFeeDiscount() {
        if (callFeeDiscount == null || callFeeDiscount == 0) return -1f;
        return callFeeDiscount;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Uses only the first category's name and returns null for a null or empty list.
     */
    public String getCategoriesName() {
        return categories == null || categories.isEmpty() ? null : categories.get(0).getName();
    }

    public Integer getChatCount() {
        return chatCount;
    }

    public Float getChatFeeDiscount() {
        // Same -1 marker rule as getCallFeeDiscount.
        if (chatFeeDiscount == null || chatFeeDiscount == 0) return -1f;
        return chatFeeDiscount;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDiscountAmount() {
        // Null and 0 both read as -1; this is also the result for an Expert made by the Builder,
        // which never sets this field.
        if (discountAmount == null || discountAmount == 0) return -1;
        return discountAmount;
    }

    public Integer getDiscountPercent() {
        // Same -1 rule as getDiscountAmount, applied to the percent.
        if (discountPercent == null || discountPercent == 0) return -1;
        return discountPercent;
    }

    public String getEmail() {
        return email;
    }

    public String getExperienceDescription() {
        return experienceDescription;
    }

    public Float getFeeCall() {
        // Returns 0 when no call fee was sent, so callers can do arithmetic without a null check.
        return feeCall == null ? 0f : feeCall;
    }

    public Float getFeeChat() {
        // Same zero default as getFeeCall, for chat.
        return feeChat == null ? 0f : feeChat;
    }

    public Float getFeeMail() {
        return feeMail;
    }

    public Integer getHaveCall() {
        return haveCall;
    }

    public Integer getHaveChat() {
        return haveChat;
    }

    public Integer getHavePrivate() {
        // Returns 0 when the flag is missing, unlike getHaveCall and getHaveChat, which pass null
        // through.
        return havePrivate == null ? 0 : havePrivate;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsFavorite() {
        return isFavorite;
    }

    public String getLanguage() {
        // Returns the same locale field as getLocale.
        return locale;
    }

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    public Integer getNotificationType() {
        return notificationType;
    }

    public String getOtherDescription() {
        return otherDescription;
    }

    public String getPhone() {
        return phone;
    }

    public Float getRating() {
        return rating;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSpecializing() {
        return specializing;
    }

    /**
     * Null maps to OFFLINE. A present value is returned as sent, even when it is not one of the
     * three status constants.
     */
    public @ExpertStatus
    Integer getStatus() {
        return status == null ? OFFLINE : status;
    }

    @JsonIgnore
    public int getType() {
        return type;
    }

    public Video getVideo() {
        return video;
    }

    @JsonIgnore
    public boolean isClicked() {
        return isClicked;
    }

    public boolean isHaveCall() {
        // True only when the value is exactly 1; null, 0 or any other number reads as off.
        return haveCall != null && haveCall == 1;
    }

    public boolean isHaveChat() {
        // Same exactly-1 rule as isHaveCall, for chat.
        return haveChat != null && haveChat == 1;
    }

    public boolean isServicesEnabled() {
        // Compares the primitive field with 1, so the default 0 from a missing key reads as false.
        return isServicesEnabled == 1;
    }

    public void setAboutDescription(String aboutDescription) {
        this.aboutDescription = aboutDescription;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCallCount(Integer callCount) {
        this.callCount = callCount;
    }

    public void setCallFeeDiscount(Float callFeeDiscount) {
        this.callFeeDiscount = callFeeDiscount;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void setChatCount(Integer chatCount) {
        this.chatCount = chatCount;
    }

    public void setChatFeeDiscount(Float chatFeeDiscount) {
        this.chatFeeDiscount = chatFeeDiscount;
    }

    @JsonIgnore
    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountPercent(Integer discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExperienceDescription(String experienceDescription) {
        this.experienceDescription = experienceDescription;
    }

    public void setFeeCall(Float feeCall) {
        this.feeCall = feeCall;
    }

    public void setFeeChat(Float feeChat) {
        this.feeChat = feeChat;
    }

    public void setFeeMail(Float feeMail) {
        this.feeMail = feeMail;
    }

    public void setHaveCall(Integer haveCall) {
        this.haveCall = haveCall;
    }

    public void setHaveChat(Integer haveChat) {
        this.haveChat = haveChat;
    }

    public void setHavePrivate(Integer havePrivate) {
        this.havePrivate = havePrivate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOtherDescription(String otherDescription) {
        this.otherDescription = otherDescription;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSpecializing(String specializing) {
        this.specializing = specializing;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @JsonIgnore
    public Expert setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Collects a subset of expert fields and copies them onto a new Expert in build(). Each build
     * call returns a separate instance, and the builder keeps its values for reuse.
     */
    public static class Builder {

        /**
         * Primitive, so an expert built without withId gets id 0 instead of null.
         */
        private long id;

        private String name;
        private String avatar;
        /**
         * Also primitive, so without withAverageRating the built rating is 0, not null.
         */
        private float averageRating;
        private Integer discountPercent;
        private Float callFeeDiscount;
        private Float chatFeeDiscount;
        private Float feeCall;
        private Float feeChat;
        private Integer havePrivate;
        private Integer haveCall;
        private Integer haveChat;
        private Integer status;

        public Builder() {
            // empty builder constructor
        }

        /**
         * Copies each collected field through the Expert setters. A status left null makes
         * getStatus on the result report OFFLINE, and unset fees make getFeeCall and getFeeChat
         * report 0.
         */
        public Expert build() {
            Expert expert = new Expert();
            expert.setId(id);
            expert.setName(name);
            expert.setAvatarUrl(avatar);
            expert.setRating(averageRating);
            expert.setDiscountPercent(discountPercent);
            expert.setCallFeeDiscount(callFeeDiscount);
            expert.setChatFeeDiscount(chatFeeDiscount);
            expert.setFeeCall(feeCall);
            expert.setFeeChat(feeChat);
            expert.setHaveCall(haveCall);
            expert.setHaveChat(haveChat);
            expert.setStatus(status);
            expert.setHavePrivate(havePrivate);
            return expert;
        }

        public Builder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder withAverageRating(float averageRating) {
            this.averageRating = averageRating;
            return this;
        }

        public Builder withCallFeeDiscount(Float callFeeDiscount) {
            this.callFeeDiscount = callFeeDiscount;
            return this;
        }

        public Builder withChatFeeDiscount(Float chatFeeDiscount) {
            this.chatFeeDiscount = chatFeeDiscount;
            return this;
        }

        public Builder withDiscountPercent(Integer discountPercent) {
            this.discountPercent = discountPercent;
            return this;
        }

        public Builder withFeeCall(Float feeCall) {
            this.feeCall = feeCall;
            return this;
        }

        public Builder withFeeChat(Float feeChat) {
            this.feeChat = feeChat;
            return this;
        }

        public Builder withHaveCall(Integer haveCall) {
            this.haveCall = haveCall;
            return this;
        }

        public Builder withHaveChat(Integer haveChat) {
            this.haveChat = haveChat;
            return (this);
        }

        public Builder withHavePrivate(Integer havePrivate) {
            this.havePrivate = havePrivate;
            return this;
        }

        public Builder withId(long id) {
            this.id = id;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        /**
         * The ExpertStatus marker has source retention only, so any Integer is accepted here, null
         * included.
         */
        public Builder withStatus(@ExpertStatus Integer status) {
            this.status = status;
            return this;
        }

    }
}
