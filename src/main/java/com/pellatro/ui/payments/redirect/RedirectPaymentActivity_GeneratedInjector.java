/*
 * Entry point installed in the activity component: the base activity casts its component to this
 * interface and calls injectRedirectPaymentActivity to fill the activity's @Inject members.
 */
package com.pellatro.ui.payments.redirect;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RedirectPaymentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RedirectPaymentActivity_GeneratedInjector {
  void injectRedirectPaymentActivity(RedirectPaymentActivity redirectPaymentActivity);
}
