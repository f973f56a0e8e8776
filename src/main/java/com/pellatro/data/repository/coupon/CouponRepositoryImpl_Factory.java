/*
 * Builds CouponRepositoryImpl objects for Dagger. create() wraps the constructor, which stores a
 * RestService provider. Each get() resolves that provider and passes the result to newInstance,
 * which constructs the repository.
 */
package com.pellatro.data.repository.coupon;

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
public final class CouponRepositoryImpl_Factory implements Factory<CouponRepositoryImpl> {
  // Queried once for each get(), never at construction, so building the factory does not yet
  // require a RestService.
  private final Provider<RestService> restServiceProvider;

  public CouponRepositoryImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public CouponRepositoryImpl get() {
    return newInstance(restServiceProvider.get());
  }

  public static CouponRepositoryImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new CouponRepositoryImpl_Factory(restServiceProvider);
  }

  // Usable without Dagger: it calls the constructor directly and returns a new instance on every
  // call.
  public static CouponRepositoryImpl newInstance(RestService restService) {
    return new CouponRepositoryImpl(restService);
  }
}
