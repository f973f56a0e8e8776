/*
 * Fills the @Inject fields of ExpertBusyFragment, here only analyticsV2, from a Provider. create
 * wraps the provider, and injectMembers asks it for an AnalyticsV2 on each call and stores the
 * result through injectAnalyticsV2, which writes the package-private field directly.
 */
package com.pellatro.fragment.experts_busy;

import com.pellatro.util.analytics.common.AnalyticsV2;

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
public final class ExpertBusyFragment_MembersInjector implements MembersInjector<ExpertBusyFragment> {
  private final Provider<AnalyticsV2> analyticsProvider;

  public ExpertBusyFragment_MembersInjector(Provider<AnalyticsV2> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ExpertBusyFragment> create(
      Provider<AnalyticsV2> analyticsProvider) {
    return new ExpertBusyFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ExpertBusyFragment instance) {
    // Calls get() on every injection, so whether instances are shared depends on the scope of the
    // provider's binding.
    injectAnalyticsV2(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.pellatro.fragment.experts_busy.ExpertBusyFragment.analyticsV2")
  public static void injectAnalyticsV2(ExpertBusyFragment instance, AnalyticsV2 analyticsV2) {
    instance.analyticsV2 = analyticsV2;
  }
}
