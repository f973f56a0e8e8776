/*
 * Supplies Analytics from the shared SingletonModule.INSTANCE, which needs no inputs. Because the
 * factory has no state, create() hands out one shared factory object, and get() forwards to the
 * static provideAnalytics.
 */
package com.pellatro.di;

import com.pellatro.util.analytics.common.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideAnalyticsFactory implements Factory<Analytics> {
    @Override
    public Analytics get() {
        return provideAnalytics();
    }

    public static SingletonModule_ProvideAnalyticsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Analytics provideAnalytics() {
        return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideAnalytics());
    }

    /**
     * The JVM initializes this nested class only when create() first reads INSTANCE, so the single
     * factory object is built lazily and exactly once.
     */
    private static final class InstanceHolder {
        private static final SingletonModule_ProvideAnalyticsFactory INSTANCE = new SingletonModule_ProvideAnalyticsFactory();
    }
}
