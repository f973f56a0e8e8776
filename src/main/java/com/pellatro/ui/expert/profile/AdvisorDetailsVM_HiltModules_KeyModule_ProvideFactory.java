/*
 * Wraps KeyModule.provide as a Factory returning its boolean; having no dependencies, it keeps one
 * shared instance, which create returns on every call.
 */
package com.pellatro.ui.expert.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvisorDetailsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AdvisorDetailsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdvisorDetailsVM_HiltModules.KeyModule.provide();
  }

  // The nested holder class defers creating INSTANCE until create first touches it, and class
  // initialization rules make that single creation thread-safe.
  private static final class InstanceHolder {
    private static final AdvisorDetailsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvisorDetailsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
