/*
 * Article-list body, adding no fields beyond those inherited from Secret.
 */
package com.pellatro.model;

public class ArticleListRequest extends Secret {

    public ArticleListRequest() {
    }
}
