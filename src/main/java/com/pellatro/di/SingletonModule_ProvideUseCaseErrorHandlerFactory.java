/*
 * Supplies a UseCaseErrorHandler built by SingletonModule.INSTANCE from five inputs: the
 * Application, AnalyticsV2, a SharedPrefManager, an AutoLoginHelper and a MandatorySignUpHelper.
 * Three of these inputs have their own factories in this package, so one get() here can fan out
 * into them. Resolving AutoLoginHelper alone reaches a RestService and a SuperPropertiesHelper.
 * Nothing is resolved until get() runs, and the static method can be called directly when all five
 * inputs are already built.
 */
package com.pellatro.di;

import android.app.Application;

import com.pellatro.AutoLoginHelper;
import com.pellatro.domain.legacy.UseCaseErrorHandler;
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;
import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.pref.SharedPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata; this class itself builds a new handler through the
 * module on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideUseCaseErrorHandlerFactory implements Factory<UseCaseErrorHandler> {
    private final Provider<Application> applicationProvider;

    private final Provider<AnalyticsV2> analyticsV2Provider;

    private final Provider<SharedPrefManager> sharedPrefManagerProvider;

    /**
     * Held unresolved, so the auto-login helper and its RestService are built only when a handler
     * is requested.
     */
    private final Provider<AutoLoginHelper> autoLoginHelperProvider;

    /**
     * Also held unresolved; resolving it pulls the Application and SharedPrefManager through the
     * sign-up helper's own factory.
     */
    private final Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider;

    public SingletonModule_ProvideUseCaseErrorHandlerFactory(
            Provider<Application> applicationProvider,
            Provider<AnalyticsV2> analyticsV2Provider,
            Provider<SharedPrefManager> sharedPrefManagerProvider,
            Provider<AutoLoginHelper> autoLoginHelperProvider,
            Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider) {
        this.applicationProvider = applicationProvider;
        this.analyticsV2Provider = analyticsV2Provider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.autoLoginHelperProvider = autoLoginHelperProvider;
        this.mandatorySignUpHelperProvider = mandatorySignUpHelperProvider;
    }

    @Override
    public UseCaseErrorHandler get() {
        // Inputs are resolved left to right, from Application through MandatorySignUpHelper. If
        // any provider throws, the later providers and the module method are not reached.
        return provideUseCaseErrorHandler(applicationProvider.get(), analyticsV2Provider.get(), sharedPrefManagerProvider.get(), autoLoginHelperProvider.get(), mandatorySignUpHelperProvider.get());
    }

    public static SingletonModule_ProvideUseCaseErrorHandlerFactory create(
            Provider<Application> applicationProvider,
            Provider<AnalyticsV2> analyticsV2Provider,
            Provider<SharedPrefManager> sharedPrefManagerProvider,
            Provider<AutoLoginHelper> autoLoginHelperProvider,
            Provider<MandatorySignUpHelper> mandatorySignUpHelperProvider) {
        return new SingletonModule_ProvideUseCaseErrorHandlerFactory(applicationProvider, analyticsV2Provider, sharedPrefManagerProvider, autoLoginHelperProvider, mandatorySignUpHelperProvider);
    }

    public static UseCaseErrorHandler provideUseCaseErrorHandler(Application application,
            AnalyticsV2 analyticsV2, SharedPrefManager sharedPrefManager,
            AutoLoginHelper autoLoginHelper, MandatorySignUpHelper mandatorySignUpHelper) {
        // A null result from the module method raises an exception instead of being injected.
        return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideUseCaseErrorHandler(application, analyticsV2, sharedPrefManager, autoLoginHelper, mandatorySignUpHelper));
    }
}
