/*
 * Hilt entry point installed in the activity component; the component implements it so that
 * injectLanguagesActivity can fill LanguagesActivity's @Inject fields.
 */
package com.pellatro.activity.languages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LanguagesActivity.class
)
public interface LanguagesActivity_GeneratedInjector {
  void injectLanguagesActivity(LanguagesActivity languagesActivity);
}
