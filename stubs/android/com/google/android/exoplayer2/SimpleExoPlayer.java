// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2:exoplayer, not served here): the player. No video decoder
// runs here: preparing a media item ends, as a failed load does, in STATE_IDLE with a playback
// error reported to the listeners.
package com.google.android.exoplayer2;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {

    public static final class Builder {
        public Builder(Context context) {
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer();
        }
    }

    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private long positionMs;

    private SimpleExoPlayer() {
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        positionMs = 0;
    }

    public void prepare() {
        if (mediaItem == null) {
            return;
        }
        playbackState = STATE_IDLE;
        ExoPlaybackException error = ExoPlaybackException.createForSource(
                new IOException("Video playback is not available: " + mediaItem.uri));
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
    }

    @Override
    public void stop() {
        playbackState = STATE_IDLE;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void release() {
        listeners.clear();
        mediaItem = null;
        playbackState = STATE_IDLE;
    }
}
