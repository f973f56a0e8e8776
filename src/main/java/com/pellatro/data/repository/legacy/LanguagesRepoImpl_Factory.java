/*
 * Provides LanguagesRepoImpl objects for Dagger. The factory keeps a RestService provider, and
 * get() resolves it and constructs the repository through newInstance.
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
public final class LanguagesRepoImpl_Factory implements Factory<LanguagesRepoImpl> {
  // Looked up on each get(), never while the factory is being built.
  private final Provider<RestService> restServiceProvider;

  public LanguagesRepoImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public LanguagesRepoImpl get() {
    // One RestService lookup and one new repository per call.
    return newInstance(restServiceProvider.get());
  }

  public static LanguagesRepoImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new LanguagesRepoImpl_Factory(restServiceProvider);
  }

  // Lets a caller build the repository from any RestService without going through a provider.
  public static LanguagesRepoImpl newInstance(RestService restService) {
    return new LanguagesRepoImpl(restService);
  }
}
