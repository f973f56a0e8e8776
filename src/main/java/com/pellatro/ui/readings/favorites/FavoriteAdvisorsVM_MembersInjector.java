/*
 * Fills the field-injected StateHolder on a FavoriteAdvisorsVM that already exists. The only field
 * it sets is the inherited stateHolder. injectMembers takes a value from its provider and
 * delegates to BaseAdvisorsVM_MembersInjector.injectStateHolder, because that field is declared on
 * the base advisors view model.
 */
package com.pellatro.ui.readings.favorites;

import com.pellatro.domain.state.StateHolder;
import com.pellatro.ui.readings.base_advisors.BaseAdvisorsVM_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteAdvisorsVM_MembersInjector implements MembersInjector<FavoriteAdvisorsVM> {
  private final Provider<StateHolder> stateHolderProvider;

  public FavoriteAdvisorsVM_MembersInjector(Provider<StateHolder> stateHolderProvider) {
    this.stateHolderProvider = stateHolderProvider;
  }

  public static MembersInjector<FavoriteAdvisorsVM> create(
      Provider<StateHolder> stateHolderProvider) {
    return new FavoriteAdvisorsVM_MembersInjector(stateHolderProvider);
  }

  @Override
  public void injectMembers(FavoriteAdvisorsVM instance) {
    // The provider is called once per injection, so injecting the same instance twice may assign a
    // different StateHolder unless the provider is scoped.
    BaseAdvisorsVM_MembersInjector.injectStateHolder(instance, stateHolderProvider.get());
  }
}
