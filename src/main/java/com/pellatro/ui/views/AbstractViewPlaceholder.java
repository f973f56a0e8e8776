/*
 * Empty abstract class with no fields or methods, so it adds no state or behavior.
 */
package com.pellatro.ui.views;

public abstract class AbstractViewPlaceholder {
}
