package com.pellatro.ui.readings.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchAdvisorsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchAdvisorsFragment_GeneratedInjector {
  /**
   * Hilt_SearchAdvisorsFragment casts its component to this interface to inject the fragment.
   */
  void injectSearchAdvisorsFragment(SearchAdvisorsFragment searchAdvisorsFragment);
}
