/*
 * Settings parsed from one JSON object. As a BaseResponse<EmptyResponse> subclass it inherits that
 * base's fields and adds seven sections beside them. Several sections are static nested classes
 * and the rest are separate types. Each getter returns what was parsed, or null for any section
 * the server left out.
 */
package com.pellatro.model.settings;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.EmptyResponse;
import com.pellatro.model.PhoneEntity;
import com.pellatro.model.Update;

/**
 * The app settings; the body is not wrapped, so status and the error fields sit beside them.
 */
public class SettingsResponse extends BaseResponse<EmptyResponse> {
    @SerializedName("auth")
    @JsonProperty("auth")
    private AuthSettings auth;
    @SerializedName("phone")
    @JsonProperty("phone")
    private PhoneEntity phone;
    @SerializedName("update")
    @JsonProperty("update")
    private Update update;
    @SerializedName("captcha")
    @JsonProperty("captcha")
    private Captcha captcha;
    /**
     * Boxed Long, so an absent current_time stays null instead of 0; callers must check before
     * unboxing.
     */
    @SerializedName("current_time")
    @JsonProperty("current_time")
    private Long currentTime;
    @SerializedName("customer_support")
    @JsonProperty("customer_support")
    private CustomerSupport customerSupport;
    @SerializedName("logger")
    @JsonProperty("logger")
    private Logger logger;

    public SettingsResponse() {
    }

    public AuthSettings getAuth() {
        return auth;
    }

    public PhoneEntity getPhone() {
        return phone;
    }

    public Update getUpdate() {
        return update;
    }

    public Captcha getCaptcha() {
        return captcha;
    }

    public Long getCurrentTime() {
        return currentTime;
    }

    public CustomerSupport getCustomerSupport() {
        return customerSupport;
    }

    public Logger getLogger() {
        return logger;
    }

    /**
     * Static, so it can be created without an enclosing SettingsResponse, which Jackson needs for
     * deserialization. Captcha only wraps ScoreBased, so the key is reached through
     * getCaptcha().getScoreBased().getKey(), and each step can be null.
     */
    public static class Captcha {
        @SerializedName("score_based")
        @JsonProperty("score_based")
        private ScoreBased scoreBased;

        public ScoreBased getScoreBased() {
            return scoreBased;
        }
    }

    public static class ScoreBased {
        @SerializedName("key")
        @JsonProperty("key")
        private String key;

        public String getKey() {
            return key;
        }
    }

    /**
     * help_url is kept as a plain string; nothing here checks that it is a valid URL.
     */
    public static class CustomerSupport {
        @SerializedName("help_url")
        @JsonProperty("help_url")
        private String helpUrl;

        public String getHelpUrl() {
            return helpUrl;
        }
    }

    /**
     * Logger here resolves to this nested type, not a logging class, and it carries only a token
     * string.
     */
    public static class Logger {
        @SerializedName("token")
        @JsonProperty("token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
