/*
 * Dagger members injector for FlowView with a single dependency. injectMembers takes an Analytics
 * instance from the provider and assigns it directly to FlowView's analytics field, so that field
 * must be reachable from this package.
 */
package com.pellatro.ui.views;

import com.pellatro.util.analytics.common.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlowView_MembersInjector implements MembersInjector<FlowView> {
  private final Provider<Analytics> analyticsProvider;

  public FlowView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FlowView> create(Provider<Analytics> analyticsProvider) {
    return new FlowView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FlowView instance) {
    // The provider is queried on every injection, so the scope of Analytics decides whether
    // instances are shared between views.
    injectAnalytics(instance, analyticsProvider.get());
  }

  // The annotation records which field this static method writes.
  @InjectedFieldSignature("com.pellatro.ui.views.FlowView.analytics")
  public static void injectAnalytics(FlowView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
