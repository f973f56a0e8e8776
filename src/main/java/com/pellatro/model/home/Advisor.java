package com.pellatro.model.home;

public class Advisor {

    public Advisor() {
    }
}
