/*
 * Produces CategoryUseCaseImpl objects built around a CategoryRepo and a UseCaseErrorHandler. Both
 * come from providers stored at construction. get resolves the repository, then the handler, and
 * forwards them to newInstance. create offers the same wiring as the constructor through a static
 * call.
 */
package com.pellatro.domain.legacy;

import com.pellatro.data.repository.legacy.CategoryRepo;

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
public final class CategoryUseCaseImpl_Factory implements Factory<CategoryUseCaseImpl> {
  private final Provider<CategoryRepo> categoryRepoProvider;

  private final Provider<UseCaseErrorHandler> errorHandlerProvider;

  public CategoryUseCaseImpl_Factory(Provider<CategoryRepo> categoryRepoProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    this.categoryRepoProvider = categoryRepoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CategoryUseCaseImpl get() {
    // Nothing is cached, so every injection of CategoryUseCaseImpl yields a distinct object, even
    // when its dependencies are shared.
    return newInstance(categoryRepoProvider.get(), errorHandlerProvider.get());
  }

  public static CategoryUseCaseImpl_Factory create(Provider<CategoryRepo> categoryRepoProvider,
      Provider<UseCaseErrorHandler> errorHandlerProvider) {
    return new CategoryUseCaseImpl_Factory(categoryRepoProvider, errorHandlerProvider);
  }

  public static CategoryUseCaseImpl newInstance(CategoryRepo categoryRepo,
      UseCaseErrorHandler errorHandler) {
    return new CategoryUseCaseImpl(categoryRepo, errorHandler);
  }
}
