/*
 * Declares the Hilt entry point, installed in the activity component, whose one method fills
 * ProgressDialogActivity's @Inject fields, such as its RestService, from that component's
 * bindings.
 */
package com.pellatro.ui.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProgressDialogActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProgressDialogActivity_GeneratedInjector {
  void injectProgressDialogActivity(ProgressDialogActivity progressDialogActivity);
}
