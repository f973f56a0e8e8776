/*
 * A serializable pair of a code and an English name whose identity rests on the code alone.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

/**
 * A language the app or an advisor profile can use. Two entries are equal when their codes are.
 */
public class LocaleResponse implements Serializable {
    @SerializedName("code")
    @JsonProperty("code")
    private String code;
    /**
     * Ignored by equals and hashCode, so two entries with the same code but different names match.
     */
    @SerializedName("name_en")
    @JsonProperty("name_en")
    private String nameEn;

    public LocaleResponse() {
    }

    public LocaleResponse(String code, String nameEn) {
        this.code = code;
        this.nameEn = nameEn;
    }

    public String getCode() {
        return code;
    }

    public String getNameEn() {
        return nameEn;
    }

    /**
     * Compares classes exactly, so a subclass instance never equals a LocaleResponse, and two null
     * codes count as equal through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(code, ((LocaleResponse) o).code);
    }

    /**
     * Hashes the code alone to agree with equals; a null code hashes to 0.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }
}
