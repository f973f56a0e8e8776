/*
 * Dagger members injector for EditProfileActivity: injectMembers takes a presenter from the
 * provider and writes it straight into the activity's categoryPresenter field. That direct write
 * depends on the field being reachable from this package.
 */
package com.pellatro.activity.edit_profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<CategoryContract.Presenter> categoryPresenterProvider;

  public EditProfileActivity_MembersInjector(
      Provider<CategoryContract.Presenter> categoryPresenterProvider) {
    this.categoryPresenterProvider = categoryPresenterProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<CategoryContract.Presenter> categoryPresenterProvider) {
    return new EditProfileActivity_MembersInjector(categoryPresenterProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // A presenter is taken from the provider on each injection; the binding decides whether
    // instances are shared.
    injectCategoryPresenter(instance, categoryPresenterProvider.get());
  }

  @InjectedFieldSignature("com.pellatro.activity.edit_profile.EditProfileActivity.categoryPresenter")
  public static void injectCategoryPresenter(EditProfileActivity instance,
      CategoryContract.Presenter categoryPresenter) {
    // Plain field write with no null check, so whatever the provider returns is stored.
    instance.categoryPresenter = categoryPresenter;
  }
}
