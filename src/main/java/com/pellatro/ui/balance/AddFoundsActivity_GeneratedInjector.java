/*
 * Entry point in the activity component whose one method fills AddFoundsActivity's injected
 * members when its Hilt base class injects it.
 */
package com.pellatro.ui.balance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddFoundsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddFoundsActivity_GeneratedInjector {
  void injectAddFoundsActivity(AddFoundsActivity addFoundsActivity);
}
