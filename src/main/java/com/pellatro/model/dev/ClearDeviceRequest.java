/*
 * A request body with no fields of its own, so it carries only the inherited auth and secret.
 */
package com.pellatro.model.dev;

import com.pellatro.model.Secret;

public class ClearDeviceRequest extends Secret {

    public ClearDeviceRequest() {
    }
}
