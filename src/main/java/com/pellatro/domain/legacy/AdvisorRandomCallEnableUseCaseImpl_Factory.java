/*
 * Produces AdvisorRandomCallEnableUseCaseImpl objects that need only a RestService, taken from a
 * provider when get runs. The injector builds the factory with create and calls get per injection.
 * newInstance constructs the use case from a service already in hand.
 */
package com.pellatro.domain.legacy;

import com.pellatro.data.network.retrofit.RestService;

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
public final class AdvisorRandomCallEnableUseCaseImpl_Factory implements Factory<AdvisorRandomCallEnableUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  public AdvisorRandomCallEnableUseCaseImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public AdvisorRandomCallEnableUseCaseImpl get() {
    // No UseCaseErrorHandler is passed, so the use case is built from the service alone, and each
    // call builds a new one.
    return newInstance(restServiceProvider.get());
  }

  public static AdvisorRandomCallEnableUseCaseImpl_Factory create(
      Provider<RestService> restServiceProvider) {
    return new AdvisorRandomCallEnableUseCaseImpl_Factory(restServiceProvider);
  }

  public static AdvisorRandomCallEnableUseCaseImpl newInstance(RestService restService) {
    return new AdvisorRandomCallEnableUseCaseImpl(restService);
  }
}
