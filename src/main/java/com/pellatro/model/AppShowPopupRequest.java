/*
 * Request body with no fields beyond those inherited from Secret.
 */
package com.pellatro.model;

public class AppShowPopupRequest extends Secret {

    public AppShowPopupRequest() {
    }
}
