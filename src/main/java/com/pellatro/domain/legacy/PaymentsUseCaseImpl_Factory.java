/*
 * Supplies PaymentsUseCaseImpl objects to Dagger, drawing a RestService and a UseCaseErrorHandler
 * from their providers and passing both to the constructor. Nothing is cached, so every get()
 * creates a separate use case.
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
public final class PaymentsUseCaseImpl_Factory implements Factory<PaymentsUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public PaymentsUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PaymentsUseCaseImpl get() {
    // Both providers are resolved only at this call, rest service first, so provider failures
    // surface from get() rather than from the constructor.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static PaymentsUseCaseImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new PaymentsUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  // Static, so a caller with both dependencies at hand can bypass the providers.
  public static PaymentsUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new PaymentsUseCaseImpl(restService, errorHandler);
  }
}
