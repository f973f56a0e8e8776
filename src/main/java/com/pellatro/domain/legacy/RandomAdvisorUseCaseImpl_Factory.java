/*
 * Supplies RandomAdvisorUseCaseImpl objects to Dagger from a RandomAdvisorRepo and a
 * UseCaseErrorHandler, both pulled from providers and passed to the constructor. Nothing is
 * cached, so every get() creates a fresh use case.
 */
package com.pellatro.domain.legacy;

import com.pellatro.data.repository.legacy.RandomAdvisorRepo;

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
public final class RandomAdvisorUseCaseImpl_Factory implements Factory<RandomAdvisorUseCaseImpl> {
  private final Provider<RandomAdvisorRepo> repoProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public RandomAdvisorUseCaseImpl_Factory(Provider<RandomAdvisorRepo> repoProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.repoProvider = repoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RandomAdvisorUseCaseImpl get() {
    // The providers are resolved only here, repository first, so any provider failure is raised
    // from get() and not when the factory is built.
    return newInstance(repoProvider.get(), errorHandlerProvider.get());
  }

  public static RandomAdvisorUseCaseImpl_Factory create(Provider<RandomAdvisorRepo> repoProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new RandomAdvisorUseCaseImpl_Factory(repoProvider, errorHandlerProvider);
  }

  // Static, so a caller that already has both dependencies needs no providers.
  public static RandomAdvisorUseCaseImpl newInstance(RandomAdvisorRepo repo,
      UseCaseErrorHandler errorHandler) {
    return new RandomAdvisorUseCaseImpl(repo, errorHandler);
  }
}
