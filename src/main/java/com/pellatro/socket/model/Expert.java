/*
 * Models an expert profile whose fields are mapped from JSON keys through Gson's @SerializedName,
 * or filled for a subset of fields by the nested Builder. The getters smooth over missing data in
 * fixed ways. Nullable fees, status, approval and the private flag fall back to set defaults, and
 * the discount getters turn both null and zero into -1. The have and enabled checks accept only
 * the value 1. The type and isClicked fields carry no JSON key annotation and change only through
 * their setters.
 */
package com.pellatro.socket.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Expert implements Serializable {

    /**
     * Status codes that status is compared against; OFFLINE is also what getStatus returns when
     * status is null.
     */
    public static final int AVAILABLE = 1;
    public static final int BUSY = 2;
    public static final int OFFLINE = 3;

    /**
     * SOURCE retention means this annotation is discarded at compile time and cannot be seen by
     * reflection at runtime; it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ExpertStatus {
    }

    @SerializedName("id")
    private Long id;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    /**
     * Null when no value was supplied; getNotificationType returns it unchanged, null included.
     */
    @SerializedName("notifications")
    @Nullable
    private Integer notificationType;

    /**
     * Read as a flag: isRandomCallEnabled treats only 1 as on, while getRandomCallEnabled hands
     * back the raw value, which may be null.
     */
    @SerializedName("random_call_enabled")
    private Integer randomCallEnabled;

    @SerializedName("average_rating")
    private Float rating;
    @SerializedName("reviews_count")
    private int reviewsCount;
    @SerializedName("avatar")
    private String avatarUrl;
    @SerializedName("approval_avatar")
    private String avatarApprovalUrl;
    @SerializedName("approval_status")
    private Integer approvalStatus;
    @SerializedName("call_fee")
    private Float feeCall;
    @SerializedName("mail_fee")
    private Float feeMail;
    @SerializedName("chat_fee")
    private Float feeChat;
    @SerializedName("random_call_fee")
    private Float randomCalFee;
    @SerializedName("status")
    private Integer status;
    /**
     * Kept as a String, unlike the Integer call and chat counts, and returned as is.
     */
    @SerializedName("sessions_count")
    private String sessionsCount;
    @SerializedName("call_count")
    private Integer callCount;
    @SerializedName("chat_count")
    private Integer chatCount;
    @SerializedName("readings")
    private String readings;
    @SerializedName("locale")
    private String locale;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("about_description")
    private String aboutDescription;
    @SerializedName("other_description")
    private String otherDescription;
    @SerializedName("experience_description")
    private String experienceDescription;
    @SerializedName("specializing")
    private String specializing;
    @SerializedName("have_call")
    private Integer haveCall;
    @SerializedName("have_chat")
    private Integer haveChat;
    @SerializedName("have_private")
    private Integer havePrivate;
    @SerializedName("description")
    private String description;
    /**
     * Primitive, so when no value is supplied it stays 0 rather than null.
     */
    @SerializedName("registered_at")
    private long registeredAt;
    @SerializedName("category")
    private Category category;
    @SerializedName("categories")
    private List<Category> categories;
    @SerializedName("is_favorite")
    private Integer isFavorite;
    /**
     * Discount fields are boxed so an absent value stays null; their getters map both null and 0
     * to -1.
     */
    @SerializedName("discount_percent")
    private Integer discountPercent;
    @SerializedName("discount_amount")
    private Integer discountAmount;
    @SerializedName("call_fee_discount")
    private Float callFeeDiscount;
    @SerializedName("chat_fee_discount")
    private Float chatFeeDiscount;
    /**
     * Primitive int mapped from the inchatservice key; isServicesEnabled is true only for exactly
     * 1, so an unset value of 0 reads as disabled.
     */
    @SerializedName("inchatservice")
    private int isServicesEnabled;


    @SerializedName("video")
    private Video video;

    private int type = -1;
    private boolean isClicked;

    /**
     * Returns a fresh Builder on each call, so no state is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    public String getAboutDescription() {
        return aboutDescription;
    }

    /**
     * A missing approvalStatus reads as 0.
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

    public Float getCallFeeDiscount() {
        // Uses -1 as the single sentinel for both null and exactly 0, so callers test one value;
        // for example 0.0f gives -1.0f and 1.5f gives 1.5f. The int -1 is widened to float before
        // boxing.
        return callFeeDiscount != null && callFeeDiscount != 0 ? callFeeDiscount : -1;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public String getCategoriesName() {
        // Gives the name of the first category only, or null when the list is null or empty; with
        // categories A then B it returns A's name.
        return categories != null && !categories.isEmpty() ? categories.get(0).getName() : null;
    }

    public Category getCategory() {
        return category;
    }

    public Integer getChatCount() {
        return chatCount;
    }

    public Float getChatFeeDiscount() {
        return chatFeeDiscount != null && chatFeeDiscount != 0 ? chatFeeDiscount : -1;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDiscountAmount() {
        // Follows the same -1 rule as the fee discounts; Builder never sets discountAmount and
        // there is no setter for it, so built instances always return -1 here.
        return discountAmount != null && discountAmount != 0 ? discountAmount : -1;
    }

    public Integer getDiscountPercent() {
        return discountPercent != null && discountPercent != 0 ? discountPercent : -1;
    }

    public String getEmail() {
        return email;
    }

    public String getExperienceDescription() {
        return experienceDescription;
    }

    public Float getFeeCall() {
        // A null call fee reads as 0, so the returned Float can be unboxed without a null check.
        return feeCall == null ? 0 : feeCall;
    }

    public Float getFeeChat() {
        return feeChat == null ? 0 : feeChat;
    }

    public Float getFeeMail() {
        // Unlike the call and chat fees, this has no default and may return null.
        return feeMail;
    }

    public Integer getHaveCall() {
        return haveCall;
    }

    public Integer getHaveChat() {
        return haveChat;
    }

    public Integer getHavePrivate() {
        // Null reads as 0; unlike haveCall and haveChat, this flag has no boolean helper.
        return havePrivate == null ? 0 : havePrivate;
    }

    public Long getId() {
        return id;
    }

    public Integer getIsFavorite() {
        return isFavorite;
    }

    public String getLanguage() {
        // Returns the same locale value as getLocale.
        return locale;
    }

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public Integer getNotificationType() {
        return notificationType;
    }

    public String getOtherDescription() {
        return otherDescription;
    }

    public String getPhone() {
        return phone;
    }

    public Float getRandomCalFee() {
        return randomCalFee == null ? 0 : randomCalFee;
    }

    public Integer getRandomCallEnabled() {
        return randomCallEnabled;
    }

    public Float getRating() {
        return rating;
    }

    public String getReadings() {
        return readings;
    }

    public long getRegisteredAt() {
        return registeredAt;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    public String getSessionsCount() {
        return sessionsCount;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSpecializing() {
        return specializing;
    }

    public Integer getStatus() {
        // Null falls back to OFFLINE (3), so an expert built without withStatus reads as offline.
        return status == null ? OFFLINE : status;
    }

    public int getType() {
        return type;
    }

    public Video getVideo() {
        return video;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public boolean isHaveCall() {
        // True only for exactly 1; null, 0 or any other number such as 2 gives false.
        return haveCall != null && haveCall == 1;
    }

    public boolean isHaveChat() {
        return haveChat != null && haveChat == 1;
    }

    public boolean isRandomCallEnabled() {
        return randomCallEnabled != null && randomCallEnabled == 1;
    }

    public boolean isServicesEnabled() {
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

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setChatCount(Integer chatCount) {
        this.chatCount = chatCount;
    }

    public void setChatFeeDiscount(Float chatFeeDiscount) {
        this.chatFeeDiscount = chatFeeDiscount;
    }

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

    public void setRandomCalFee(Float randomCalFee) {
        this.randomCalFee = randomCalFee;
    }

    public void setRandomCallEnabled(Integer randomCallEnabled) {
        this.randomCallEnabled = randomCallEnabled;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setReadings(String readings) {
        this.readings = readings;
    }

    public void setRegisteredAt(long registeredAt) {
        this.registeredAt = registeredAt;
    }

    public void setSessionsCount(String sessionsCount) {
        this.sessionsCount = sessionsCount;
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

    /**
     * Returns this so the call can be chained, which the other setters do not allow.
     */
    public Expert setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Collects a subset of Expert fields and copies them over in build(); any field without a
     * matching with-method stays at its Expert default.
     */
    public static class Builder {
        private String avatar;
        /**
         * Primitive, so when withAverageRating is never called the built rating is 0.0 rather than
         * null.
         */
        private float averageRating;
        private Float callFeeDiscount;
        private Float chatFeeDiscount;
        private Integer discountPercent;
        private Float feeCall;
        private Float feeChat;
        private Integer haveCall;
        private Integer haveChat;
        private Integer havePrivate;
        /**
         * Primitive, so the built id is 0 rather than null when withId is never called.
         */
        private long id;
        private String name;
        private Integer status;

        /**
         * Each call creates a new Expert from the builder's current values. One builder can
         * therefore produce several instances, and later with-calls leave instances already built
         * unchanged, because the copied values are immutable Strings and boxed numbers.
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
            return this;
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

        public Builder withStatus(Integer status) {
            this.status = status;
            return this;
        }
    }
}
