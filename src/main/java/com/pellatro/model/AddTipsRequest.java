/*
 * A tip of the given amount for one employee, sent with the inherited Secret fields. It has only
 * this constructor, with no no-argument form.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class AddTipsRequest extends Secret {
    @SerializedName("amount")
    @JsonProperty("amount")
    private float amount;
    @SerializedName("employee_id")
    @JsonProperty("employee_id")
    private long employeeId;

    public AddTipsRequest(float amount, long employeeId) {
        this.amount = amount;
        this.employeeId = employeeId;
    }
}
