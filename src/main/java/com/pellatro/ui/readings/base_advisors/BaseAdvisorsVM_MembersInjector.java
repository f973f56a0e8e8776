/*
 * Writes a StateHolder into the stateHolder field of a BaseAdvisorsVM that has already been
 * constructed. injectMembers takes a fresh value from the stored Provider on every call and hands
 * it to the static injectStateHolder. Factories and other injectors can call injectStateHolder
 * directly to fill the same field on subclasses without creating this object.
 */
package com.pellatro.ui.readings.base_advisors;

import com.pellatro.domain.state.StateHolder;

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
public final class BaseAdvisorsVM_MembersInjector implements MembersInjector<BaseAdvisorsVM> {
  private final Provider<StateHolder> stateHolderProvider;

  public BaseAdvisorsVM_MembersInjector(Provider<StateHolder> stateHolderProvider) {
    this.stateHolderProvider = stateHolderProvider;
  }

  public static MembersInjector<BaseAdvisorsVM> create(Provider<StateHolder> stateHolderProvider) {
    return new BaseAdvisorsVM_MembersInjector(stateHolderProvider);
  }

  @Override
  public void injectMembers(BaseAdvisorsVM instance) {
    injectStateHolder(instance, stateHolderProvider.get());
  }

  @InjectedFieldSignature("com.pellatro.ui.readings.base_advisors.BaseAdvisorsVM.stateHolder")
  public static void injectStateHolder(BaseAdvisorsVM instance, StateHolder stateHolder) {
    // This is a direct field assignment, so stateHolder must be visible from this package; nothing
    // here checks the value for null.
    instance.stateHolder = stateHolder;
  }
}
