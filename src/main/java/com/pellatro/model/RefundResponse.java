package com.pellatro.model;

/**
 * The refund banner reply; it carries status and the error fields at its top level, and the id
 * and image of the article about the refund ("0" or none when there is no refund).
 */
public class RefundResponse extends BaseResponse<EmptyResponse> {

    private String id;
    private String image;

    public RefundResponse() {
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
