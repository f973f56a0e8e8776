/*
 * Asks for one article's page by its id. The id is a long here but an int in ArticleCountRequest.
 */
package com.pellatro.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

public class ArticleViewRequest extends Secret {
    @SerializedName("article_id")
    @JsonProperty("article_id")
    private long articleId;

    public ArticleViewRequest(long articleId) {
        this.articleId = articleId;
    }
}
