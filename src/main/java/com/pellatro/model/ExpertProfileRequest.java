package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class ExpertProfileRequest extends Secret {
    @SerializedName("expert_id")
    @JsonProperty("expert_id")
    private long advisorId;

    public ExpertProfileRequest(long advisorId) {
        this.advisorId = advisorId;
    }
}
