// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2:exoplayer, not served here): a playback error.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {

    private ExoPlaybackException(Throwable cause) {
        super(cause);
    }

    public static ExoPlaybackException createForSource(java.io.IOException cause) {
        return new ExoPlaybackException(cause);
    }
}
