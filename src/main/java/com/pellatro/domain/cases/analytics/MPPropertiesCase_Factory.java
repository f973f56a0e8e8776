/*
 * Supplies MPPropertiesCase instances to the injector, each wired to a SuperPropertiesHelper taken
 * from a provider. create wraps the provider once, and get runs per request and delegates to
 * newInstance. newInstance can also be called directly when a helper is already at hand.
 */
package com.pellatro.domain.cases.analytics;

import com.pellatro.util.analytics.common.SuperPropertiesHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MPPropertiesCase_Factory implements Factory<MPPropertiesCase> {
  private final Provider<SuperPropertiesHelper> superPropertiesHelperProvider;

  public MPPropertiesCase_Factory(
      Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
    this.superPropertiesHelperProvider = superPropertiesHelperProvider;
  }

  @Override
  public MPPropertiesCase get() {
    // A new MPPropertiesCase is built on every call; whether the helper is shared between cases
    // depends on how its provider is bound.
    return newInstance(superPropertiesHelperProvider.get());
  }

  public static MPPropertiesCase_Factory create(
      Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
    return new MPPropertiesCase_Factory(superPropertiesHelperProvider);
  }

  public static MPPropertiesCase newInstance(SuperPropertiesHelper superPropertiesHelper) {
    return new MPPropertiesCase(superPropertiesHelper);
  }
}
