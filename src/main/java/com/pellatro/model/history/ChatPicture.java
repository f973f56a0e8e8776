/*
 * A type with no fields, so nothing is read from it.
 */
package com.pellatro.model.history;

public class ChatPicture {

    public ChatPicture() {
    }
}
