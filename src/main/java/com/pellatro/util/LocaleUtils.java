package com.pellatro.util;

import android.content.Context;

import com.pellatro.model.LocaleResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The app language: the one the user picked (SharedPreferenceHelper), else the device language
 * if the app has it, else English.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    public static String getLanguage(Context context) {
        String language = SharedPreferenceHelper.getLanguage(context);
        if (language != null && !language.isEmpty()) {
            return language;
        }
        String deviceLanguage = Locale.getDefault().getLanguage();
        for (Locales locale : Locales.values()) {
            if (locale.getLocale().equals(deviceLanguage)) {
                return deviceLanguage;
            }
        }
        return Locales.EN.getLocale();
    }

    /**
     * The app language's name in that language, e.g. "español".
     */
    public static String getDisplayLanguage(Context context) {
        Locale locale = new Locale(getLanguage(context));
        return locale.getDisplayLanguage(locale);
    }

    /**
     * One entry per language of Locales: its code and its English name.
     */
    public static List<LocaleResponse> getSupportedLocalesList() {
        List<LocaleResponse> list = new ArrayList<>();
        for (Locales supported : Locales.values()) {
            list.add(new LocaleResponse(supported.getLocale(),
                    new Locale(supported.getLocale()).getDisplayLanguage(Locale.ENGLISH)));
        }
        return list;
    }
}
