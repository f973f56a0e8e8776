/*
 * Wraps a Runnable action, kept private with no members exposing it.
 */
package com.pellatro.ui.base.legacy.customer

class UnauthorizedRequest(private val action: Runnable)
