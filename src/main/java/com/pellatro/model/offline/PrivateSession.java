/*
 * Has no state; only the no-arg constructor is declared.
 */
package com.pellatro.model.offline;

public class PrivateSession {

    public PrivateSession() {
    }
}
