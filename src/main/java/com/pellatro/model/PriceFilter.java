/*
 * A read-only price range for the filter, holding from, to, chat_avg and call_avg values, all kept
 * as strings. It implements Serializable, so Java serialization can write it whole, since every
 * field is a String and String is serializable too.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PriceFilter implements Serializable {
    @SerializedName("from")
    @JsonProperty("from")
    private String from;
    @SerializedName("to")
    @JsonProperty("to")
    private String to;
    @SerializedName("chat_avg")
    @JsonProperty("chat_avg")
    private String chatAvg;
    @SerializedName("call_avg")
    @JsonProperty("call_avg")
    private String callAvg;

    public PriceFilter() {
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getChatAvg() {
        return chatAvg;
    }

    public String getCallAvg() {
        return callAvg;
    }
}
