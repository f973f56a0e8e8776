package com.pellatro.model;

/**
 * The auto-login body: only the session's auth and secret.
 */
public class AutoLoginRequest extends Secret {

    public AutoLoginRequest() {
    }
}
