/*
 * Supplies AdvisorDetailsUseCaseImpl objects built from three dependencies: an AdvisorsRepo, a
 * RestService and a UseCaseErrorHandler. Each dependency is held as a provider, so nothing is
 * resolved until get runs. get then resolves all three in declaration order and delegates to
 * newInstance. create and the public constructor are interchangeable ways to wire the providers.
 */
package com.pellatro.domain.legacy;

import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.data.repository.legacy.AdvisorsRepo;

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
public final class AdvisorDetailsUseCaseImpl_Factory implements Factory<AdvisorDetailsUseCaseImpl> {
  private final Provider<AdvisorsRepo> advisorsRepoProvider;

  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  // The parameter lists here, in create and in newInstance all keep the same order: repository,
  // service, error handler.
  public AdvisorDetailsUseCaseImpl_Factory(Provider<AdvisorsRepo> advisorsRepoProvider,
      Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.advisorsRepoProvider = advisorsRepoProvider;
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AdvisorDetailsUseCaseImpl get() {
    // Every call constructs a new use case.
    return newInstance(advisorsRepoProvider.get(), restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static AdvisorDetailsUseCaseImpl_Factory create(
      Provider<AdvisorsRepo> advisorsRepoProvider, Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new AdvisorDetailsUseCaseImpl_Factory(advisorsRepoProvider, restServiceProvider, errorHandlerProvider);
  }

  public static AdvisorDetailsUseCaseImpl newInstance(AdvisorsRepo advisorsRepo,
      RestService restService, UseCaseErrorHandler errorHandler) {
    return new AdvisorDetailsUseCaseImpl(advisorsRepo, restService, errorHandler);
  }
}
