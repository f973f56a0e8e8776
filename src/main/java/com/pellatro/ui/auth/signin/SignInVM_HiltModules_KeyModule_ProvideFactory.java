/*
 * Supplies the key-set marker for SignInVM as a Factory by delegating to KeyModule.provide, which
 * returns true.
 */
package com.pellatro.ui.auth.signin;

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
public final class SignInVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignInVM_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, since the factory holds no state; the holder class creates it
    // lazily on first use.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignInVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SignInVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignInVM_HiltModules_KeyModule_ProvideFactory();
  }
}
