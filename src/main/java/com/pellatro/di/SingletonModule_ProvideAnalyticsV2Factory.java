/*
 * Supplies AnalyticsV2 by resolving an Application and a SuperPropertiesHelper from their
 * providers and passing both to SingletonModule.INSTANCE.provideAnalyticsV2. create() wires the
 * factory from the two providers, get() resolves them on every call, and the static method can be
 * called directly with ready arguments.
 */
package com.pellatro.di;

import android.app.Application;

import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.analytics.common.SuperPropertiesHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded here; this class caches nothing, so whether one AnalyticsV2
 * is shared depends on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideAnalyticsV2Factory implements Factory<AnalyticsV2> {
    private final Provider<Application> applicationProvider;

    private final Provider<SuperPropertiesHelper> superPropertiesHelperProvider;

    public SingletonModule_ProvideAnalyticsV2Factory(Provider<Application> applicationProvider,
            Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
        this.applicationProvider = applicationProvider;
        this.superPropertiesHelperProvider = superPropertiesHelperProvider;
    }

    @Override
    public AnalyticsV2 get() {
        // Application is resolved before SuperPropertiesHelper, following Java's left-to-right
        // argument evaluation, and both are resolved again on each call.
        return provideAnalyticsV2(applicationProvider.get(), superPropertiesHelperProvider.get());
    }

    public static SingletonModule_ProvideAnalyticsV2Factory create(
            Provider<Application> applicationProvider,
            Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
        return new SingletonModule_ProvideAnalyticsV2Factory(applicationProvider, superPropertiesHelperProvider);
    }

    public static AnalyticsV2 provideAnalyticsV2(Application application,
            SuperPropertiesHelper superPropertiesHelper) {
        // Throws if the module method returns null, so injection sites never receive a null
        // AnalyticsV2.
        return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideAnalyticsV2(application, superPropertiesHelper));
    }
}
