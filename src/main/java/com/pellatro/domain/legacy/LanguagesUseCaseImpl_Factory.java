/*
 * Supplies LanguagesUseCaseImpl objects to Dagger, backed by a LanguagesRepo instead of the
 * RestService the sibling factories use, plus a UseCaseErrorHandler. Nothing is cached, so every
 * get() builds a new use case.
 */
package com.pellatro.domain.legacy;

import com.pellatro.data.repository.legacy.LanguagesRepo;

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
public final class LanguagesUseCaseImpl_Factory implements Factory<LanguagesUseCaseImpl> {
  private final Provider<LanguagesRepo> repoProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public LanguagesUseCaseImpl_Factory(Provider<LanguagesRepo> repoProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.repoProvider = repoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public LanguagesUseCaseImpl get() {
    // The repository provider is queried before the error handler provider, and neither is touched
    // until get() runs.
    return newInstance(repoProvider.get(), errorHandlerProvider.get());
  }

  public static LanguagesUseCaseImpl_Factory create(Provider<LanguagesRepo> repoProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new LanguagesUseCaseImpl_Factory(repoProvider, errorHandlerProvider);
  }

  // Static, so a caller that already has both dependencies needs no providers.
  public static LanguagesUseCaseImpl newInstance(LanguagesRepo repo,
      UseCaseErrorHandler errorHandler) {
    return new LanguagesUseCaseImpl(repo, errorHandler);
  }
}
