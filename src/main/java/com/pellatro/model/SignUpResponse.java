package com.pellatro.model;

/**
 * The sign-up reply opens the new account's session, the same as a login.
 */
public class SignUpResponse extends AutoLoginResponse {

    public SignUpResponse() {
    }
}
