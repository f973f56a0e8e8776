/*
 * Holds a video's preview and url as mapped from JSON; both have getters and no setters.
 */
package com.pellatro.socket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable {

    @SerializedName("preview")
    private String preview;

    @SerializedName("url")
    private String url;

    public String getPreview() {
        return preview;
    }

    public String getUrl() {
        return url;
    }
}
