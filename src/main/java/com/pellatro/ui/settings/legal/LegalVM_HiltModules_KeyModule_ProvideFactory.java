/*
 * Supplies KeyModule's key-set entry to Dagger. get() and the static provide() both delegate to
 * LegalVM_HiltModules.KeyModule.provide(). create() returns one shared instance, since the factory
 * holds no state.
 */
package com.pellatro.ui.settings.legal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LegalVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegalVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LegalVM_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the instance is built when create() first touches this class, and class
   * initialization keeps it single.
   */
  private static final class InstanceHolder {
    private static final LegalVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalVM_HiltModules_KeyModule_ProvideFactory();
  }
}
