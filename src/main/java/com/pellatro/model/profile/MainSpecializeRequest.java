/*
 * Request body with a save flag and one int, specializeId.
 */
package com.pellatro.model.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;

public class MainSpecializeRequest extends Secret {
    @SerializedName("save")
    @JsonProperty("save")
    private boolean save;
    @SerializedName("specialize_id")
    @JsonProperty("specialize_id")
    private int specializeId;

    /**
     * This form leaves save false and specializeId 0.
     */
    public MainSpecializeRequest() {
    }

    /**
     * Both values are fixed here; there are no setters.
     */
    public MainSpecializeRequest(boolean save, int specializeId) {
        this.save = save;
        this.specializeId = specializeId;
    }
}
