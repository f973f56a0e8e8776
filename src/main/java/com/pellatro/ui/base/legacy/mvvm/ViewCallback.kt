/*
 * Marker interface with no members; it bounds the screen callback type that a BaseVM stores.
 */
package com.pellatro.ui.base.legacy.mvvm

interface ViewCallback
