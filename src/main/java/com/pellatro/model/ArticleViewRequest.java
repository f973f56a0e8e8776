package com.pellatro.model;

public class ArticleViewRequest extends Secret {

    public ArticleViewRequest() {
    }
}
