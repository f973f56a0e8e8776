/*
 * Dagger factory that builds a CategoryPresenter from a CategoryUseCase provider; get pulls a use
 * case from the provider on each call and passes it to newInstance, so this class keeps no
 * presenter of its own.
 */
package com.pellatro.activity.edit_profile;

import com.pellatro.domain.legacy.CategoryUseCase;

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
public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<CategoryUseCase> categoryUseCaseProvider;

  public CategoryPresenter_Factory(Provider<CategoryUseCase> categoryUseCaseProvider) {
    this.categoryUseCaseProvider = categoryUseCaseProvider;
  }

  @Override
  public CategoryPresenter get() {
    // The provider is queried on every call, so whether presenters share one use case depends on
    // how that provider is bound.
    return newInstance(categoryUseCaseProvider.get());
  }

  public static CategoryPresenter_Factory create(Provider<CategoryUseCase> categoryUseCaseProvider) {
    return new CategoryPresenter_Factory(categoryUseCaseProvider);
  }

  public static CategoryPresenter newInstance(CategoryUseCase categoryUseCase) {
    return new CategoryPresenter(categoryUseCase);
  }
}
