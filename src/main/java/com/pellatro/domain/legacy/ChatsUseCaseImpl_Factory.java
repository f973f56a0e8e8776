/*
 * Builds ChatsUseCaseImpl objects from a ChatsRepo, an AdvisorsRepo and a UseCaseErrorHandler. The
 * three providers are kept as fields, and create is the static path the injector uses to make the
 * factory. get resolves them in that order and hands them to newInstance, and every get call
 * returns a new use case.
 */
package com.pellatro.domain.legacy;

import com.pellatro.data.repository.legacy.AdvisorsRepo;
import com.pellatro.data.repository.legacy.ChatsRepo;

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
public final class ChatsUseCaseImpl_Factory implements Factory<ChatsUseCaseImpl> {
  private final Provider<ChatsRepo> chatsRepoProvider;

  // The same AdvisorsRepo type also feeds the advisor use cases in this package, so a scoped
  // binding would make them share one repository.
  private final Provider<AdvisorsRepo> advisorsRepoProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public ChatsUseCaseImpl_Factory(Provider<ChatsRepo> chatsRepoProvider,
      Provider<AdvisorsRepo> advisorsRepoProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.chatsRepoProvider = chatsRepoProvider;
    this.advisorsRepoProvider = advisorsRepoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ChatsUseCaseImpl get() {
    return newInstance(chatsRepoProvider.get(), advisorsRepoProvider.get(), errorHandlerProvider.get());
  }

  public static ChatsUseCaseImpl_Factory create(Provider<ChatsRepo> chatsRepoProvider,
      Provider<AdvisorsRepo> advisorsRepoProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new ChatsUseCaseImpl_Factory(chatsRepoProvider, advisorsRepoProvider, errorHandlerProvider);
  }

  public static ChatsUseCaseImpl newInstance(ChatsRepo chatsRepo, AdvisorsRepo advisorsRepo,
      UseCaseErrorHandler errorHandler) {
    return new ChatsUseCaseImpl(chatsRepo, advisorsRepo, errorHandler);
  }
}
