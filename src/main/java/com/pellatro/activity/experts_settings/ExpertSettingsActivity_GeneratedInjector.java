/*
 * Declares the entry point, installed in the activity component, through which Hilt injects an
 * ExpertSettingsActivity's members, including its analyticsV2 field.
 */
package com.pellatro.activity.experts_settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExpertSettingsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ExpertSettingsActivity_GeneratedInjector {
  void injectExpertSettingsActivity(ExpertSettingsActivity expertSettingsActivity);
}
