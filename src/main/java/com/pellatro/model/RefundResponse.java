package com.pellatro.model;

/**
 * The refund banner reply; it carries status and the error fields at its top level.
 */
public class RefundResponse extends BaseResponse<EmptyResponse> {

    public RefundResponse() {
    }
}
