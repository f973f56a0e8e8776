/*
 * Builds a RecordingPlayer on each get: it asks the provider for a RecordingPlayerImpl, passes it
 * through GeneralModule.provideRecordingPlayer and rejects a null result. The constructor and
 * create only store the module and the provider.
 */
package com.pellatro.di;

import com.pellatro.ui.chats.audioplayer.RecordingPlayer;
import com.pellatro.ui.chats.audioplayer.RecordingPlayerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory of GeneralModule.provideRecordingPlayer, in the form Dagger writes (its processor
 * makes none for a module compiled from Kotlin). Unscoped: a new player each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GeneralModule_ProvideRecordingPlayerFactory implements Factory<RecordingPlayer> {
    private final GeneralModule module;

    /**
     * Resolved on every get and never cached here, so whether players are shared depends on how
     * RecordingPlayerImpl itself is bound.
     */
    private final Provider<RecordingPlayerImpl> playerProvider;

    public GeneralModule_ProvideRecordingPlayerFactory(GeneralModule module,
            Provider<RecordingPlayerImpl> playerProvider) {
        this.module = module;
        this.playerProvider = playerProvider;
    }

    @Override
    public RecordingPlayer get() {
        return provideRecordingPlayer(module, playerProvider.get());
    }

    public static GeneralModule_ProvideRecordingPlayerFactory create(GeneralModule module,
            Provider<RecordingPlayerImpl> playerProvider) {
        return new GeneralModule_ProvideRecordingPlayerFactory(module, playerProvider);
    }

    public static RecordingPlayer provideRecordingPlayer(GeneralModule instance, RecordingPlayerImpl player) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideRecordingPlayer(player));
    }
}
