/*
 * Request body with a save flag and a list of int ids, sent under specializes_id rather than the
 * single specialize_id of MainSpecializeRequest.
 */
package com.pellatro.model.profile;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.pellatro.model.Secret;
import java.util.List;

public class SpecializingRequest extends Secret {
    @SerializedName("save")
    @JsonProperty("save")
    private boolean save;
    @SerializedName("specializes_id")
    @JsonProperty("specializes_id")
    private List<Integer> specializesId;

    public SpecializingRequest() {
    }

    /**
     * The list is kept by reference, so later changes by the caller show up in what is serialized.
     */
    public SpecializingRequest(boolean save, List<Integer> specializesId) {
        this.save = save;
        this.specializesId = specializesId;
    }
}
