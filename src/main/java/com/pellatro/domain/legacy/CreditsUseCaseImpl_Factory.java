/*
 * Produces CreditsUseCaseImpl objects from a RestService and a UseCaseErrorHandler, each taken
 * from a provider. The constructor or create stores the providers. get resolves the service, then
 * the handler, and hands them to newInstance, which builds the use case directly.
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
public final class CreditsUseCaseImpl_Factory implements Factory<CreditsUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public CreditsUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CreditsUseCaseImpl get() {
    // No instance is retained, so each call returns a distinct CreditsUseCaseImpl; a null provider
    // would raise a NullPointerException here.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static CreditsUseCaseImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new CreditsUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  public static CreditsUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new CreditsUseCaseImpl(restService, errorHandler);
  }
}
