/*
 * A serializable coupon model whose fields take the JSON keys named in their annotations. Several
 * getters turn raw values into sentinels. Discount and free-minute values that are null or zero
 * come back as -1, a missing advisor id as 0 and a missing status as `NOT_APPLIED`, while the
 * expiry is converted from seconds to milliseconds. `isApplied` and `isExpired` build on these
 * getters. The nested `Status` enum maps integer codes to states and falls back to `NOT_APPLIED`
 * for unknown codes.
 */
package com.pellatro.socket.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coupon implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;
    @SerializedName("text")
    private String text;
    @SerializedName("advisor_avatar")
    private String advisorAvatar;
    @SerializedName("advisor_rating")
    private Float advisorRating;
    @SerializedName("advisor_status")
    private Integer advisorStatus;
    @SerializedName("description")
    private String description;
    @SerializedName("bottom_text")
    private String bottomText;
    @SerializedName("percent_user")
    private Integer percent_user;
    @SerializedName("amount_user")
    private Integer amount_user;
    @SerializedName("amount_over")
    private Integer amount_over;
    /**
     * Held in seconds as received; `getDateExpire` scales it to milliseconds, and 0 means no
     * expiry.
     */
    @SerializedName("date_expire")
    private long dateExpire;
    @SerializedName("from_advisor")
    private int fromAdvisor;
    @SerializedName("category_id")
    private Integer categoryId;
    @SerializedName("chat_fee")
    private Float feeChat;
    @SerializedName("call_fee")
    private Float feeCall;
    @SerializedName("have_chat")
    private Integer haveChat;
    @SerializedName("have_call")
    private Integer haveCall;
    @SerializedName("locking_policy")
    private Integer lockingPolicy;
    @SerializedName("status")
    private Status status;
    @SerializedName("chat_fee_discount")
    private Float chatFeeDiscount;
    @SerializedName("call_fee_discount")
    private Float callFeeDiscount;
    @SerializedName("advisor_id")
    private Long advisorId;
    @SerializedName("advisor_name")
    private String advisorName;
    @SerializedName("image")
    private String image;
    @SerializedName("type")
    private Float type;
    @SerializedName("applied_state_image")
    private String appliedImage;
    @SerializedName("coupon_image")
    private String couponImage;
    @SerializedName("free_minutes")
    private Integer freeMinutes;
    @SerializedName("discount_percent")
    private Integer discountPercent;
    @SerializedName("discount_amount")
    private Integer discountAmount;

    private boolean isFromChatHistory;

    public String getAdvisorAvatar() {
        return advisorAvatar;
    }

    public Long getAdvisorId() {
        // The ternary promotes to long, so a missing id becomes 0L, and the null branch is chosen
        // before any unboxing could fail.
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

    public String getAppliedImage() {
        return appliedImage;
    }

    public String getBottomText() {
        return bottomText;
    }

    public Float getCallFeeDiscount() {
        // Null and zero both become -1, e.g. 0.0f gives -1 and 2.5f gives 2.5. The null test comes
        // first, so the unboxing comparison never sees null. Use `getCallFeeDiscountValue` for the
        // raw, possibly null value.
        return callFeeDiscount == null || callFeeDiscount == 0 ? -1 : callFeeDiscount;
    }

    public Float getCallFeeDiscountValue() {
        return callFeeDiscount;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public Float getChatFeeDiscount() {
        // Same -1 sentinel rule as `getCallFeeDiscount`; `getChatFeeDiscountValue` gives the raw
        // value.
        return chatFeeDiscount == null || chatFeeDiscount == 0 ? -1 : chatFeeDiscount;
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

    public long getDateExpire() {
        // Seconds to milliseconds as a long product, e.g. 90 becomes 90000. Setting the field back
        // through `setDateExpire` expects seconds again.
        return dateExpire * 1000;
    }

    public String getDescription() {
        return description;
    }

    public Integer getDiscountAmount() {
        // -1 stands for both missing and zero, so callers cannot tell those two cases apart.
        return discountAmount == null || discountAmount == 0 ? -1 : discountAmount;
    }

    public Integer getDiscountPercent() {
        return discountPercent == null || discountPercent == 0 ? -1 : discountPercent;
    }

    public Float getFeeCall() {
        return feeCall;
    }

    public Float getFeeChat() {
        return feeChat;
    }

    public Integer getFreeMinutes() {
        // Same null-or-zero to -1 rule as the discount getters.
        return freeMinutes == null || freeMinutes == 0 ? -1 : freeMinutes;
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

    public String getImage() {
        // `TextUtils.isEmpty` treats null and "" alike, so `couponImage` wins only when it has
        // text. Otherwise the plain `image` value is returned, which may itself be null.
        if (!TextUtils.isEmpty(couponImage)) {
            return couponImage;
        }
        return image;
    }

    public Integer getLockingPolicy() {
        return lockingPolicy;
    }

    public String getName() {
        return name;
    }

    public Integer getPercentUser() {
        return percent_user;
    }

    public Status getStatus() {
        // A missing status reads as `NOT_APPLIED`, so callers never receive null.
        return status == null ? Status.NOT_APPLIED : status;
    }

    public String getText() {
        return text;
    }

    public Float getType() {
        return type;
    }

    public boolean isApplied() {
        // True for `APPLIED_NEXT_SESSION` and `APPLIED_USED`, false when the status is absent.
        return (getStatus() != Status.NOT_APPLIED);
    }

    public boolean isExpired() {
        long now = System.currentTimeMillis();
        // A zero expiry never counts as expired. Otherwise the coupon is expired once the
        // millisecond expiry is strictly before now, e.g. `dateExpire` 100 gives 100000 ms, and
        // with now at 200000 the difference is -100000, so the result is true.
        return getDateExpire() != 0 && getDateExpire() - now < 0;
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

    public void setAppliedImage(String appliedImage) {
        this.appliedImage = appliedImage;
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

    /**
     * Sets a local-only flag; the field carries no `SerializedName`, unlike the fields above.
     */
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

    public void setLockingPolicy(Integer lockingPolicy) {
        this.lockingPolicy = lockingPolicy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentUser(Integer percent_user) {
        this.percent_user = percent_user;
    }

    public void setStatus(int status) {
        // Takes the integer code, not a `Status`. For example 2 gives `APPLIED_USED`, while an
        // unknown code such as 7 falls back to `NOT_APPLIED`.
        this.status = Status.getByValue(status);
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(Float type) {
        this.type = type;
    }

    /**
     * Coupon states keyed by integer code; `getByValue` converts codes, and `getStatus`, `value`
     * and `toString` expose the code.
     */
    public enum Status {

        NOT_APPLIED(0),
        APPLIED_NEXT_SESSION(1),
        APPLIED_USED(2);
        /**
         * Keyed by each constant's code; filled in the static block once all constants exist.
         */
        private static final SparseArray<Status> map = new SparseArray<>();

        static {
            for (Status offer : Status.values()) {
                map.put(offer.status, offer);
            }
        }

        int status;

        Status(int status) {
            this.status = status;
        }

        public static Status getByValue(int status) {
            // `SparseArray.get` returns null for a missing key, which is replaced by
            // `NOT_APPLIED`, so the result is never null.
            return map.get(status) != null ? map.get(status) : NOT_APPLIED;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // The numeric code as text, e.g. `APPLIED_NEXT_SESSION` prints "1".
            return String.valueOf(status);
        }

        /**
         * Returns the same code as `getStatus`.
         */
        public int value() {
            return status;
        }
    }

}
