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

    public StartSessionRequest(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }
}
