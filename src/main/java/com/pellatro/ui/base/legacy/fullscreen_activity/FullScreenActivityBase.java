/*
 * Declares an empty abstract type with no members or behavior of its own.
 */
package com.pellatro.ui.base.legacy.fullscreen_activity;

public abstract class FullScreenActivityBase {
}
