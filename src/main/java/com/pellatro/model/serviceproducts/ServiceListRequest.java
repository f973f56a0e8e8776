/*
 * Request body adding no fields to those inherited from Secret.
 */
package com.pellatro.model.serviceproducts;

import com.pellatro.model.Secret;

public class ServiceListRequest extends Secret {

    public ServiceListRequest() {
    }
}
