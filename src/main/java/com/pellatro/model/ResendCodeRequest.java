/*
 * A request body with no fields of its own, so it carries only the inherited auth and secret.
 */
package com.pellatro.model;

public class ResendCodeRequest extends Secret {

    public ResendCodeRequest() {
    }
}
