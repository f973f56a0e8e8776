/*
 * Supplies a MandatorySignUpHelper built by SingletonModule.INSTANCE from the Application and a
 * SharedPrefManager. The providers are kept unresolved until get(), which resolves them and
 * forwards to the static method. The UseCaseErrorHandler factory takes this helper as one of its
 * inputs, so resolving that handler runs through this factory as well.
 */
package com.pellatro.di;

import android.app.Application;

import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper;
import com.pellatro.util.pref.SharedPrefManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Recorded as Singleton scoped, but the class stores no instance, so sharing depends on how the
 * component wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonModule_ProvideMandatorySignUpHelperFactory implements Factory<MandatorySignUpHelper> {
    private final Provider<Application> applicationProvider;

    private final Provider<SharedPrefManager> sharedPrefManagerProvider;

    public SingletonModule_ProvideMandatorySignUpHelperFactory(
            Provider<Application> applicationProvider,
            Provider<SharedPrefManager> sharedPrefManagerProvider) {
        this.applicationProvider = applicationProvider;
        this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    }

    @Override
    public MandatorySignUpHelper get() {
        // Application is resolved first, then SharedPrefManager, on each call.
        return provideMandatorySignUpHelper(applicationProvider.get(), sharedPrefManagerProvider.get());
    }

    public static SingletonModule_ProvideMandatorySignUpHelperFactory create(
            Provider<Application> applicationProvider,
            Provider<SharedPrefManager> sharedPrefManagerProvider) {
        return new SingletonModule_ProvideMandatorySignUpHelperFactory(applicationProvider, sharedPrefManagerProvider);
    }

    public static MandatorySignUpHelper provideMandatorySignUpHelper(Application application,
            SharedPrefManager sharedPrefManager) {
        // Throws if the module returns null, so no null helper reaches injection sites.
        return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.provideMandatorySignUpHelper(application, sharedPrefManager));
    }
}
