/*
 * Marker type for views that presenters attach to; it declares no methods.
 */
package com.pellatro.ui.base.presenter;

public interface MvpView {
}
