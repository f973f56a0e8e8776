package com.pellatro.util.video;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The one video player of the app, shared by the advisor list and the advisor profile: one
 * video plays at a time, in the view it was last prepared for.
 */
public class ExoPlayerVideoHandler {

    private static ExoPlayerVideoHandler instance;

    private SimpleExoPlayer player;
    private Uri playerUri;
    private PlayerView currentView;
    private Player.EventListener currentListener;

    public static synchronized ExoPlayerVideoHandler getInstance() {
        if (instance == null) {
            instance = new ExoPlayerVideoHandler();
        }
        return instance;
    }

    private ExoPlayerVideoHandler() {
    }

    /**
     * Creates the player if there is none.
     */
    public void initPlayer(Context context) {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context.getApplicationContext()).build();
        }
    }

    /**
     * Moves the player to view, with listener as its only listener, and loads uri unless it is
     * the video already loaded (which then goes on from its position).
     */
    public void prepareExoPlayerForUri(Context context, Uri uri, PlayerView view, Player.EventListener listener) {
        initPlayer(context);
        if (currentView != null && currentView != view) {
            currentView.setPlayer(null);
        }
        currentView = view;
        if (view != null) {
            view.setPlayer(player);
        }
        if (currentListener != null) {
            player.removeListener(currentListener);
        }
        currentListener = listener;
        if (listener != null) {
            player.addListener(listener);
        }
        if (uri != null && !uri.equals(playerUri)) {
            playerUri = uri;
            player.setMediaItem(MediaItem.fromUri(uri));
        }
        player.prepare();
    }

    /**
     * Plays from the current position.
     */
    public void playVideo() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Plays from the start.
     */
    public void forcePlayVideo() {
        if (player != null) {
            player.seekTo(0);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Pauses and detaches the player from its view; the position is kept.
     */
    public void stopVideo() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
        if (currentView != null) {
            currentView.setPlayer(null);
            currentView = null;
        }
    }

    /**
     * The position of the loaded video in ms; 0 without a player.
     */
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public void releaseVideoPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        playerUri = null;
        currentListener = null;
        if (currentView != null) {
            currentView.setPlayer(null);
            currentView = null;
        }
    }
}
