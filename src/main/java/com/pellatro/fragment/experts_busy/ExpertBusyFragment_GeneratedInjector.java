/*
 * Hilt entry point installed in the fragment component; calling injectExpertBusyFragment makes
 * that component fill the fragment's @Inject fields.
 */
package com.pellatro.fragment.experts_busy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExpertBusyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExpertBusyFragment_GeneratedInjector {
  void injectExpertBusyFragment(ExpertBusyFragment expertBusyFragment);
}
