package com.pellatro.model;

public class AddReviewRequest extends Secret {

    public AddReviewRequest() {
    }
}
