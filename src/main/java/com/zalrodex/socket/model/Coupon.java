/*
 * Holds one coupon as Jackson reads it from or writes it to JSON, with each field bound to a
 * snake_case key through @JsonProperty. The nested Status enum maps the integer status in the
 * payload to a constant through a lookup table built once at class load, and setStatus(int) uses
 * the same table. Several getters do not return the raw field. The discount and free-minute
 * getters turn null or zero into -1, the expiry getter converts seconds to milliseconds, and
 * getImage prefers couponImage over image. isApplied and isExpired are derived from getStatus and
 * getDateExpire, so they see the same defaults as other callers.
 */
package com.zalrodex.socket.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import java.io.Serializable;

public class Coupon implements Serializable {

    public enum Status {
        NOT_APPLIED(0),
        APPLIED_NEXT_SESSION(1),
        APPLIED_USED(2);

        /**
         * Filled once in the static block from values(), keyed by each constant's number, so
         * lookups need no scan of the constants.
         */
        private static final SparseArray<Status> map;

        static {
            map = new SparseArray<>();
            for (Status status : Status.values()) {
                map.put(status.status, status);
            }
        }

        int status;

        Status(int status) {
            this.status = status;
        }

        /**
         * SparseArray.get yields null for a key that is absent, so any number with no constant
         * falls back to NOT_APPLIED; for example 1 gives APPLIED_NEXT_SESSION and 5 gives
         * NOT_APPLIED.
         */
        public static Status getByValue(int status) {
            return map.get(status) != null ? map.get(status) : NOT_APPLIED;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the number instead of the constant name, so string concatenation shows 2 for
         * APPLIED_USED, not its name.
         */
        @Override
        public String toString() {
            return String.valueOf(status);
        }

        @JsonValue
        public int value() {
            return status;
        }
    }

    @JsonProperty("id")
    private int id;

    @JsonProperty("type")
    private Float type;

    /**
     * The raw expiry is in seconds; getDateExpire scales it to milliseconds, and isExpired treats
     * 0 as never expiring.
     */
    @JsonProperty("date_expire")
    private long dateExpire;

    @JsonProperty("description")
    private String description;

    @JsonProperty("code")
    private String code;

    @JsonProperty("name")
    private String name;

    @JsonProperty("text")
    private String text;

    @JsonProperty("advisor_id")
    private Long advisorId;

    @JsonProperty("advisor_status")
    private Integer advisorStatus;

    @JsonProperty("advisor_avatar")
    private String advisorAvatar;

    @JsonProperty("advisor_name")
    private String advisorName;

    @JsonProperty("amount_over")
    private Integer amount_over;

    @JsonProperty("amount_user")
    private Integer amount_user;

    @JsonProperty("percent_user")
    private Integer percent_user;

    @JsonProperty("bottom_text")
    private String bottomText;

    @JsonProperty("advisor_rating")
    private Float advisorRating;

    //Fee
    @JsonProperty("call_fee")
    private Float feeCall;

    @JsonProperty("chat_fee")
    private Float feeChat;

    @JsonProperty("discount_percent")
    private Integer discountPercent;

    @JsonProperty("discount_amount")
    private Integer discountAmount;

    /**
     * May be null when the payload has no status; read it through getStatus, which maps null to
     * NOT_APPLIED.
     */
    @JsonProperty("status")
    private Status status;

    @JsonProperty("have_call")
    private Integer haveCall;

    @JsonProperty("have_chat")
    private Integer haveChat;

    @JsonProperty("category_id")
    private Integer categoryId;

    @JsonProperty("call_fee_discount")
    private Float callFeeDiscount;

    @JsonProperty("chat_fee_discount")
    private Float chatFeeDiscount;

    @JsonProperty("free_minutes")
    private Integer freeMinutes;

    @JsonProperty("image")
    private String image;

    @JsonProperty("coupon_image")
    private String couponImage;

    @JsonProperty("from_advisor")
    private int fromAdvisor;

    /**
     * Client-side flag that Jackson neither reads nor writes; only setFromChatHistory changes it.
     */
    @JsonIgnore
    private boolean isFromChatHistory;

    public String getAdvisorAvatar() {
        return advisorAvatar;
    }

    /**
     * Returns 0 instead of null when no advisor id was sent; the int 0 is widened to long and
     * boxed as a Long.
     */
    public Long getAdvisorId() {
        return advisorId == null ? 0 : advisorId;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public Float getAdvisorRating() {
        return advisorRating;
    }

    public Integer getAdvisorStatus() {
        return advisorStatus;
    }

    public Integer getAmountOver() {
        return amount_over;
    }

    public Integer getAmountUser() {
        return amount_user;
    }


    public String getBottomText() {
        return bottomText;
    }

    /**
     * Returns -1 as a no-discount marker when the value is null or exactly 0. The null check runs
     * first, so unboxing for the comparison cannot throw. getCallFeeDiscountValue returns the raw
     * value, including null.
     */
    public Float getCallFeeDiscount() {
        if (callFeeDiscount == null || callFeeDiscount == 0) return -1f;
        return callFeeDiscount;
    }

    public Float getCallFeeDiscountValue() {
        return callFeeDiscount;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     * Same -1 marker rule as getCallFeeDiscount; getChatFeeDiscountValue returns the raw value.
     */
    public Float getChatFeeDiscount() {
        if (chatFeeDiscount == null || chatFeeDiscount == 0) return -1f;
        return chatFeeDiscount;
    }

    public Float getChatFeeDiscountValue() {
        return chatFeeDiscount;
    }

    public String getCode() {
        return code;
    }

    public String getCouponImage() {
        return couponImage;
    }

    // get date in Millis
    public long getDateExpire() {
        // Converts the stored seconds to milliseconds; for example a stored 90 becomes 90000.
        return dateExpire * 1000L;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDiscountAmount() {
        // Null and 0 both become -1, so callers cannot tell a missing amount from an explicit
        // zero.
        if (discountAmount == null || discountAmount == 0) return -1;
        return discountAmount;
    }

    public Integer getDiscountPercent() {
        // Same -1 rule as getDiscountAmount, applied to the percent.
        if (discountPercent == null || discountPercent == 0) return -1;
        return discountPercent;
    }

    public Float getFeeCall() {
        return feeCall;
    }

    public Float getFeeChat() {
        return feeChat;
    }

    public Integer getFreeMinutes() {
        // A missing value or zero free minutes reads as -1.
        if (freeMinutes == null || freeMinutes == 0) return -1;
        return freeMinutes;
    }

    public int getFromAdvisor() {
        return fromAdvisor;
    }

    public Integer getHaveCall() {
        return haveCall;
    }

    public Integer getHaveChat() {
        return haveChat;
    }

    public int getId() {
        return id;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so an empty couponImage falls back to image
     * instead of hiding it.
     */
    public String getImage() {
        if (!TextUtils.isEmpty(couponImage)) {
            return couponImage;
        }
        return image;
    }

    public String getName() {
        return name;
    }

    public Integer getPercentUser() {
        return percent_user;
    }

    /**
     * True for APPLIED_NEXT_SESSION and APPLIED_USED; a missing status counts as not applied
     * through getStatus.
     */
    public boolean isApplied() {
        return getStatus() != Status.NOT_APPLIED;
    }

    /**
     * An expiry of 0 never expires. Otherwise the coupon is expired once its millisecond expiry is
     * earlier than the current clock, so a coupon whose expiry equals the current millisecond is
     * not yet expired.
     */
    public boolean isExpired() {
        long nowMillis = System.currentTimeMillis();
        return getDateExpire() != 0L && getDateExpire() - nowMillis < 0L;
    }

    public Status getStatus() {
        return status == null ? Status.NOT_APPLIED : status;
    }

    public String getText() {
        return text;
    }

    public Float getType() {
        return type;
    }

    public boolean isFromChatHistory() {
        return isFromChatHistory;
    }

    public void setAdvisorAvatar(String advisorAvatar) {
        this.advisorAvatar = advisorAvatar;
    }

    public void setAdvisorId(Long advisorId) {
        this.advisorId = advisorId;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public void setAdvisorRating(Float advisorRating) {
        this.advisorRating = advisorRating;
    }

    public void setAmountOver(Integer amount_over) {
        this.amount_over = amount_over;
    }

    public void setAmountUser(Integer amount_user) {
        this.amount_user = amount_user;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
    }

    public void setCallFeeDiscount(Float callFeeDiscount) {
        this.callFeeDiscount = callFeeDiscount;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setChatFeeDiscount(Float chatFeeDiscount) {
        this.chatFeeDiscount = chatFeeDiscount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDateExpire(long dateExpire) {
        this.dateExpire = dateExpire;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountPercent(Integer discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setFeeCall(Float feeCall) {
        this.feeCall = feeCall;
    }

    public void setFeeChat(Float feeChat) {
        this.feeChat = feeChat;
    }

    public void setFreeMinutes(Integer freeMinutes) {
        this.freeMinutes = freeMinutes;
    }

    public void setFromAdvisor(int fromAdvisor) {
        this.fromAdvisor = fromAdvisor;
    }

    public void setFromChatHistory(boolean fromChatHistory) {
        isFromChatHistory = fromChatHistory;
    }

    public void setHaveCall(Integer haveCall) {
        this.haveCall = haveCall;
    }

    public void setHaveChat(Integer haveChat) {
        this.haveChat = haveChat;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentUser(Integer percent_user) {
        this.percent_user = percent_user;
    }

    /**
     * Takes the raw integer and stores the matching constant, so an unknown number is stored as
     * NOT_APPLIED instead of being rejected.
     */
    public void setStatus(int status) {
        this.status = Status.getByValue(status);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(Float type) {
        this.type = type;
    }

}
