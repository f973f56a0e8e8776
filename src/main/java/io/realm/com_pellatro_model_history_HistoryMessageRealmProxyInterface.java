/*
 * Declares one getter and setter pair for each stored field of the history message model, through
 * which Realm's proxy reads and writes the stored values, so any class that implements it must
 * supply every pair.
 */
package io.realm;

/**
 * The accessors of HistoryMessage's Realm proxy, in the form Realm's annotation processor
 * generates for the model (the processor does not run in this build).
 */
public interface com_pellatro_model_history_HistoryMessageRealmProxyInterface {
    /**
     * The getters come first and the setters follow in the same field order. A new field needs a
     * getter and a setter in matching places here.
     */
    public String realmGet$message();
    public Integer realmGet$isRead();
    public Integer realmGet$me();
    public Long realmGet$utc();
    public Integer realmGet$chatId();
    /**
     * productBox returns another model object that the message links to, not a plain column value.
     */
    public com.pellatro.model.serviceproducts.ProductBox realmGet$productBox();
    public Integer realmGet$roomId();
    public Integer realmGet$couponId();
    public Integer realmGet$tipsId();
    public Integer realmGet$timerUser();
    public Integer realmGet$timerReal();
    public String realmGet$name();
    public String realmGet$description();
    public Float realmGet$price();
    public Integer realmGet$status();
    public String realmGet$icon();
    public Float realmGet$rating();
    public Long realmGet$dateStart();
    public Long realmGet$dateExpire();
    /**
     * fromAdvisor is the only primitive type here, so unlike the boxed fields it can never read as
     * null.
     */
    public int realmGet$fromAdvisor();
    public String realmGet$action();
    public String realmGet$image();
    public Integer realmGet$type();
    public Integer realmGet$id();
    public String realmGet$mainImage();
    public String realmGet$thumbnail();
    public String realmGet$couponImage();
    /**
     * Each setter takes exactly the type its getter returns.
     */
    public void realmSet$message(String message);
    public void realmSet$isRead(Integer isRead);
    public void realmSet$me(Integer me);
    public void realmSet$utc(Long utc);
    public void realmSet$chatId(Integer chatId);
    public void realmSet$productBox(com.pellatro.model.serviceproducts.ProductBox productBox);
    public void realmSet$roomId(Integer roomId);
    public void realmSet$couponId(Integer couponId);
    public void realmSet$tipsId(Integer tipsId);
    public void realmSet$timerUser(Integer timerUser);
    public void realmSet$timerReal(Integer timerReal);
    public void realmSet$name(String name);
    public void realmSet$description(String description);
    public void realmSet$price(Float price);
    public void realmSet$status(Integer status);
    public void realmSet$icon(String icon);
    public void realmSet$rating(Float rating);
    public void realmSet$dateStart(Long dateStart);
    public void realmSet$dateExpire(Long dateExpire);
    /**
     * Because this setter takes an int, passing a null Integer to it fails with a
     * NullPointerException on unboxing.
     */
    public void realmSet$fromAdvisor(int fromAdvisor);
    public void realmSet$action(String action);
    public void realmSet$image(String image);
    public void realmSet$type(Integer type);
    public void realmSet$id(Integer id);
    public void realmSet$mainImage(String mainImage);
    public void realmSet$thumbnail(String thumbnail);
    public void realmSet$couponImage(String couponImage);
}
