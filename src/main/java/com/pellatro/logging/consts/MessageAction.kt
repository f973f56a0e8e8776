/*
 * Direction tags for logged socket messages: received or sent.
 */
package com.pellatro.logging.consts

object MessageAction {
    const val RECEIVED = "RECEIVED"
    const val SENT = "SENT"
}
