package com.pellatro.model;

public class CodeRequest extends Secret {

    public CodeRequest() {
    }
}
