/*
 * A reply type with no fields, so nothing can be read from it.
 */
package com.pellatro.model;

public class UploadAdvisorAvatarResponse {

    public UploadAdvisorAvatarResponse() {
    }
}
