/*
 * Supplies a SocketAnalyticsEventsHelper built by SingletonModule.INSTANCE from an AnalyticsV2 and
 * a SuperPropertiesHelper. AnalyticsV2 is itself produced from a SuperPropertiesHelper, so one
 * get() here can ask the SuperPropertiesHelper provider twice, once directly and once through
 * AnalyticsV2. Whether both see the same object depends on the component's binding for that type.
 */
package com.pellatro.di;

import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.analytics.common.SuperPropertiesHelper;
import com.pellatro.util.analytics.features.socket.SocketAnalyticsEventsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Only the scope is recorded; this class keeps no instance of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideSocketAnalyticsEventsHelperFactory implements Factory<SocketAnalyticsEventsHelper> {
    private final Provider<AnalyticsV2> analyticsV2Provider;

    private final Provider<SuperPropertiesHelper> superPropertiesHelperProvider;

    public SingletonModule_ProvideSocketAnalyticsEventsHelperFactory(
            Provider<AnalyticsV2> analyticsV2Provider,
            Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
        this.analyticsV2Provider = analyticsV2Provider;
        this.superPropertiesHelperProvider = superPropertiesHelperProvider;
    }

    @Override
    public SocketAnalyticsEventsHelper get() {
        // AnalyticsV2 is resolved before SuperPropertiesHelper, each time get() runs.
        return provideSocketAnalyticsEventsHelper(analyticsV2Provider.get(), superPropertiesHelperProvider.get());
    }

    public static SingletonModule_ProvideSocketAnalyticsEventsHelperFactory create(
            Provider<AnalyticsV2> analyticsV2Provider,
            Provider<SuperPropertiesHelper> superPropertiesHelperProvider) {
        return new SingletonModule_ProvideSocketAnalyticsEventsHelperFactory(analyticsV2Provider, superPropertiesHelperProvider);
    }

    public static SocketAnalyticsEventsHelper provideSocketAnalyticsEventsHelper(
            AnalyticsV2 analyticsV2, SuperPropertiesHelper superPropertiesHelper) {
        // Throws when the module returns null, so injection sites never see a null helper.
        return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideSocketAnalyticsEventsHelper(analyticsV2, superPropertiesHelper));
    }
}
