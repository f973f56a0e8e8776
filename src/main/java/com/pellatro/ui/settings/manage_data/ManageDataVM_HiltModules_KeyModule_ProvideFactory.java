/*
 * Supplies KeyModule's key-set entry to Dagger. get() and the static provide() both forward to
 * ManageDataVM_HiltModules.KeyModule.provide(). create() hands back a single shared instance,
 * because the factory carries no state.
 */
package com.pellatro.ui.settings.manage_data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ManageDataVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageDataVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageDataVM_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the instance is built the first time create() reads it, and class initialization
   * keeps it unique.
   */
  private static final class InstanceHolder {
    private static final ManageDataVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageDataVM_HiltModules_KeyModule_ProvideFactory();
  }
}
