/*
 * Hilt entry point installed in FragmentComponent and linked by OriginatingElement to
 * CallRandomAdvisorFragment; it holds the single method through which that fragment's members are
 * injected.
 */
package com.pellatro.ui.readings.call_random_advisor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallRandomAdvisorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CallRandomAdvisorFragment_GeneratedInjector {
  /**
   * Hilt_CallRandomAdvisorFragment casts its component to this interface to inject the fragment.
   */
  void injectCallRandomAdvisorFragment(CallRandomAdvisorFragment callRandomAdvisorFragment);
}
