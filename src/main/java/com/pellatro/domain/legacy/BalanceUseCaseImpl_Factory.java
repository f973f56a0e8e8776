/*
 * Creates BalanceUseCaseImpl objects from a RestService, a UseCaseErrorHandler and a StateHolder.
 * The factory stores one provider for each, and create is the static entry point that wires them.
 * get resolves them left to right and hands them to newInstance, which calls the constructor in
 * that same order.
 */
package com.pellatro.domain.legacy;

import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.domain.state.StateHolder;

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
public final class BalanceUseCaseImpl_Factory implements Factory<BalanceUseCaseImpl> {
  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  // StateHolder is also a dependency of SignInCase, so the two may share one holder if its binding
  // is scoped.
  private final Provider<StateHolder> stateHolderProvider;

  public BalanceUseCaseImpl_Factory(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider,
      Provider<StateHolder> stateHolderProvider) {
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.stateHolderProvider = stateHolderProvider;
  }

  @Override
  public BalanceUseCaseImpl get() {
    // A fresh use case is built on each call.
    return newInstance(restServiceProvider.get(), errorHandlerProvider.get(), stateHolderProvider.get());
  }

  public static BalanceUseCaseImpl_Factory create(Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider,
      Provider<StateHolder> stateHolderProvider) {
    return new BalanceUseCaseImpl_Factory(restServiceProvider, errorHandlerProvider, stateHolderProvider);
  }

  public static BalanceUseCaseImpl newInstance(RestService restService,
      UseCaseErrorHandler errorHandler, StateHolder stateHolder) {
    return new BalanceUseCaseImpl(restService, errorHandler, stateHolder);
  }
}
