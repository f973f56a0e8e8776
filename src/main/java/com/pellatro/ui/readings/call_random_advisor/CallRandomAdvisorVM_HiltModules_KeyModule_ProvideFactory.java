/*
 * Supplies KeyModule's key-set flag to Dagger as a Factory<Boolean>. Both get and the static
 * provide return KeyModule.provide(), and create always hands out the same shared instance.
 */
package com.pellatro.ui.readings.call_random_advisor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallRandomAdvisorVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CallRandomAdvisorVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CallRandomAdvisorVM_HiltModules.KeyModule.provide();
  }

  // The JVM builds INSTANCE once, on first use of create, through class initialisation and without
  // an explicit lock.
  private static final class InstanceHolder {
    private static final CallRandomAdvisorVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallRandomAdvisorVM_HiltModules_KeyModule_ProvideFactory();
  }
}
