/*
 * Supplies a DateFormatter built by SingletonModule.INSTANCE from the Application and a
 * ResourceProvider. get() resolves both providers on each call and forwards to the static
 * provideDateFormatter, which can also be called directly with ready arguments.
 */
package com.pellatro.di;

import android.app.Application;

import com.pellatro.util.resources.DateFormatter;
import com.pellatro.util.resources.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope appears only as metadata; get() builds a new formatter through the module each
 * time it runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideDateFormatterFactory implements Factory<DateFormatter> {
    private final Provider<Application> applicationProvider;

    /**
     * Despite its name, this field is a javax.inject.Provider that yields a ResourceProvider;
     * calling get() on it produces the object the module receives.
     */
    private final Provider<ResourceProvider> resourceProvider;

    public SingletonModule_ProvideDateFormatterFactory(Provider<Application> applicationProvider,
            Provider<ResourceProvider> resourceProvider) {
        this.applicationProvider = applicationProvider;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public DateFormatter get() {
        return provideDateFormatter(applicationProvider.get(), resourceProvider.get());
    }

    public static SingletonModule_ProvideDateFormatterFactory create(
            Provider<Application> applicationProvider,
            Provider<ResourceProvider> resourceProvider) {
        return new SingletonModule_ProvideDateFormatterFactory(applicationProvider, resourceProvider);
    }

    public static DateFormatter provideDateFormatter(Application application,
            ResourceProvider resourceProvider) {
        // A null result from the module method raises an exception here.
        return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideDateFormatter(application, resourceProvider));
    }
}
