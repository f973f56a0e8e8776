/*
 * Exposes KeyModule.provide as a Factory<Boolean> under the HiltViewModelMap.KeySet qualifier. The
 * factory holds no state, so create hands out one shared instance, and get boxes the constant
 * returned by the module method.
 */
package com.pellatro.ui.readings.favorites;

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
public final class FavoriteAdvisorsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FavoriteAdvisorsVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FavoriteAdvisorsVM_HiltModules.KeyModule.provide();
  }

  // The holder class delays building the shared instance until create is first called, and JVM
  // class initialization builds it exactly once.
  private static final class InstanceHolder {
    private static final FavoriteAdvisorsVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new FavoriteAdvisorsVM_HiltModules_KeyModule_ProvideFactory();
  }
}
