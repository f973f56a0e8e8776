package com.pellatro.ui.readings.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdvisorsFilterFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdvisorsFilterFragment_GeneratedInjector {
  /**
   * Hilt_AdvisorsFilterFragment casts its component to this interface to inject the fragment.
   */
  void injectAdvisorsFilterFragment(AdvisorsFilterFragment advisorsFilterFragment);
}
