/*
 * Supplies RandomAdvisorRepoImpl objects for Dagger. The constructor and create() store a
 * RestService provider, and each get() resolves it and passes the value to newInstance, which
 * builds the repository.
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
public final class RandomAdvisorRepoImpl_Factory implements Factory<RandomAdvisorRepoImpl> {
  // Consulted on every get() and never at construction, so the factory itself holds no
  // RestService.
  private final Provider<RestService> restServiceProvider;

  public RandomAdvisorRepoImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public RandomAdvisorRepoImpl get() {
    // Each call produces a new RandomAdvisorRepoImpl, even if the provider returns the same
    // RestService.
    return newInstance(restServiceProvider.get());
  }

  public static RandomAdvisorRepoImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new RandomAdvisorRepoImpl_Factory(restServiceProvider);
  }

  // Builds directly from a caller's RestService, without Dagger.
  public static RandomAdvisorRepoImpl newInstance(RestService restService) {
    return new RandomAdvisorRepoImpl(restService);
  }
}
