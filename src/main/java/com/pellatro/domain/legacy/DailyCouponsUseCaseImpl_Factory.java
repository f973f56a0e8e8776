/*
 * Supplies DailyCouponsUseCaseImpl objects to Dagger by pulling a RestService and a
 * UseCaseErrorHandler from their providers and passing both to the constructor. Nothing is cached
 * here, so every get() builds a fresh use case.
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
public final class DailyCouponsUseCaseImpl_Factory implements Factory<DailyCouponsUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public DailyCouponsUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DailyCouponsUseCaseImpl get() {
    // The providers are queried only at this point, rest service first, so a failing provider
    // throws from get() and not from the factory's constructor.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static DailyCouponsUseCaseImpl_Factory create(
      Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new DailyCouponsUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  // Static, so code that already holds both dependencies can build the use case without any
  // providers.
  public static DailyCouponsUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new DailyCouponsUseCaseImpl(restService, errorHandler);
  }
}
