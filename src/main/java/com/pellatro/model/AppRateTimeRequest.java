/*
 * Request body that sends only the fields it inherits from Secret.
 */
package com.pellatro.model;

public class AppRateTimeRequest extends Secret {

    public AppRateTimeRequest() {
    }
}
