/*
 * Supplies FilterSortByUseCaseImpl objects to Dagger, taking a RestService and a
 * UseCaseErrorHandler from their providers and passing both to the constructor. Nothing is cached,
 * so every get() yields a separate use case.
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
public final class FilterSortByUseCaseImpl_Factory implements Factory<FilterSortByUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public FilterSortByUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FilterSortByUseCaseImpl get() {
    // The providers are queried only when get() runs, rest service first, so a provider failure
    // appears here rather than when the factory is built.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static FilterSortByUseCaseImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new FilterSortByUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  // Static, so a caller holding both dependencies can create the use case with no providers
  // involved.
  public static FilterSortByUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new FilterSortByUseCaseImpl(restService, errorHandler);
  }
}
