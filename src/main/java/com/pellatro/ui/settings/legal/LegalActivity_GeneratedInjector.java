/*
 * Hilt entry point, installed in the activity component, whose single method injects a
 * LegalActivity instance with its dependencies.
 */
package com.pellatro.ui.settings.legal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LegalActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LegalActivity_GeneratedInjector {
  void injectLegalActivity(LegalActivity legalActivity);
}
