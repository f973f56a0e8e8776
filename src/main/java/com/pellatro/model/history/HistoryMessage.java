/*
 * Represents one chat history message that Jackson fills from JSON and Realm stores, keyed by its
 * integer id. buildHistoryMessage copies a socket-layer message into a new instance field by
 * field. type() then turns the stored message type into a chat adapter view type, using the
 * message direction and the user role saved in shared preferences. Fields marked @Ignore hold
 * per-instance display and resend state that Realm does not store. Every public getter and setter
 * goes through the realmGet$/realmSet$ accessors rather than touching fields directly.
 */
package com.pellatro.model.history;

import android.net.Uri;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pellatro.ZodiacApplication;
import com.pellatro.adapter.chat.ChatTypeFactory;
import com.pellatro.adapter.chat.Visitable;
import com.pellatro.domain.state.values.UserRole;
import com.pellatro.model.serviceproducts.ProductBox;
import com.pellatro.util.SharedPreferenceHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.com_pellatro_model_history_HistoryMessageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Takes part in the chat adapter through type() and identifies itself by id alone in equals and
 * hashCode, so a list or set treats two instances with the same id as the same message.
 */
public class HistoryMessage extends RealmObject implements Visitable, Resendable, com_pellatro_model_history_HistoryMessageRealmProxyInterface {
    /**
     * Primary key that must not be null when stored; equals and hashCode compare only this value.
     */
    @PrimaryKey
    @JsonProperty("id")
    @Required
    private Integer id;
    @JsonProperty("type")
    private Integer type;
    /**
     * Timestamp in seconds, as getDateInMillis multiplies it by 1000; getDateCreate and
     * setDateCreate read and write this same field.
     */
    @JsonProperty("utc")
    private Long utc;
    @JsonProperty("timer_real")
    private Integer timerReal;
    @JsonProperty("timer_user")
    private Integer timerUser;
    @JsonProperty("chat_id")
    private Integer chatId;
    @JsonProperty("message")
    private String message;
    /**
     * Read flag stored as a number; isRead() treats only 1 as read, so null, 0 or any other value
     * count as unread.
     */
    @JsonProperty("is_read")
    private Integer isRead;
    @JsonProperty("room_id")
    private Integer roomId;
    /**
     * Without an explicit name Jackson maps this field under its own name, productBox, unlike the
     * snake_case keys used elsewhere.
     */
    @JsonProperty
    private ProductBox productBox;
    @JsonProperty("price")
    private Float price;
    @JsonProperty("status")
    private Integer status;
    @JsonProperty("icon")
    private String icon;
    @JsonProperty("rating")
    private Float rating;
    @JsonProperty("coupon_id")
    private Integer couponId;
    @JsonProperty("tips_id")
    private Integer tipsId;
    /**
     * Direction flag; isOutgoing() is true only when this equals 1, and type() uses that to pick
     * between paired view types.
     */
    @JsonProperty("me")
    private Integer me;
    @JsonProperty("name")
    private String name;
    @JsonProperty("description")
    private String description;
    @JsonProperty("date_start")
    private Long dateStart;
    @JsonProperty("date_expire")
    private Long dateExpire;
    /**
     * Primitive int, so it can never be null; buildHistoryMessage substitutes 0 when the socket
     * model gives null.
     */
    @JsonProperty("from_advisor")
    private int fromAdvisor;
    @JsonProperty("action")
    private String action;
    @JsonProperty("image")
    private String image;
    /**
     * JSON key "main" maps to this field.
     */
    @JsonProperty("main")
    private String mainImage;
    @JsonProperty("thumbnail")
    private String thumbnail;
    /**
     * Read through getCouponImage, which falls back to image when this is null or empty.
     */
    @JsonProperty("coupon_image")
    private String couponImage;

    @Ignore
    private int retryCount;
    @Ignore
    private Uri imageUri;
    @Ignore
    private boolean isShow;
    @Ignore
    private String advisorName;
    @Ignore
    private long advisorId;
    @Ignore
    private String advisorAvatar;
    /**
     * Returned by getMid, which overrides an interface method.
     */
    @Ignore
    private String mid;
    @Ignore
    private boolean isDelivered;
    @Ignore
    private boolean isSeen;
    @Ignore
    private boolean isFirst;
    @Ignore
    private String avatar;

    /**
     * A Realm proxy instance binds itself to its Realm context here; a plain instance created with
     * new skips this and behaves as an ordinary object.
     */
    public HistoryMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static HistoryMessage buildHistoryMessage(com.pellatro.socket.model.HistoryMessage chatMessage) {
        HistoryMessage messageBean = new HistoryMessage();

        messageBean.setId(chatMessage.getId());
        messageBean.setType(chatMessage.getType());
        messageBean.setUtc(chatMessage.getUtc());
        messageBean.setTimerReal(chatMessage.getTimerReal());
        messageBean.setTimerUser(chatMessage.getTimerUser());
        messageBean.setChatId(chatMessage.getChatId());
        messageBean.setMessage(chatMessage.getMessage());
        messageBean.setIsRead(chatMessage.isRead());
        messageBean.setRoomId(chatMessage.getRoomId());
        // With no product box in the source the field stays null; otherwise a fresh ProductBox is
        // built so the stored message does not share the socket model's object.
        if (chatMessage.getProductBox() != null) {
            ProductBox productBox = new ProductBox();
            productBox.setId(chatMessage.getProductBox().getId());
            productBox.setIcon(chatMessage.getProductBox().getIcon());
            productBox.setName(chatMessage.getProductBox().getName());
            productBox.setPrice(chatMessage.getProductBox().getPrice());
            // A null prId is replaced by 0.
            productBox.setPrId(chatMessage.getProductBox().getPrId() != null ? chatMessage.getProductBox().getPrId() : 0);
            productBox.setStatus(chatMessage.getProductBox().getStatus());
            messageBean.setProductBox(productBox);
        }
        messageBean.setPrice(chatMessage.getPrice());
        messageBean.setStatus(chatMessage.getStatus());
        messageBean.setIcon(chatMessage.getIcon());
        messageBean.setRating(chatMessage.getRating());
        messageBean.setCouponId(chatMessage.getCouponId());
        messageBean.setTipsId(chatMessage.getTipsId());
        messageBean.setMe(chatMessage.getMe());
        messageBean.setName(chatMessage.getName());
        messageBean.setDescription(chatMessage.getDescription());
        messageBean.setDateStart(chatMessage.getDateStart());
        messageBean.setDateExpire(chatMessage.getDateExpire());
        // setFromAdvisor takes an int, so passing a null Integer would throw a
        // NullPointerException on unboxing; the ternary passes 0 instead.
        messageBean.setFromAdvisor(chatMessage.getFromAdvisor() != null ? chatMessage.getFromAdvisor() : 0);
        messageBean.setAction(chatMessage.getAction());
        messageBean.setMainImage(chatMessage.getMainImage());
        messageBean.setThumbnail(chatMessage.getThumbnail());
        messageBean.setCouponImage(chatMessage.getCouponImage());

        return messageBean;
    }

    /**
     * Converts the seconds value to milliseconds in long arithmetic, for example 60 becomes 60000;
     * a null utc throws a NullPointerException when unboxed.
     */
    public long getDateInMillis() {
        return realmGet$utc() * 1000L;
    }

    public boolean isRead() {
        // The null check comes first, so a missing value returns false instead of throwing on
        // unboxing.
        return getIsRead() != null && getIsRead() == 1;
    }

    // Maps the message type, direction and user role to an adapter view type
    @Override
    public int type(ChatTypeFactory typeFactory) {
        // Reads the role from shared preferences on every call, so a role change shows up the next
        // time the adapter asks for a view type.
        final UserRole userRole = UserRole.getByValue(SharedPreferenceHelper.getUserRole(ZodiacApplication.get()));
        int type;
        // A missing type maps to -1 before any comparison, which keeps the Integer comparisons
        // below from unboxing null.
        if (getType() == null) {
            type = -1;
        } else {
            // Types 3, 6, 8, 4 and 10 each map to a pair of values picked by direction; for
            // example type 3 gives 124 when me is 1 and 123 otherwise.
            if (getType() == 3) {
                type = isOutgoing() ? 124 : 123;
            } else if (getType() == 6) {
                type = isOutgoing() ? 126 : 125;
            } else if (getType() == 15) {
                // Types 15 and 17 depend on the role instead of the direction: 15 gives 128 for
                // EXPERT and 127 for any other role, and 17 gives 132 for CLIENT and 131
                // otherwise.
                type = userRole == UserRole.EXPERT ? 128 : 127;
            } else if (getType() == 8) {
                type = isOutgoing() ? 130 : 129;
            } else if (getType() == 17) {
                type = userRole == UserRole.CLIENT ? 132 : 131;
            } else if (getType() == 4) {
                type = isOutgoing() ? 134 : 133;
            } else if (getType() == 10) {
                type = isOutgoing() ? 136 : 135;
            } else if (getType() == 142 && userRole == UserRole.CLIENT) {
                type = 142;
            } else {
                // Any other type passes through unchanged, for example 7 stays 7.
                type = getType();
            }
        }
        // The computed value is wrapped in a HistoryMessageType and passed to the factory, which
        // returns the number the adapter uses.
        return typeFactory.type(new HistoryMessageType(type));
    }

    /**
     * Null-safe, so a message without a direction flag counts as incoming.
     */
    public boolean isOutgoing() {
        return getMe() != null && getMe() == 1;
    }

    @Override
    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Alias for the utc field, in seconds.
     */
    public Long getDateCreate() {
        return getUtc();
    }

    public void setDateCreate(Long dateCreate) {
        setUtc(dateCreate);
    }

    public boolean isDelivered() {
        return isDelivered;
    }

    public void setDelivered(boolean delivered) {
        isDelivered = delivered;
    }

    public boolean isSeen() {
        return isSeen;
    }

    public void setSeen(boolean seen) {
        isSeen = seen;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Resend attempt count kept only in memory, so it starts again at 0 for any instance Realm
     * loads.
     */
    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public long getAdvisorId() {
        return advisorId;
    }

    public void setAdvisorId(long advisorId) {
        this.advisorId = advisorId;
    }

    public String getAdvisorAvatar() {
        return advisorAvatar;
    }

    public void setAdvisorAvatar(String advisorAvatar) {
        this.advisorAvatar = advisorAvatar;
    }

    /**
     * Equality rests only on id: two messages with equal ids are equal whatever their other fields
     * hold, and two null ids also compare equal; the getClass check makes instances of different
     * runtime classes unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HistoryMessage that = (HistoryMessage) o;

        return realmGet$id() != null ? realmGet$id().equals(that.realmGet$id()) : that.realmGet$id() == null;
    }

    @Override
    public int hashCode() {
        // Matches equals, since equal ids give equal hashes and a null id hashes to 0.
        return realmGet$id() != null ? realmGet$id().hashCode() : 0;
    }

    /**
     * The realmGet$ accessors return the fields; the public getters call them instead of reading
     * fields, so any override of these accessors changes what the getters return.
     */
    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public Integer realmGet$isRead() {
        return isRead;
    }

    @Override
    public Integer realmGet$me() {
        return me;
    }

    @Override
    public Long realmGet$utc() {
        return utc;
    }

    @Override
    public Integer realmGet$chatId() {
        return chatId;
    }

    @Override
    public ProductBox realmGet$productBox() {
        return productBox;
    }

    @Override
    public Integer realmGet$roomId() {
        return roomId;
    }

    @Override
    public Integer realmGet$couponId() {
        return couponId;
    }

    @Override
    public Integer realmGet$tipsId() {
        return tipsId;
    }

    @Override
    public Integer realmGet$timerUser() {
        return timerUser;
    }

    @Override
    public Integer realmGet$timerReal() {
        return timerReal;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Float realmGet$price() {
        return price;
    }

    @Override
    public Integer realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public Float realmGet$rating() {
        return rating;
    }

    @Override
    public Long realmGet$dateStart() {
        return dateStart;
    }

    @Override
    public Long realmGet$dateExpire() {
        return dateExpire;
    }

    /**
     * Returns a primitive, so callers never see null here.
     */
    @Override
    public int realmGet$fromAdvisor() {
        return fromAdvisor;
    }

    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public Integer realmGet$type() {
        return type;
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$mainImage() {
        return mainImage;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public String realmGet$couponImage() {
        return couponImage;
    }

    /**
     * Each public getter below delegates to its realmGet$ accessor.
     */
    public String getMessage() {
        return realmGet$message();
    }

    public Integer getIsRead() {
        return realmGet$isRead();
    }

    public Integer getMe() {
        return realmGet$me();
    }

    public Long getUtc() {
        return realmGet$utc();
    }

    public Integer getChatId() {
        return realmGet$chatId();
    }

    public ProductBox getProductBox() {
        return realmGet$productBox();
    }

    public Integer getRoomId() {
        return realmGet$roomId();
    }

    public Integer getCouponId() {
        return realmGet$couponId();
    }

    public Integer getTipsId() {
        return realmGet$tipsId();
    }

    public Integer getTimerUser() {
        return realmGet$timerUser();
    }

    public Integer getTimerReal() {
        return realmGet$timerReal();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public Float getPrice() {
        return realmGet$price();
    }

    public Integer getStatus() {
        return realmGet$status();
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public Float getRating() {
        return realmGet$rating();
    }

    public Long getDateStart() {
        return realmGet$dateStart();
    }

    public Long getDateExpire() {
        return realmGet$dateExpire();
    }

    public int getFromAdvisor() {
        return realmGet$fromAdvisor();
    }

    public String getAction() {
        return realmGet$action();
    }

    /**
     * May return null; type() checks for that before comparing.
     */
    public Integer getType() {
        return realmGet$type();
    }

    public Integer getId() {
        return realmGet$id();
    }

    public String getMainImage() {
        return realmGet$mainImage();
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    // Falls back to the plain image when no coupon image is set
    public String getCouponImage() {
        // TextUtils.isEmpty counts both null and "" as empty, so either falls back to image, which
        // may itself be null.
        if (!TextUtils.isEmpty(realmGet$couponImage())) {
            return realmGet$couponImage();
        }
        return realmGet$image();
    }

    /**
     * Each public setter below writes through its realmSet$ accessor, the same path the getters
     * read from.
     */
    public void setMessage(String message) {
        this.realmSet$message(message);
    }

    public void setIsRead(Integer isRead) {
        this.realmSet$isRead(isRead);
    }

    public void setMe(Integer me) {
        this.realmSet$me(me);
    }

    public void setUtc(Long utc) {
        this.realmSet$utc(utc);
    }

    public void setChatId(Integer chatId) {
        this.realmSet$chatId(chatId);
    }

    public void setProductBox(ProductBox productBox) {
        realmSet$productBox(productBox);
    }

    public void setRoomId(Integer roomId) {
        this.realmSet$roomId(roomId);
    }

    public void setCouponId(Integer couponId) {
        this.realmSet$couponId(couponId);
    }

    public void setTipsId(Integer tipsId) {
        this.realmSet$tipsId(tipsId);
    }

    public void setTimerUser(Integer timerUser) {
        this.realmSet$timerUser(timerUser);
    }

    public void setTimerReal(Integer timerReal) {
        this.realmSet$timerReal(timerReal);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public void setDescription(String description) {
        this.realmSet$description(description);
    }

    public void setPrice(Float price) {
        this.realmSet$price(price);
    }

    public void setStatus(Integer status) {
        this.realmSet$status(status);
    }

    public void setIcon(String icon) {
        this.realmSet$icon(icon);
    }

    public void setRating(Float rating) {
        this.realmSet$rating(rating);
    }

    public void setDateStart(Long dateStart) {
        this.realmSet$dateStart(dateStart);
    }

    public void setDateExpire(Long dateExpire) {
        this.realmSet$dateExpire(dateExpire);
    }

    /**
     * Takes a primitive, so callers holding an Integer must rule out null first, as
     * buildHistoryMessage does.
     */
    public void setFromAdvisor(int fromAdvisor) {
        this.realmSet$fromAdvisor(fromAdvisor);
    }

    public void setAction(String action) {
        this.realmSet$action(action);
    }

    public void setType(Integer type) {
        this.realmSet$type(type);
    }

    /**
     * Sets the primary key, which also changes the result of equals and hashCode.
     */
    public void setId(Integer id) {
        this.realmSet$id(id);
    }

    public void setMainImage(String mainImage) {
        this.realmSet$mainImage(mainImage);
    }

    public void setThumbnail(String thumbnail) {
        this.realmSet$thumbnail(thumbnail);
    }

    public void setCouponImage(String couponImage) {
        this.realmSet$couponImage(couponImage);
    }

    /**
     * The realmSet$ accessors assign the fields directly and do no checks or conversions.
     */
    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$isRead(Integer isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$me(Integer me) {
        this.me = me;
    }

    @Override
    public void realmSet$utc(Long utc) {
        this.utc = utc;
    }

    @Override
    public void realmSet$chatId(Integer chatId) {
        this.chatId = chatId;
    }

    @Override
    public void realmSet$productBox(ProductBox productBox) {
        this.productBox = productBox;
    }

    @Override
    public void realmSet$roomId(Integer roomId) {
        this.roomId = roomId;
    }

    @Override
    public void realmSet$couponId(Integer couponId) {
        this.couponId = couponId;
    }

    @Override
    public void realmSet$tipsId(Integer tipsId) {
        this.tipsId = tipsId;
    }

    @Override
    public void realmSet$timerUser(Integer timerUser) {
        this.timerUser = timerUser;
    }

    @Override
    public void realmSet$timerReal(Integer timerReal) {
        this.timerReal = timerReal;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$price(Float price) {
        this.price = price;
    }

    @Override
    public void realmSet$status(Integer status) {
        this.status = status;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$rating(Float rating) {
        this.rating = rating;
    }

    @Override
    public void realmSet$dateStart(Long dateStart) {
        this.dateStart = dateStart;
    }

    @Override
    public void realmSet$dateExpire(Long dateExpire) {
        this.dateExpire = dateExpire;
    }

    @Override
    public void realmSet$fromAdvisor(int fromAdvisor) {
        this.fromAdvisor = fromAdvisor;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    /**
     * In the shown code image gets a value only through this accessor or through Jackson filling
     * the annotated field, since no public setImage exists.
     */
    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$type(Integer type) {
        this.type = type;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$mainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$couponImage(String couponImage) {
        this.couponImage = couponImage;
    }
}
