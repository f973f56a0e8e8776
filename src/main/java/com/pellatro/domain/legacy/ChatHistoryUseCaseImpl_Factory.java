/*
 * Supplies ChatHistoryUseCaseImpl objects that depend on the Application, a RestService and a
 * UseCaseErrorHandler. Each is held as a provider, and get resolves the application first, then
 * the service, then the handler, before passing all three to newInstance. create and newInstance
 * mirror the constructor's argument order, so a change to the use case's constructor must be
 * carried into all three.
 */
package com.pellatro.domain.legacy;

import android.app.Application;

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
public final class ChatHistoryUseCaseImpl_Factory implements Factory<ChatHistoryUseCaseImpl> {
  // The Android Application is requested here without a qualifier, unlike the Context used by
  // SignInCase.
  private final Provider<Application> applicationProvider;

  private final Provider<RestService> restServiceProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public ChatHistoryUseCaseImpl_Factory(Provider<Application> applicationProvider,
      Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.restServiceProvider = restServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChatHistoryUseCaseImpl get() {
    // Each call builds a new use case.
    return newInstance(applicationProvider.get(), restServiceProvider.get(), errorHandlerProvider.get());
  }

  public static ChatHistoryUseCaseImpl_Factory create(
      Provider<Application> applicationProvider, Provider<RestService> restServiceProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new ChatHistoryUseCaseImpl_Factory(applicationProvider, restServiceProvider, errorHandlerProvider);
  }

  public static ChatHistoryUseCaseImpl newInstance(Application application,
      RestService restService, UseCaseErrorHandler errorHandler) {
    return new ChatHistoryUseCaseImpl(application, restService, errorHandler);
  }
}
