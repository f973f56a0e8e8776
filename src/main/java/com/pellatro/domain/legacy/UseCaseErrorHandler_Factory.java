/*
 * Builds UseCaseErrorHandler from five dependencies, each taken from its own provider when get()
 * runs and passed in a fixed order to the handler's constructor. The same handler type is the
 * second dependency of most use case factories in this package, so changes to its constructor
 * ripple into them through these methods.
 */
package com.pellatro.domain.legacy;

import android.app.Application;

import com.pellatro.AutoLoginHelper;
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.pref.SharedPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; get() itself keeps no instance and builds a new
 * handler on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UseCaseErrorHandler_Factory implements Factory<UseCaseErrorHandler> {
  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsV2> analyticsProvider;

  private final Provider<SharedPrefManager> prefManagerProvider;

  private final Provider<AutoLoginHelper> autoLoginHelperProvider;

  private final Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider;

  // Only stores the providers; none of the five is queried until get() runs.
  public UseCaseErrorHandler_Factory(Provider<Application> applicationProvider,
      Provider<AnalyticsV2> analyticsProvider, Provider<SharedPrefManager> prefManagerProvider,
      Provider<AutoLoginHelper> autoLoginHelperProvider,
      Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefManagerProvider = prefManagerProvider;
    this.autoLoginHelperProvider = autoLoginHelperProvider;
    this.mandatorySignUpHelperProvider = mandatorySignUpHelperProvider;
  }

  @Override
  public UseCaseErrorHandler get() {
    // Providers are queried left to right in constructor order, so if the application provider
    // throws, the other four are never asked.
    return newInstance(applicationProvider.get(), analyticsProvider.get(), prefManagerProvider.get(), autoLoginHelperProvider.get(), mandatorySignUpHelperProvider.get());
  }

  public static UseCaseErrorHandler_Factory create(
      Provider<Application> applicationProvider, Provider<AnalyticsV2> analyticsProvider,
      Provider<SharedPrefManager> prefManagerProvider,
      Provider<AutoLoginHelper> autoLoginHelperProvider,
      Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider) {
    return new UseCaseErrorHandler_Factory(applicationProvider, analyticsProvider, prefManagerProvider, autoLoginHelperProvider, mandatorySignUpHelperProvider);
  }

  // Static, so a caller with all five dependencies can build a handler without providers; the
  // argument order must match the handler's constructor exactly.
  public static UseCaseErrorHandler newInstance(Application application, AnalyticsV2 analytics,
      SharedPrefManager prefManager, AutoLoginHelper autoLoginHelper,
      MandatorySignUpHelper mandatorySignUpHelper) {
    return new UseCaseErrorHandler(application, analytics, prefManager, autoLoginHelper, mandatorySignUpHelper);
  }
}
