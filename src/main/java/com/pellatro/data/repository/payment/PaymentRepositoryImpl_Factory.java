/*
 * Builds PaymentRepositoryImpl objects for Dagger. The factory holds a RestService provider, and
 * each get() resolves it and passes it to newInstance, which calls the repository constructor.
 */
package com.pellatro.data.repository.payment;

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
public final class PaymentRepositoryImpl_Factory implements Factory<PaymentRepositoryImpl> {
  // Resolved lazily inside get(), so creating the factory puts no demand on RestService.
  private final Provider<RestService> restServiceProvider;

  public PaymentRepositoryImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public PaymentRepositoryImpl get() {
    // A provider lookup and a constructor call happen on every invocation, so repeated calls yield
    // distinct repositories.
    return newInstance(restServiceProvider.get());
  }

  public static PaymentRepositoryImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new PaymentRepositoryImpl_Factory(restServiceProvider);
  }

  // Constructs the repository directly from a supplied RestService, bypassing the provider.
  public static PaymentRepositoryImpl newInstance(RestService restService) {
    return new PaymentRepositoryImpl(restService);
  }
}
