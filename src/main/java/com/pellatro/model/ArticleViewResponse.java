package com.pellatro.model;

public class ArticleViewResponse {

    public ArticleViewResponse() {
    }
}
