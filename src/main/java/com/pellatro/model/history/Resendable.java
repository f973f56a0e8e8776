package com.pellatro.model.history;

/**
 * A message that can be sent again; the mid identifies the attempt.
 */
public interface Resendable {
    String getMid();
}
