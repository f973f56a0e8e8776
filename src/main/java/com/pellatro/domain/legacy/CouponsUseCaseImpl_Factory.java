/*
 * Creates CouponsUseCaseImpl objects wired to a CouponsRepo, a RestService and a
 * UseCaseErrorHandler. Providers for all three are stored at construction and resolved only in
 * get: repository first, then service, then handler. newInstance then calls the constructor, and
 * create is a static alias for the constructor.
 */
package com.pellatro.domain.legacy;

import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.data.repository.legacy.CouponsRepo;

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
public final class CouponsUseCaseImpl_Factory implements Factory<CouponsUseCaseImpl> {
  // CouponsRepo comes from the legacy repository package and is a different type from the
  // CouponRepository used by GetCouponsCase.
  private final Provider<CouponsRepo> couponsRepoProvider;

  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public CouponsUseCaseImpl_Factory(Provider<CouponsRepo> couponsRepoProvider,
      Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.couponsRepoProvider = couponsRepoProvider;
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CouponsUseCaseImpl get() {
    // A new use case is built on each call.
    return newInstance(couponsRepoProvider.get(), restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static CouponsUseCaseImpl_Factory create(Provider<CouponsRepo> couponsRepoProvider,
      Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new CouponsUseCaseImpl_Factory(couponsRepoProvider, restServiceProvider, errorHandlerProvider);
  }

  public static CouponsUseCaseImpl newInstance(CouponsRepo couponsRepo, RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new CouponsUseCaseImpl(couponsRepo, restService, errorHandler);
  }
}
