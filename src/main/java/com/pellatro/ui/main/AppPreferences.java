/*
 * Keeps persisted app values behind one small object. All methods but two pass straight to static
 * SharedPreferenceHelper calls using the stored context. Push-click reporting goes to PushManager,
 * and one zodiac update goes to SignManager. The class holds no state beyond its three
 * collaborators, so each call reads or writes storage directly and no call order is required.
 */
package com.pellatro.ui.main;

import android.content.Context;

import com.pellatro.ZodiacApplication;
import com.pellatro.model.PhoneEntity;
import com.pellatro.model.horoscopes.ZodiacSign;
import com.pellatro.util.SharedPreferenceHelper;
import com.pellatro.util.SignManager;

class AppPreferences {
    /**
     * Used only by sendPushClick, which hands the click report to it without waiting for a result.
     */
    private final PushManager pushManager;
    private final Context context;
    /**
     * Used only by updateZodiacSign; every other zodiac access goes to the preference helper.
     */
    private final SignManager signManager;

    AppPreferences(Context context, PushManager pushManager, SignManager signManager) {
        this.context = context;
        this.pushManager = pushManager;
        this.signManager = signManager;
    }

    boolean isAppsflyerConversionInstalled() {
        return SharedPreferenceHelper.getAppsflyerConversionInstalled(context);
    }

    int getBrandId() {
         return SharedPreferenceHelper.getBrandId(context);
    }

    boolean hasChatCallOccurred() {
        return SharedPreferenceHelper.getChatCallOccured(context);
    }

    boolean isFbConversionInstalled() {
        return SharedPreferenceHelper.getFBConversionInstalled(context);
    }

    int getLaunchesCountAfterChat() {
        return SharedPreferenceHelper.getLaunchesCountAfterChat(context);
    }

    int getUserRole() {
         return SharedPreferenceHelper.getUserRole(context);
    }

    /**
     * Returns the sign as the stored int, the same value setZodiacSign writes through
     * sign.value().
     */
    int getZodiacSign() {
        return SharedPreferenceHelper.getZodiacSign(context);
    }

    boolean isAppWasOpened() {
        return SharedPreferenceHelper.isAppWasOpened(context);
    }

    void sendPushClick(int id, int type) {
        pushManager.sendPushClick(id, type);
    }

    void setBalance(float balance) {
        SharedPreferenceHelper.setBalance(context, balance);
    }

    void setCaptchaSiteKey(String captchaSite) {
        SharedPreferenceHelper.setCaptchaSiteKey(context, captchaSite);
    }

    public void setCoupon(String value) {
        SharedPreferenceHelper.setCoupon(context, value);
    }

    public void setDifferenceBetweenLocalAndServerTimeInSeconds(long differenceBetweenLocalAndServerTimeInSeconds) {
        SharedPreferenceHelper.setDifferenceBetweenLocalAndServerTimeInSeconds(context, differenceBetweenLocalAndServerTimeInSeconds);
    }

    void setExperimentId(String experimentId) {
        SharedPreferenceHelper.setExperimentId(context, experimentId);
    }

    void setLaunchesCountAfterChatCount(int launchesCount) {
        SharedPreferenceHelper.setLaunchesCountAfterChat(context, launchesCount);
    }

    /**
     * Writes through the application object from ZodiacApplication.get() rather than the context
     * given to the constructor.
     */
    void setZodiacSign(ZodiacSign sign) {
        SharedPreferenceHelper.setZodiacSign(ZodiacApplication.get(), sign.value());
    }

    /**
     * Each of the three phone setters copies one field of the PhoneEntity into its own stored
     * value; a null phone throws NullPointerException when its getter is called.
     */
    void setPhoneCode(PhoneEntity phone) {
        SharedPreferenceHelper.setPhoneCode(context, phone.getCode());
    }

    void setPhoneNumber(PhoneEntity phone) {
        SharedPreferenceHelper.setPhoneNumber(context, phone.getNumber());
    }

    public void setPhoneVerified(PhoneEntity phone) {
        SharedPreferenceHelper.setPhoneVerified(context, phone.isVerified());
    }

    /**
     * Goes through SignManager rather than writing the preference directly, so its effect is
     * whatever that manager does, not the plain write in setZodiacSign.
     */
    void updateZodiacSign(ZodiacSign sign) {
        signManager.setZodiacSign(sign);
    }

    void setUtmCampaign(String utmCampaign) {
        SharedPreferenceHelper.setUtmCampaign(context, utmCampaign);
    }

    void setUtmSource(String source) {
        SharedPreferenceHelper.setUtmSource(context, source);
    }
}
