package com.pellatro.ui.expert.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdvisorDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AdvisorDetailsActivity_GeneratedInjector {
  /**
   * Hilt_AdvisorDetailsActivity casts its component to this interface to inject the activity.
   */
  void injectAdvisorDetailsActivity(AdvisorDetailsActivity advisorDetailsActivity);
}
