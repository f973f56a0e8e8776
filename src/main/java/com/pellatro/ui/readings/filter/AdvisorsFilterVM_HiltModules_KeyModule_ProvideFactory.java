/*
 * Supplies the key-set entry for AdvisorsFilterVM as a Dagger Factory. get() and provide() both
 * delegate to KeyModule.provide(), and create() hands out one shared instance held in
 * InstanceHolder.
 */
package com.pellatro.ui.readings.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AdvisorsFilterVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same instance on every call; the factory holds no state, so sharing it is
   * harmless.
   */
  public static AdvisorsFilterVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdvisorsFilterVM_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the shared instance until create() first reads it, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final AdvisorsFilterVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvisorsFilterVM_HiltModules_KeyModule_ProvideFactory();
  }
}
