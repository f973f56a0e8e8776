/*
 * A reply type with no fields, so nothing is read from this answer.
 */
package com.pellatro.model.audio;

public class AudioResponse {

    public AudioResponse() {
    }
}
