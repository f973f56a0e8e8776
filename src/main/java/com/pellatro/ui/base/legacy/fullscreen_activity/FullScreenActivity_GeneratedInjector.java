/*
 * Declares an entry point installed in Hilt's activity component whose single method fills in the
 * dependencies of a FullScreenActivity. Hilt_FullScreenActivity.inject casts the activity's
 * component to this interface and calls that method once.
 */
package com.pellatro.ui.base.legacy.fullscreen_activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullScreenActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FullScreenActivity_GeneratedInjector {
  void injectFullScreenActivity(FullScreenActivity fullScreenActivity);
}
