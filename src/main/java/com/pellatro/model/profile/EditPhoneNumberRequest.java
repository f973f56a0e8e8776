/*
 * Request body that splits a phone number into an int code and a long number.
 */
package com.pellatro.model.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

public class EditPhoneNumberRequest extends Secret {
    @SerializedName("phone_code")
    @JsonProperty("phone_code")
    private int phoneCode;
    /**
     * A long is needed because a ten-digit number can exceed int's 2147483647. As a number, it
     * cannot keep leading zeros.
     */
    @SerializedName("phone_number")
    @JsonProperty("phone_number")
    private long phoneNumber;

    /**
     * This form leaves both fields at 0.
     */
    public EditPhoneNumberRequest() {
    }

    public EditPhoneNumberRequest(int phoneCode, long phoneNumber) {
        this.phoneCode = phoneCode;
        this.phoneNumber = phoneNumber;
    }
}
