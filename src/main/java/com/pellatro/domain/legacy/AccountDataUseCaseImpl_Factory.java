/*
 * Creates AccountDataUseCaseImpl objects wired to a RestService and a UseCaseErrorHandler. Both
 * arrive as providers, stored by the constructor or by create. get resolves them at call time and
 * passes them to newInstance, whose argument order matches the AccountDataUseCaseImpl constructor,
 * and each call to get builds a fresh use case.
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
public final class AccountDataUseCaseImpl_Factory implements Factory<AccountDataUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  // UseCaseErrorHandler lives in this same package, so it needs no import.
  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public AccountDataUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AccountDataUseCaseImpl get() {
    // The service is resolved first, then the error handler.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static AccountDataUseCaseImpl_Factory create(
      Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new AccountDataUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider);
  }

  public static AccountDataUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler) {
    return new AccountDataUseCaseImpl(restService, errorHandler);
  }
}
