/*
 * Supplies TopUpLimitUseCaseImpl objects to Dagger by taking a RestService and a
 * UseCaseErrorHandler from their providers and passing both to the constructor. Nothing is cached,
 * so every get() builds a separate use case.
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
public final class TopUpLimitUseCaseImpl_Factory implements Factory<TopUpLimitUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public TopUpLimitUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public TopUpLimitUseCaseImpl get() {
    // Both providers are resolved only here, rest service first, so any provider failure comes out
    // of get() rather than the constructor.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static TopUpLimitUseCaseImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new TopUpLimitUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  // Static, so a caller that already holds both dependencies can build the use case directly.
  public static TopUpLimitUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new TopUpLimitUseCaseImpl(restService, errorHandler);
  }
}
