/*
 * Supplies an AppsflyerInitHelper built by SingletonModule.INSTANCE from an Application, a
 * SharedPrefManager and a SuperPropertiesHelper. The three providers are stored at construction
 * and resolved only when get() runs, so creating the factory builds none of its dependencies. The
 * constructor and create() are equivalent ways to wire it.
 */
package com.pellatro.di;

import android.app.Application;

import com.pellatro.util.analytics.common.SuperPropertiesHelper;
import com.pellatro.util.appsflyer.AppsflyerInitHelper;
import com.pellatro.util.pref.SharedPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata only; caching, if any, comes from whatever wraps this
 * factory, since get() itself does not remember its result.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideAppsflyerInitHelperFactory implements Factory<AppsflyerInitHelper> {
    private final Provider<Application> applicationProvider;

    private final Provider<SharedPrefManager> sharedPrefManagerProvider;

    private final Provider<SuperPropertiesHelper> superPropertiesHelperProvider;

    public SingletonModule_ProvideAppsflyerInitHelperFactory(
            Provider<Application> applicationProvider,
            Provider<SharedPrefManager> sharedPrefManagerProvider,
            Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
        this.applicationProvider = applicationProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.superPropertiesHelperProvider = superPropertiesHelperProvider;
    }

    @Override
    public AppsflyerInitHelper get() {
        // Each call resolves all three providers in argument order and asks the module for a
        // helper; if a provider throws, the module method is never reached.
        return provideAppsflyerInitHelper(applicationProvider.get(), sharedPrefManagerProvider.get(), superPropertiesHelperProvider.get());
    }

    public static SingletonModule_ProvideAppsflyerInitHelperFactory create(
            Provider<Application> applicationProvider,
            Provider<SharedPrefManager> sharedPrefManagerProvider,
            Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
        return new SingletonModule_ProvideAppsflyerInitHelperFactory(applicationProvider, sharedPrefManagerProvider, superPropertiesHelperProvider);
    }

    public static AppsflyerInitHelper provideAppsflyerInitHelper(Application application,
            SharedPrefManager sharedPrefManager, SuperPropertiesHelper superPropertiesHelper) {
        // Rejects a null from the module method with an exception instead of passing it on.
        return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideAppsflyerInitHelper(application, sharedPrefManager, superPropertiesHelper));
    }
}
