/*
 * Request body adding nothing to the fields inherited from Secret.
 */
package com.pellatro.model;

public class AppRateSelectedRequest extends Secret {

    public AppRateSelectedRequest() {
    }
}
