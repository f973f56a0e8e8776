/*
 * Sets AdvisorsFilterVM's state holder on an existing instance, for callers that build the view
 * model themselves. It does the same work as the step that AdvisorsFilterVM_Factory.get() performs
 * after construction.
 */
package com.pellatro.ui.readings.filter;

import com.pellatro.domain.state.StateHolder;
import com.pellatro.ui.readings.base_advisors.BaseAdvisorsVM_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AdvisorsFilterVM_MembersInjector implements MembersInjector<AdvisorsFilterVM> {
  private final Provider<StateHolder> stateHolderProvider;

  /**
   * Keeps the provider unresolved; each injectMembers() call asks it for a value again.
   */
  public AdvisorsFilterVM_MembersInjector(Provider<StateHolder> stateHolderProvider) {
    this.stateHolderProvider = stateHolderProvider;
  }

  public static MembersInjector<AdvisorsFilterVM> create(Provider<StateHolder> stateHolderProvider) {
    return new AdvisorsFilterVM_MembersInjector(stateHolderProvider);
  }

  /**
   * Only the StateHolder field, declared through the base view model, is set; the view model's own
   * constructor dependencies are not touched.
   */
  @Override
  public void injectMembers(AdvisorsFilterVM instance) {
    BaseAdvisorsVM_MembersInjector.injectStateHolder(instance, stateHolderProvider.get());
  }
}
