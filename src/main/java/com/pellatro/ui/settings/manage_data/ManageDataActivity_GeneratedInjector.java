/*
 * Hilt entry point, installed in the activity component, whose single method injects a
 * ManageDataActivity instance with its dependencies.
 */
package com.pellatro.ui.settings.manage_data;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManageDataActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ManageDataActivity_GeneratedInjector {
  void injectManageDataActivity(ManageDataActivity manageDataActivity);
}
