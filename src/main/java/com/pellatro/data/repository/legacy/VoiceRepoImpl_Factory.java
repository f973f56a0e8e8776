/*
 * Produces VoiceRepoImpl objects for Dagger. A stored RestService provider is resolved on each
 * get(), and the result goes through newInstance into the repository constructor.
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
public final class VoiceRepoImpl_Factory implements Factory<VoiceRepoImpl> {
  // Not read when the factory is created, only inside get(), where a null value would throw.
  private final Provider<RestService> restServiceProvider;

  public VoiceRepoImpl_Factory(Provider<RestService> restServiceProvider) {
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public VoiceRepoImpl get() {
    // Allocates one new VoiceRepoImpl per call.
    return newInstance(restServiceProvider.get());
  }

  public static VoiceRepoImpl_Factory create(Provider<RestService> restServiceProvider) {
    return new VoiceRepoImpl_Factory(restServiceProvider);
  }

  // Calls the constructor directly with the given RestService and needs no provider.
  public static VoiceRepoImpl newInstance(RestService restService) {
    return new VoiceRepoImpl(restService);
  }
}
