/*
 * Request body with no fields of its own; its content comes from Secret.
 */
package com.pellatro.model.serviceproducts;

import com.pellatro.model.Secret;

public class ServiceAddRequest extends Secret {

    public ServiceAddRequest() {
    }
}
