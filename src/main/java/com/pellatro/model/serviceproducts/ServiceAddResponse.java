/*
 * Declares no fields, so parsing into it keeps nothing from the body.
 */
package com.pellatro.model.serviceproducts;

public class ServiceAddResponse {

    public ServiceAddResponse() {
    }
}
