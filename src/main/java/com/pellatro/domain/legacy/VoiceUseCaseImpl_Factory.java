/*
 * Supplies VoiceUseCaseImpl objects to Dagger from a single VoiceRepo provider, with no error
 * handler, building a new use case on every get().
 */
package com.pellatro.domain.legacy;

import com.pellatro.data.repository.legacy.VoiceRepo;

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
    "rawtypes"
})
public final class VoiceUseCaseImpl_Factory implements Factory<VoiceUseCaseImpl> {
  private final Provider<VoiceRepo> repoProvider;

  public VoiceUseCaseImpl_Factory(Provider<VoiceRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public VoiceUseCaseImpl get() {
    // The repository provider is queried only at this call, so its failure is raised here rather
    // than when the factory is built.
    return newInstance(repoProvider.get());
  }

  public static VoiceUseCaseImpl_Factory create(Provider<VoiceRepo> repoProvider) {
    return new VoiceUseCaseImpl_Factory(repoProvider);
  }

  // Static, so a caller that already holds a repository can skip the provider.
  public static VoiceUseCaseImpl newInstance(VoiceRepo repo) {
    return new VoiceUseCaseImpl(repo);
  }
}
