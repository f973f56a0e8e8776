package com.pellatro.model;

/**
 * The reply to a phone verification code: the status and error fields only.
 */
public class VerifyResponse extends BaseResponse<EmptyResponse> {

    public VerifyResponse() {
    }
}
