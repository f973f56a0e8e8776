/*
 * Builds AdvisorsUseCaseImpl objects from an AdvisorsRepo, a RestService and a
 * UseCaseErrorHandler, each held as a provider. get resolves the three in that order and passes
 * them to newInstance, which calls the constructor directly. create is the static way the injector
 * obtains this factory. The wiring matches AdvisorDetailsUseCaseImpl, with the same three
 * dependency types.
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
public final class AdvisorsUseCaseImpl_Factory implements Factory<AdvisorsUseCaseImpl> {
  // Providers are stored rather than values, so the repository is resolved only when a use case is
  // requested.
  private final Provider<AdvisorsRepo> advisorsRepoProvider;

  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public AdvisorsUseCaseImpl_Factory(Provider<AdvisorsRepo> advisorsRepoProvider,
      Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.advisorsRepoProvider = advisorsRepoProvider;
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AdvisorsUseCaseImpl get() {
    // A new use case is built on each call.
    return newInstance(advisorsRepoProvider.get(), restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static AdvisorsUseCaseImpl_Factory create(
      Provider<AdvisorsRepo> advisorsRepoProvider, Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new AdvisorsUseCaseImpl_Factory(advisorsRepoProvider, restServiceProvider, errorHandlerProvider);
  }

  public static AdvisorsUseCaseImpl newInstance(AdvisorsRepo advisorsRepo,
      RestService restService, UseCaseErrorHandler errorHandler) {
    return new AdvisorsUseCaseImpl(advisorsRepo, restService, errorHandler);
  }
}
