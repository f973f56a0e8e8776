/*
 * Request body with no fields of its own; its content comes from Secret.
 */
package com.pellatro.model.home;

import com.pellatro.model.Secret;

public class HomeRequest extends Secret {

    public HomeRequest() {
    }
}
