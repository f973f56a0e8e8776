/*
 * Supplies the recorder and player for voice messages and exposes RecordingPlayerImpl under the
 * RecordingPlayer interface. None of the methods is scoped, so every injection calls them again.
 */
package com.pellatro.di

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import com.pellatro.ui.chats.audioplayer.RecordingPlayer
import com.pellatro.ui.chats.audioplayer.RecordingPlayerImpl

/**
 * Unscoped: each voice recording gets its own recorder.
 */
@Module
@InstallIn(SingletonComponent::class)
class GeneralModule {

    /**
     * Build.VERSION_CODES.S is API 31: from there the recorder is built with the application
     * context, below it with the deprecated no-argument constructor.
     */
    @Provides
    fun provideMediaRecorder(@ApplicationContext context: Context): MediaRecorder =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context)
        else @Suppress("DEPRECATION") MediaRecorder()

    @Provides
    fun provideMediaPlayer(): MediaPlayer = MediaPlayer()

    @Provides
    fun provideRecordingPlayer(player: RecordingPlayerImpl): RecordingPlayer = player
}
