/*
 * Produces AdvisorsRepoImpl objects for Dagger. The factory holds a RestService provider, and
 * get() resolves it and hands the RestService to newInstance, which calls the repository
 * constructor.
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
public final class AdvisorsRepoImpl_Factory implements Factory<AdvisorsRepoImpl> {
  // Resolved lazily: nothing is asked of it until get() is called, and a null provider is only
  // noticed then.
  private final Provider<RestService> restServiceProvider;

  public AdvisorsRepoImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public AdvisorsRepoImpl get() {
    // Each call constructs a separate repository, whatever RestService the provider returns.
    return newInstance(restServiceProvider.get());
  }

  public static AdvisorsRepoImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new AdvisorsRepoImpl_Factory(restServiceProvider);
  }

  public static AdvisorsRepoImpl newInstance(RestService restService) {
    return new AdvisorsRepoImpl(restService);
  }
}
