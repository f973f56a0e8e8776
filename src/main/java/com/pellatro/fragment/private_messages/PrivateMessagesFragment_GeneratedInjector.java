/*
 * Entry point installed in the fragment component; its one method lets that component inject
 * PrivateMessagesFragment's @Inject fields, here the mandatory sign-up helper.
 */
package com.pellatro.fragment.private_messages;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PrivateMessagesFragment.class
)
@GeneratedEntryPoint
public interface PrivateMessagesFragment_GeneratedInjector {
  /**
   * Injects the dependencies of the annotated fragment.
   */
  void injectPrivateMessagesFragment(PrivateMessagesFragment privateMessagesFragment);
}
