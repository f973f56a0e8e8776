/*
 * Exposes the key-set marker for SignUpVM as a Factory that simply forwards to KeyModule.provide,
 * which returns true.
 */
package com.pellatro.ui.auth.signup;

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
public final class SignUpVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SignUpVM_HiltModules_KeyModule_ProvideFactory create() {
    // Hands back one shared instance, because the factory holds no state; the holder class builds
    // it lazily on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SignUpVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SignUpVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignUpVM_HiltModules_KeyModule_ProvideFactory();
  }
}
