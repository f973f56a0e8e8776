/*
 * Wraps one private SharedPreferences file behind static getters and setters, and each of them
 * opens the file through getSharedPreferences. That call also records the application context for
 * the methods that take none. Strings default to null, and numbers and flags default to 0 or
 * false. Writes use apply, so the in-memory values change at once and reach disk in the
 * background. The brand list is kept as Gson JSON. The device id lives in memory until a context
 * has been seen.
 */
package com.pellatro.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.pellatro.R;
import com.pellatro.socket.model.AppBrand;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Static access to the app's preferences file. Every value the app keeps between launches
 * (session, user, brand, campaign data, counters) is read and written here; SharedPrefManager
 * writes the same keys.
 */
public final class SharedPreferenceHelper {

    /**
     * Renaming the file would point every key at a new, empty file, losing the session and install
     * data.
     */
    private static final String PREFS_NAME = "zodiac_preferences";

    /**
     * These keys are public so other code can use them with the preferences object directly; the
     * private ones are reached only through this class's methods.
     */
    public static final String KEY_AUTH_TOKEN = "auth_token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_ROLE = "user_role";
    public static final String KEY_USER_EMAIL = "user_email";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_AVATAR = "user_avatar";
    public static final String KEY_ZODIAC_SIGN = "zodiac_sign";
    public static final String KEY_HOROSCOPE_PUSH = "horoscope_push_enabled";
    public static final String KEY_AUTO_LOGIN = "auto_login";
    private static final String KEY_BRANDS = "brands";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_UTM_CAMPAIGN = "utm_campaign";
    private static final String KEY_UTM_SOURCE = "utm_source";
    private static final String KEY_COUPON = "coupon";
    private static final String KEY_EXPERIMENT_ID = "experiment_id";
    private static final String KEY_APP_WAS_OPENED = "app_was_opened";
    // ReadingsPresenter listens for this key by name.
    private static final String KEY_DASHBOARD_STATE = "dashboard_state";
    private static final String KEY_GOOGLE_SUPPORT = "google_support";
    private static final String KEY_CHAT_CALL_OCCURRED = "chat_call_occurred";
    private static final String KEY_LAUNCHES_AFTER_CHAT = "launches_count_after_chat";
    private static final String KEY_APPSFLYER_CONVERSION = "appsflyer_conversion_installed";
    private static final String KEY_FB_CONVERSION = "fb_conversion_installed";
    private static final String KEY_DARK_MODE = "dark_mode_enabled";
    private static final String KEY_BALANCE = "balance";
    private static final String KEY_CAPTCHA_SITE_KEY = "captcha_site_key";
    private static final String KEY_TIME_DIFFERENCE = "difference_local_server_time_seconds";
    private static final String KEY_PHONE_CODE = "phone_code";
    private static final String KEY_PHONE_NUMBER = "phone_number";
    private static final String KEY_PHONE_VERIFIED = "phone_verified";

    /**
     * The application context seen by the last call that passed a context; the calls that take
     * none (getDeviceId, setGoogleSupport) use it.
     */
    private static Context appContext;
    /**
     * The id handed out before any context was seen. getDeviceId later stores this same value, so
     * the id does not change once the file becomes reachable.
     */
    private static String memoryDeviceId;

    private SharedPreferenceHelper() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        // Keeping the application context rather than the one passed stops the static field from
        // holding an activity; a context without one is kept as given.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // MODE_PRIVATE makes the file readable only by this app.
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        // A missing key reads as null, never as an empty string.
        return getSharedPreferences(context).getString(key, null);
    }

    private static void putString(Context context, String key, String value) {
        // A null value removes the key, so the next read returns null again.
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    // Session and user

    public static String getAuthToken(Context context) {
        // null means there is no session; logout removes this key.
        return getString(context, KEY_AUTH_TOKEN);
    }

    public static int getUserRole(Context context) {
        // 0 both before any role is saved and after logout removes it.
        return getSharedPreferences(context).getInt(KEY_USER_ROLE, 0);
    }

    public static String getUserAvatar(Context context) {
        return getString(context, KEY_USER_AVATAR);
    }

    public static void setUserName(Context context, String name) {
        putString(context, KEY_USER_NAME, name);
    }

    public static int getZodiacSign(Context context) {
        return getSharedPreferences(context).getInt(KEY_ZODIAC_SIGN, 0);
    }

    public static void setZodiacSign(Context context, int sign) {
        getSharedPreferences(context).edit().putInt(KEY_ZODIAC_SIGN, sign).apply();
    }

    public static void setBalance(Context context, float balance) {
        getSharedPreferences(context).edit().putFloat(KEY_BALANCE, balance).apply();
    }

    public static int getPhoneCode(Context context) {
        return getSharedPreferences(context).getInt(KEY_PHONE_CODE, 0);
    }

    public static long getPhoneNumber(Context context) {
        // 0 when no number is saved, which is also the value logout leaves.
        return getSharedPreferences(context).getLong(KEY_PHONE_NUMBER, 0L);
    }

    public static void setPhoneCode(Context context, int code) {
        getSharedPreferences(context).edit().putInt(KEY_PHONE_CODE, code).apply();
    }

    public static void setPhoneNumber(Context context, long number) {
        getSharedPreferences(context).edit().putLong(KEY_PHONE_NUMBER, number).apply();
    }

    public static void setPhoneVerified(Context context, boolean verified) {
        getSharedPreferences(context).edit().putBoolean(KEY_PHONE_VERIFIED, verified).apply();
    }

    /**
     * Drops the session and the user's data. Values that belong to the install (device id,
     * brand, language, campaign data, launch counters) are kept.
     */
    public static void logout(Context context) {
        // All removals share one editor and one apply, so readers never see a half-cleared
        // session.
        getSharedPreferences(context).edit()
                .remove(KEY_AUTH_TOKEN)
                .remove(KEY_USER_ID)
                .remove(KEY_USER_ROLE)
                .remove(KEY_USER_EMAIL)
                .remove(KEY_USER_NAME)
                .remove(KEY_USER_AVATAR)
                .remove(KEY_ZODIAC_SIGN)
                .remove(KEY_HOROSCOPE_PUSH)
                .remove(KEY_AUTO_LOGIN)
                .remove(KEY_BALANCE)
                .remove(KEY_PHONE_CODE)
                .remove(KEY_PHONE_NUMBER)
                .remove(KEY_PHONE_VERIFIED)
                .apply();
    }

    // Install

    /**
     * A random id made on first use and kept for the install.
     */
    public static String getDeviceId() {
        // No context has been seen yet, so the id can live only in memory for this process.
        if (appContext == null) {
            if (memoryDeviceId == null) {
                // Created once per process and reused by every call until a context appears.
                memoryDeviceId = UUID.randomUUID().toString();
            }
            return memoryDeviceId;
        }
        SharedPreferences preferences = getSharedPreferences(appContext);
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            // Reusing the in-memory id keeps what was handed out earlier in this process equal to
            // what is stored. Otherwise a fresh id is made for the install.
            deviceId = memoryDeviceId != null ? memoryDeviceId : UUID.randomUUID().toString();
            // Written only when missing, so every later call reads back the same id.
            preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public static String getLanguage(Context context) {
        // null until the user picks a language; LocaleUtils then falls back to the device language
        // or English.
        return getString(context, KEY_LANGUAGE);
    }

    public static void setLanguage(Context context, String language) {
        putString(context, KEY_LANGUAGE, language);
    }

    public static boolean getPrefDarkModeEnabled(Context context) {
        // false unless something has stored true under this key.
        return getSharedPreferences(context).getBoolean(KEY_DARK_MODE, false);
    }

    public static void setGoogleSupport(boolean googleSupport) {
        // If no context has been seen yet, the value is dropped, because this method has nothing
        // to open the file with.
        if (appContext != null) {
            getSharedPreferences(appContext).edit().putBoolean(KEY_GOOGLE_SUPPORT, googleSupport).apply();
        }
    }

    public static String getCaptchaSiteKey(Context context) {
        return getString(context, KEY_CAPTCHA_SITE_KEY);
    }

    public static void setCaptchaSiteKey(Context context, String siteKey) {
        putString(context, KEY_CAPTCHA_SITE_KEY, siteKey);
    }

    public static void setDifferenceBetweenLocalAndServerTimeInSeconds(Context context, long seconds) {
        getSharedPreferences(context).edit().putLong(KEY_TIME_DIFFERENCE, seconds).apply();
    }

    // Brands

    /**
     * The brand this build of the app is (setting brand_id: 1 Zodiac Touch, 4 Psiquicos, 7 Zodiac
     * Touch India, 8 Psiquicos PT-BR).
     */
    public static int getBrandId(Context context) {
        // Read from resources, not the preferences file, so it is fixed for a build and unaffected
        // by logout.
        return context.getResources().getInteger(R.integer.brand_id);
    }

    /**
     * The brands open for the user; a new, modifiable list on each call.
     */
    public static List<AppBrand> getBrands(Context context) {
        String json = getString(context, KEY_BRANDS);
        List<AppBrand> brands = null;
        if (json != null) {
            // The TypeToken gives Gson the element type, so the result holds AppBrand objects
            // rather than generic maps.
            brands = GsonProvider.get().fromJson(json, new TypeToken<ArrayList<AppBrand>>() {
            }.getType());
        }
        // Gson returns null for the JSON text "null" (what saving a null list writes), so that
        // case and a missing key both give an empty list.
        return brands != null ? brands : new ArrayList<>();
    }

    public static void saveBrands(Context context, List<AppBrand> brands) {
        // Each save replaces the whole stored list.
        putString(context, KEY_BRANDS, GsonProvider.get().toJson(brands));
    }

    // Campaign and session start

    public static String getUtmCampaign(Context context) {
        return getString(context, KEY_UTM_CAMPAIGN);
    }

    public static void setUtmCampaign(Context context, String utmCampaign) {
        putString(context, KEY_UTM_CAMPAIGN, utmCampaign);
    }

    public static String getUtmSource(Context context) {
        return getString(context, KEY_UTM_SOURCE);
    }

    public static void setUtmSource(Context context, String utmSource) {
        putString(context, KEY_UTM_SOURCE, utmSource);
    }

    public static String getCoupon(Context context) {
        return getString(context, KEY_COUPON);
    }

    public static void setCoupon(Context context, String coupon) {
        // A null coupon removes the key, like every string setter here.
        putString(context, KEY_COUPON, coupon);
    }

    public static String getExperimentId(Context context) {
        return getString(context, KEY_EXPERIMENT_ID);
    }

    public static void setExperimentId(Context context, String experimentId) {
        putString(context, KEY_EXPERIMENT_ID, experimentId);
    }

    public static boolean getAppsflyerConversionInstalled(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_APPSFLYER_CONVERSION, false);
    }

    public static void setAppsflyerConversionInstalled(Context context, boolean installed) {
        getSharedPreferences(context).edit().putBoolean(KEY_APPSFLYER_CONVERSION, installed).apply();
    }

    public static boolean getFBConversionInstalled(Context context) {
        return getSharedPreferences(context).getBoolean(KEY_FB_CONVERSION, false);
    }

    public static boolean isAppWasOpened(Context context) {
        // false on a fresh install; logout keeps the value.
        return getSharedPreferences(context).getBoolean(KEY_APP_WAS_OPENED, false);
    }

    public static void setAppWasOpened(Context context, boolean opened) {
        getSharedPreferences(context).edit().putBoolean(KEY_APP_WAS_OPENED, opened).apply();
    }

    public static int getDashboardState(Context context) {
        return getSharedPreferences(context).getInt(KEY_DASHBOARD_STATE, 0);
    }

    public static void setDashboardState(Context context, int state) {
        getSharedPreferences(context).edit().putInt(KEY_DASHBOARD_STATE, state).apply();
    }

    // Chat counters

    public static boolean getChatCallOccured(Context context) {
        // false until a chat call has been recorded. Logout keeps this flag, and keeps the launch
        // counter below too.
        return getSharedPreferences(context).getBoolean(KEY_CHAT_CALL_OCCURRED, false);
    }

    public static int getLaunchesCountAfterChat(Context context) {
        return getSharedPreferences(context).getInt(KEY_LAUNCHES_AFTER_CHAT, 0);
    }

    public static void setLaunchesCountAfterChat(Context context, int count) {
        // Stores the count the caller passes in; this class never increments it.
        getSharedPreferences(context).edit().putInt(KEY_LAUNCHES_AFTER_CHAT, count).apply();
    }
}
