/*
 * Supplies MethodsUseCaseImpl objects to Dagger by taking a RestService and a UseCaseErrorHandler
 * from their providers and passing both to the constructor. No instance is stored, so each get()
 * returns a fresh use case.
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
public final class MethodsUseCaseImpl_Factory implements Factory<MethodsUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public MethodsUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MethodsUseCaseImpl get() {
    // The providers are queried only here, rest service first, so any provider failure is raised
    // from get() and not at construction.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static MethodsUseCaseImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new MethodsUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  // Static, so code already holding both dependencies can build the use case directly.
  public static MethodsUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new MethodsUseCaseImpl(restService, errorHandler);
  }
}
