/*
 * Supplies AuthRepositoryImpl objects to Dagger. The constructor or create() stores a RestService
 * provider, and each get() takes one RestService from it and passes it to newInstance, which runs
 * the repository constructor.
 */
package com.pellatro.data.repository.auth;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  // Kept unresolved until get() runs. A null provider is not rejected here and only fails, with a
  // NullPointerException, on the first get().
  private final Provider<RestService> restServiceProvider;

  public AuthRepositoryImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    return newInstance(restServiceProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new AuthRepositoryImpl_Factory(restServiceProvider);
  }

  // Needs no provider and calls the constructor on every call, so two calls never return the same
  // repository.
  public static AuthRepositoryImpl newInstance(RestService restService) {
    return new AuthRepositoryImpl(restService);
  }
}
