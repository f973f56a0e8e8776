/*
 * Fills the activity's analyticsV2 field from a provider. create wraps the provider; each
 * injectMembers call takes one instance from it and passes it to the static injectAnalyticsV2,
 * which assigns the field.
 */
package com.pellatro.activity.experts_settings;

import com.pellatro.util.analytics.common.AnalyticsV2;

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
public final class ExpertSettingsActivity_MembersInjector implements MembersInjector<ExpertSettingsActivity> {
  private final Provider<AnalyticsV2> analyticsV2Provider;

  public ExpertSettingsActivity_MembersInjector(Provider<AnalyticsV2> analyticsV2Provider) {
    this.analyticsV2Provider = analyticsV2Provider;
  }

  public static MembersInjector<ExpertSettingsActivity> create(
      Provider<AnalyticsV2> analyticsV2Provider) {
    return new ExpertSettingsActivity_MembersInjector(analyticsV2Provider);
  }

  @Override
  public void injectMembers(ExpertSettingsActivity instance) {
    injectAnalyticsV2(instance, analyticsV2Provider.get());
  }

  @InjectedFieldSignature("com.pellatro.activity.experts_settings.ExpertSettingsActivity.analyticsV2")
  public static void injectAnalyticsV2(ExpertSettingsActivity instance, AnalyticsV2 analyticsV2) {
    // Assigns the field directly, which is why analyticsV2 in the activity cannot be private.
    instance.analyticsV2 = analyticsV2;
  }
}
