package com.pellatro.util;

import android.text.TextUtils;

import com.pellatro.model.LanguageModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Language codes to the language's own name and the drawable name of the flag shown for it,
 * e.g. "es" → ("Español", "flag_es"), "pt" → ("Português", "flag_br").
 */
public final class LanguageToCountryUtils {

    /** Language code → country code of its flag. */
    private static final Map<String, String> FLAG_COUNTRIES = new HashMap<>();

    static {
        FLAG_COUNTRIES.put("en", "us");
        FLAG_COUNTRIES.put("es", "es");
        FLAG_COUNTRIES.put("pt", "br");
        FLAG_COUNTRIES.put("fr", "fr");
        FLAG_COUNTRIES.put("de", "de");
        FLAG_COUNTRIES.put("it", "it");
        FLAG_COUNTRIES.put("nl", "nl");
        FLAG_COUNTRIES.put("pl", "pl");
        FLAG_COUNTRIES.put("ru", "ru");
        FLAG_COUNTRIES.put("uk", "ua");
        FLAG_COUNTRIES.put("tr", "tr");
        FLAG_COUNTRIES.put("el", "gr");
        FLAG_COUNTRIES.put("sv", "se");
        FLAG_COUNTRIES.put("he", "il");
        FLAG_COUNTRIES.put("ar", "sa");
        FLAG_COUNTRIES.put("hi", "in");
        FLAG_COUNTRIES.put("zh", "cn");
        FLAG_COUNTRIES.put("ja", "jp");
        FLAG_COUNTRIES.put("ko", "kr");
    }

    private LanguageToCountryUtils() {
    }

    /**
     * null for an empty or unknown code. A code with a region ("pt_BR", "pt-BR") counts by its
     * language.
     */
    public static LanguageModel getLanguageModel(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            return null;
        }
        String language = languageCode.split("[-_]")[0].toLowerCase(Locale.ROOT);
        String country = FLAG_COUNTRIES.get(language);
        if (country == null) {
            return null;
        }
        Locale locale = new Locale(language);
        String name = locale.getDisplayLanguage(locale);
        if (!name.isEmpty()) {
            name = name.substring(0, 1).toUpperCase(locale) + name.substring(1);
        }
        return new LanguageModel(name, "flag_" + country);
    }
}
