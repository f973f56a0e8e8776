/*
 * Supplies FavoriteUseCaseImpl objects to Dagger by taking a RestService and a UseCaseErrorHandler
 * from their providers and handing both to the constructor. The factory keeps no instance, so each
 * get() returns a new use case.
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
public final class FavoriteUseCaseImpl_Factory implements Factory<FavoriteUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public FavoriteUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FavoriteUseCaseImpl get() {
    // The providers are queried here and not when the factory is made, rest service first, so
    // their failures surface from get().
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static FavoriteUseCaseImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new FavoriteUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  // Static, so a caller that already holds both dependencies can skip the providers entirely.
  public static FavoriteUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new FavoriteUseCaseImpl(restService, errorHandler);
  }
}
