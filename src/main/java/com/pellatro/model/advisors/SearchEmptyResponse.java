package com.pellatro.model.advisors;

public class SearchEmptyResponse {

    public SearchEmptyResponse() {
    }
}
