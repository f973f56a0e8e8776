/*
 * Request body with no own fields; everything sent is inherited from Secret.
 */
package com.pellatro.model.serviceproducts;

import com.pellatro.model.Secret;

public class ServiceDeleteRequest extends Secret {

    public ServiceDeleteRequest() {
    }
}
