/*
 * Creates CategoryRepoImpl objects for Dagger. A stored RestService provider is read on every
 * get(), and its value flows through newInstance into the repository constructor.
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
public final class CategoryRepoImpl_Factory implements Factory<CategoryRepoImpl> {
  // Not read at construction, so the factory can be built before any RestService exists.
  private final Provider<RestService> restServiceProvider;

  public CategoryRepoImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public CategoryRepoImpl get() {
    // One provider lookup and one constructor call per invocation, so repeated calls give distinct
    // repositories.
    return newInstance(restServiceProvider.get());
  }

  public static CategoryRepoImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new CategoryRepoImpl_Factory(restServiceProvider);
  }

  // Skips the provider entirely and accepts a RestService supplied by the caller.
  public static CategoryRepoImpl newInstance(RestService restService) {
    return new CategoryRepoImpl(restService);
  }
}
