/*
 * Dagger factory that builds a RecordingPlayerImpl from four providers: a media recorder, a media
 * player, a context and an analytics tracker. get() pulls one value from each provider and passes
 * them to the constructor, while create() only stores providers and newInstance() constructs
 * directly from ready values.
 */
package com.pellatro.ui.chats.audioplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.pellatro.util.analytics.common.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The context dependency is bound under Hilt's ApplicationContext qualifier, so the player
 * receives the application context rather than an activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RecordingPlayerImpl_Factory implements Factory<RecordingPlayerImpl> {
  private final Provider<MediaRecorder> recorderProvider;

  private final Provider<MediaPlayer> playerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  public RecordingPlayerImpl_Factory(Provider<MediaRecorder> recorderProvider,
      Provider<MediaPlayer> playerProvider, Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    this.recorderProvider = recorderProvider;
    this.playerProvider = playerProvider;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RecordingPlayerImpl get() {
    // Every call builds a new player and asks each provider again; nothing is cached in this
    // factory.
    return newInstance(recorderProvider.get(), playerProvider.get(), contextProvider.get(), analyticsProvider.get());
  }

  public static RecordingPlayerImpl_Factory create(Provider<MediaRecorder> recorderProvider,
      Provider<MediaPlayer> playerProvider, Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    return new RecordingPlayerImpl_Factory(recorderProvider, playerProvider, contextProvider, analyticsProvider);
  }

  /**
   * Parameter order mirrors RecordingPlayerImpl's constructor, which get() relies on.
   */
  public static RecordingPlayerImpl newInstance(MediaRecorder recorder, MediaPlayer player,
      Context context, Analytics analytics) {
    return new RecordingPlayerImpl(recorder, player, context, analytics);
  }
}
