package com.pellatro.model.home;

public class HomeResponse {

    public HomeResponse() {
    }
}
