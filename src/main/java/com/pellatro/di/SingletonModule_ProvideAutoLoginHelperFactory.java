/*
 * Supplies an AutoLoginHelper by resolving an Application, a SharedPrefManager, a RestService and
 * a SuperPropertiesHelper and passing them to SingletonModule.INSTANCE.provideAutoLoginHelper.
 * Providers are held unresolved until get(), so the RestService and the other inputs are built
 * only when a helper is actually requested. The same helper type is consumed by the
 * UseCaseErrorHandler factory, which therefore triggers this chain when it resolves its own
 * inputs.
 */
package com.pellatro.di;

import android.app.Application;

import com.pellatro.AutoLoginHelper;
import com.pellatro.data.network.retrofit.RestService;
import com.pellatro.util.analytics.common.SuperPropertiesHelper;
import com.pellatro.util.pref.SharedPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only the scope is recorded here; this class keeps no result, so repeated get() calls each reach
 * the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideAutoLoginHelperFactory implements Factory<AutoLoginHelper> {
    private final Provider<Application> applicationProvider;

    private final Provider<SharedPrefManager> sharedPrefManagerProvider;

    /**
     * Stored like the other providers, and not resolved until get() runs.
     */
    private final Provider<RestService> restServiceProvider;

    private final Provider<SuperPropertiesHelper> superPropertiesHelperProvider;

    public SingletonModule_ProvideAutoLoginHelperFactory(Provider<Application> applicationProvider,
            Provider<SharedPrefManager> sharedPrefManagerProvider,
            Provider<RestService> restServiceProvider,
            Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
        this.applicationProvider = applicationProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
        this.restServiceProvider = restServiceProvider;
        this.superPropertiesHelperProvider = superPropertiesHelperProvider;
    }

    @Override
    public AutoLoginHelper get() {
        // The four inputs have distinct types, so passing them in the wrong order fails to compile
        // rather than wiring the wrong object; they are resolved left to right on each call.
        return provideAutoLoginHelper(applicationProvider.get(), sharedPrefManagerProvider.get(), restServiceProvider.get(), superPropertiesHelperProvider.get());
    }

    public static SingletonModule_ProvideAutoLoginHelperFactory create(
            Provider<Application> applicationProvider,
            Provider<SharedPrefManager> sharedPrefManagerProvider,
            Provider<RestService> restServiceProvider,
            Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
        return new SingletonModule_ProvideAutoLoginHelperFactory(applicationProvider, sharedPrefManagerProvider, restServiceProvider, superPropertiesHelperProvider);
    }

    public static AutoLoginHelper provideAutoLoginHelper(Application application,
            SharedPrefManager sharedPrefManager, RestService restService,
            SuperPropertiesHelper superPropertiesHelper) {
        // Throws when the module returns null, keeping nulls away from injection sites.
        return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideAutoLoginHelper(application, sharedPrefManager, restService, superPropertiesHelper));
    }
}
