/*
 * A response type that declares no fields and only a no-argument constructor.
 */
package com.pellatro.model;

public class FreeReadingTextResponse {

    public FreeReadingTextResponse() {
    }
}
