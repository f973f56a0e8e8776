package com.pellatro.di;

import android.media.MediaPlayer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory of GeneralModule.provideMediaPlayer, in the form Dagger writes (its processor
 * makes none for a module compiled from Kotlin). Unscoped: a new player each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeneralModule_ProvideMediaPlayerFactory implements Factory<MediaPlayer> {
    private final GeneralModule module;

    public GeneralModule_ProvideMediaPlayerFactory(GeneralModule module) {
        this.module = module;
    }

    @Override
    public MediaPlayer get() {
        return provideMediaPlayer(module);
    }

    public static GeneralModule_ProvideMediaPlayerFactory create(GeneralModule module) {
        return new GeneralModule_ProvideMediaPlayerFactory(module);
    }

    public static MediaPlayer provideMediaPlayer(GeneralModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayer());
    }
}
