/*
 * Carries a user's question together with profile details such as name, birthday, location,
 * timezone and brand, filled by Gson from the JSON keys named in each @SerializedName. Every
 * getter returns its stored value unchanged except getBrand, which converts the stored brand
 * string into an AppBrand constant. Numeric fields missing from the JSON stay at 0 and string
 * fields stay null.
 */
package com.pellatro.socket.model.questions;

import com.google.gson.annotations.SerializedName;
import com.pellatro.socket.model.AppBrand;

import java.io.Serializable;

public class BaseUserQuestion implements Serializable {
    @SerializedName("available_question")
    private int availableQuestion;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("birthday")
    private int birthday;
    @SerializedName("birthday_date")
    private String birthdayDate;
    @SerializedName("birthday_time")
    private String birthdayTime;
    /**
     * Kept as the raw string from the JSON. getBrand resolves it again on every call rather than
     * caching the result.
     */
    @SerializedName("brand")
    private String brand;
    @SerializedName("brand_name")
    private String brandName;
    @SerializedName("city")
    private String city;
    @SerializedName("chat_id")
    private int chatId;
    @SerializedName("country")
    private String country;
    @SerializedName("date_create")
    private int dateCreate;
    @SerializedName("expire_at")
    private long expireAt;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("id")
    private int id;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("text")
    private String text;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("user_id")
    private long userId;

    public int getAvailableQuestion() {
        return availableQuestion;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBirthday() {
        return birthday;
    }

    public String getBirthdayDate() {
        return birthdayDate;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    /**
     * Scans AppBrand.values() in declaration order and returns the first constant whose getName()
     * equals the stored string. It returns null when none matches, so callers must handle an
     * unknown brand. Each call costs one pass over the constants.
     */
    public AppBrand getBrand() {
        for (AppBrand _brand : AppBrand.values()) {
            if (_brand.getName().equals(brand)) {
                return _brand;
            }
        }

        return null;
    }

    public String getBrandName() {
        return brandName;
    }

    public int getChatId() {
        return chatId;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public int getDateCreate() {
        return dateCreate;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getText() {
        return text;
    }

    public String getTimezone() {
        return timezone;
    }

    public long getUserId() {
        return userId;
    }
}
