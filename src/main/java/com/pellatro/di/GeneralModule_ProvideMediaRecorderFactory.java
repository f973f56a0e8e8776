/*
 * Supplies a MediaRecorder for injection by handing a Context, taken from its provider, to
 * GeneralModule.provideMediaRecorder on the module instance passed in at construction. Callers
 * either hold the factory and call get(), or call the static provideMediaRecorder directly when
 * they already have the module and a context.
 */
package com.pellatro.di;

import android.content.Context;
import android.media.MediaRecorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded and the class keeps no result, so every get() asks the module for another
 * recorder; the qualifier marks the Context input as the Hilt application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GeneralModule_ProvideMediaRecorderFactory implements Factory<MediaRecorder> {
    private final GeneralModule module;

    private final Provider<Context> contextProvider;

    public GeneralModule_ProvideMediaRecorderFactory(GeneralModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public MediaRecorder get() {
        return provideMediaRecorder(module, contextProvider.get());
    }

    public static GeneralModule_ProvideMediaRecorderFactory create(GeneralModule module,
            Provider<Context> contextProvider) {
        return new GeneralModule_ProvideMediaRecorderFactory(module, contextProvider);
    }

    public static MediaRecorder provideMediaRecorder(GeneralModule instance, Context context) {
        // A null from the module method makes this call throw, so injection sites never receive a
        // null recorder.
        return Preconditions.checkNotNullFromProvides(instance.provideMediaRecorder(context));
    }
}
