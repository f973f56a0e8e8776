/*
 * Request body with no fields of its own; it sends only what it inherits from Secret.
 */
package com.pellatro.model.history;

import com.pellatro.model.Secret;

public class ProfileDetailsRequest extends Secret {

    public ProfileDetailsRequest() {
    }
}
