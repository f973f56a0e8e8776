/*
 * Supplies RefundBannerUseCaseImpl objects to Dagger by pulling a RestService and a
 * UseCaseErrorHandler from their providers and passing both to the constructor. No instance is
 * stored, so every get() returns a new use case.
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
public final class RefundBannerUseCaseImpl_Factory implements Factory<RefundBannerUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public RefundBannerUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RefundBannerUseCaseImpl get() {
    // The providers are queried only at this point, rest service first, so a failing provider
    // throws from get() and not from the constructor.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static RefundBannerUseCaseImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new RefundBannerUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  // Static, so code already holding both dependencies can build the use case without providers.
  public static RefundBannerUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new RefundBannerUseCaseImpl(restService, errorHandler);
  }
}
