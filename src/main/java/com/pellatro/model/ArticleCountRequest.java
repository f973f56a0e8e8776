/*
 * Counts a view of one article by its int id, sent as article_id along with the inherited Secret
 * fields.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class ArticleCountRequest extends Secret {
    @SerializedName("article_id")
    @JsonProperty("article_id")
    private int articleId;

    public ArticleCountRequest(int articleId) {
        this.articleId = articleId;
    }
}
