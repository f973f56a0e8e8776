package com.pellatro.model;

/**
 * The reply to a new phone number: the status and error fields only.
 */
public class EditPhoneResponse extends BaseResponse<EmptyResponse> {

    public EditPhoneResponse() {
    }
}
