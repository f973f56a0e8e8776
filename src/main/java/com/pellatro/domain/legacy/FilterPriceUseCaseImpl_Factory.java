/*
 * Supplies FilterPriceUseCaseImpl objects to Dagger, drawing a RestService and a
 * UseCaseErrorHandler from their providers and passing both to the constructor. No instance is
 * kept, so every get() builds a new use case.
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
public final class FilterPriceUseCaseImpl_Factory implements Factory<FilterPriceUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public FilterPriceUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FilterPriceUseCaseImpl get() {
    // Both providers are resolved only now, the rest service first, so any error in a provider is
    // raised from get() and not at construction.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static FilterPriceUseCaseImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new FilterPriceUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  // Static, so code already holding both dependencies can build the use case without providers.
  public static FilterPriceUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new FilterPriceUseCaseImpl(restService, errorHandler);
  }
}
