package com.pellatro.model;

/**
 * The login reply carries the same session as auto-login, so it is handled as one.
 */
public class SignInResponse extends AutoLoginResponse {

    public SignInResponse() {
    }
}
