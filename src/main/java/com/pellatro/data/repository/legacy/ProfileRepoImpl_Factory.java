/*
 * Creates ProfileRepoImpl objects for Dagger. get() takes a RestService from the stored provider
 * and passes it through newInstance to the repository constructor.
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
public final class ProfileRepoImpl_Factory implements Factory<ProfileRepoImpl> {
  // Deferred: the provider is not consulted until get(), so a null provider goes unnoticed until
  // that call.
  private final Provider<RestService> restServiceProvider;

  public ProfileRepoImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public ProfileRepoImpl get() {
    // A separate ProfileRepoImpl is created each time this runs.
    return newInstance(restServiceProvider.get());
  }

  public static ProfileRepoImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new ProfileRepoImpl_Factory(restServiceProvider);
  }

  // Performs the construction directly from a RestService supplied by the caller.
  public static ProfileRepoImpl newInstance(RestService restService) {
    return new ProfileRepoImpl(restService);
  }
}
