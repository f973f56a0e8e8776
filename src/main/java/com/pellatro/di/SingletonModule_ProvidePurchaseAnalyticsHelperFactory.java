/*
 * Supplies a PurchaseAnalyticsHelper built by SingletonModule.INSTANCE from an AnalyticsV2 and a
 * SharedPrefManager. Unlike several other factories here, it takes no Application directly. The
 * AnalyticsV2 it uses comes from whatever binding the component supplies for that type, such as
 * the AnalyticsV2 factory, which in turn resolves its own Application and SuperPropertiesHelper.
 */
package com.pellatro.di;

import com.pellatro.util.analytics.common.AnalyticsV2;
import com.pellatro.util.analytics.features.purchase.PurchaseAnalyticsHelper;
import com.pellatro.util.pref.SharedPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is metadata only; get() performs no caching.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvidePurchaseAnalyticsHelperFactory implements Factory<PurchaseAnalyticsHelper> {
    private final Provider<AnalyticsV2> analyticsV2Provider;

    private final Provider<SharedPrefManager> sharedPrefManagerProvider;

    public SingletonModule_ProvidePurchaseAnalyticsHelperFactory(
            Provider<AnalyticsV2> analyticsV2Provider,
            Provider<SharedPrefManager> sharedPrefManagerProvider) {
        this.analyticsV2Provider = analyticsV2Provider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    }

    @Override
    public PurchaseAnalyticsHelper get() {
        // Each call resolves AnalyticsV2 before SharedPrefManager and asks the module for a
        // helper.
        return providePurchaseAnalyticsHelper(analyticsV2Provider.get(), sharedPrefManagerProvider.get());
    }

    public static SingletonModule_ProvidePurchaseAnalyticsHelperFactory create(
            Provider<AnalyticsV2> analyticsV2Provider,
            Provider<SharedPrefManager> sharedPrefManagerProvider) {
        return new SingletonModule_ProvidePurchaseAnalyticsHelperFactory(analyticsV2Provider, sharedPrefManagerProvider);
    }

    public static PurchaseAnalyticsHelper providePurchaseAnalyticsHelper(AnalyticsV2 analyticsV2,
            SharedPrefManager sharedPrefManager) {
        // A null from the module method is turned into an exception rather than being injected.
        return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providePurchaseAnalyticsHelper(analyticsV2, sharedPrefManager));
    }
}
