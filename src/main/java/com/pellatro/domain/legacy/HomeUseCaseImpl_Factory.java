/*
 * Supplies HomeUseCaseImpl objects to Dagger by pulling a RestService and a UseCaseErrorHandler
 * from their providers and passing both to the constructor. The factory holds no instance, so
 * every get() creates a new use case.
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
public final class HomeUseCaseImpl_Factory implements Factory<HomeUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public HomeUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public HomeUseCaseImpl get() {
    // Providers are resolved lazily here, rest service first, so their failures come out of get()
    // and not out of the constructor.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static HomeUseCaseImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new HomeUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  // Static, so code with both dependencies at hand can skip the providers.
  public static HomeUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new HomeUseCaseImpl(restService, errorHandler);
  }
}
