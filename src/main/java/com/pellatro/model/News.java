package com.pellatro.model;

public class News {

    public News() {
    }
}
