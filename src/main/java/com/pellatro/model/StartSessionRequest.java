/*
 * A session-event body whose type is fixed at construction. Campaign, source, coupon and
 * experiment values are optional and are set afterwards through setters. Each optional field stays
 * null until its setter is called, and the setters can run in any order before the body is
 * serialized. Auth is read from storage when the object is built.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class StartSessionRequest extends Secret {
    @SerializedName("type")
    @JsonProperty("type")
    private String type;
    @SerializedName("utm_campaign")
    @JsonProperty("utm_campaign")
    private String utmCampaign;
    @SerializedName("utm_source")
    @JsonProperty("utm_source")
    private String utmSource;
    @SerializedName("coupon")
    @JsonProperty("coupon")
    private String coupon;
    @SerializedName("experiment_id")
    @JsonProperty("experiment_id")
    private String experimentId;

    /**
     * Type is the only value required up front, and no setter exists to change it later.
     */
    public StartSessionRequest(String type) {
        this.type = type;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }
}
