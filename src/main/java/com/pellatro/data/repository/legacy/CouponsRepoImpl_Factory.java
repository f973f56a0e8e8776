/*
 * Builds CouponsRepoImpl objects for Dagger. get() asks the stored RestService provider for a
 * value and forwards it through newInstance to the repository constructor.
 */
package com.pellatro.data.repository.legacy;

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
public final class CouponsRepoImpl_Factory implements Factory<CouponsRepoImpl> {
  // Read on each get() rather than once, so the factory never caches a RestService itself.
  private final Provider<RestService> restServiceProvider;

  public CouponsRepoImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public CouponsRepoImpl get() {
    // Every call allocates a new CouponsRepoImpl, so identical results across calls are not
    // guaranteed by this code.
    return newInstance(restServiceProvider.get());
  }

  public static CouponsRepoImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new CouponsRepoImpl_Factory(restServiceProvider);
  }

  // Constructs directly from a caller-supplied RestService, with no provider involved.
  public static CouponsRepoImpl newInstance(RestService restService) {
    return new CouponsRepoImpl(restService);
  }
}
