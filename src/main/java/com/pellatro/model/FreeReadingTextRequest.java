/*
 * A request body that declares nothing beyond what it inherits from Secret.
 */
package com.pellatro.model;

public class FreeReadingTextRequest extends Secret {

    public FreeReadingTextRequest() {
    }
}
