/*
 * Request body with no own fields, relying entirely on Secret's inherited members.
 */
package com.pellatro.model.serviceproducts;

import com.pellatro.model.Secret;

public class ServiceViewRequest extends Secret {

    public ServiceViewRequest() {
    }
}
