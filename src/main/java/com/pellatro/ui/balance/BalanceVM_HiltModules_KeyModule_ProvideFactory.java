/*
 * Exposes the boolean marker from BalanceVM_HiltModules.KeyModule as a Factory. get and the static
 * provide both delegate to KeyModule.provide, which returns true. create returns a single shared
 * instance.
 */
package com.pellatro.ui.balance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BalanceVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BalanceVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BalanceVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is loaded the first time create touches it, so the single instance is built
     * lazily without explicit locking.
     */
    private static final BalanceVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new BalanceVM_HiltModules_KeyModule_ProvideFactory();
  }
}
