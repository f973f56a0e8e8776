/*
 * Entry point installed in the activity component. Hilt_AdvisorsActivity casts its component to
 * this interface and calls injectAdvisorsActivity to fill the activity's injected members.
 */
package com.pellatro.ui.advisors;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdvisorsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AdvisorsActivity_GeneratedInjector {
  void injectAdvisorsActivity(AdvisorsActivity advisorsActivity);
}
