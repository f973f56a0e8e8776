/*
 * Supplies ProfileUseCaseImpl objects to Dagger from a ProfileRepo and a UseCaseErrorHandler, both
 * pulled from providers and passed to the constructor. The factory keeps no instance, so each
 * get() builds a new use case.
 */
package com.pellatro.domain.legacy;

import com.pellatro.data.repository.legacy.ProfileRepo;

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
public final class ProfileUseCaseImpl_Factory implements Factory<ProfileUseCaseImpl> {
  private final Provider<ProfileRepo> repoProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public ProfileUseCaseImpl_Factory(Provider<ProfileRepo> repoProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.repoProvider = repoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProfileUseCaseImpl get() {
    // The repository provider is queried first, then the error handler provider, and neither is
    // touched before get() runs.
    return newInstance(repoProvider.get(), errorHandlerProvider.get());
  }

  public static ProfileUseCaseImpl_Factory create(Provider<ProfileRepo> repoProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new ProfileUseCaseImpl_Factory(repoProvider, errorHandlerProvider);
  }

  // Static, so code that already holds both dependencies can skip the providers.
  public static ProfileUseCaseImpl newInstance(ProfileRepo repo, UseCaseErrorHandler errorHandler) {
    return new ProfileUseCaseImpl(repo, errorHandler);
  }
}
