/*
 * Hilt entry point installed in FragmentComponent and linked by OriginatingElement to
 * FavoriteAdvisorsFragment; it holds the single method through which that fragment's members are
 * injected.
 */
package com.pellatro.ui.readings.favorites;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteAdvisorsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoriteAdvisorsFragment_GeneratedInjector {
  /**
   * Hilt_FavoriteAdvisorsFragment casts its component to this interface to inject the fragment.
   */
  void injectFavoriteAdvisorsFragment(FavoriteAdvisorsFragment favoriteAdvisorsFragment);
}
