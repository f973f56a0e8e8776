/*
 * Reads the expert from the intent, titles the screen with its name, hands its video url and the
 * player view to the shared handler, then starts playback. onStop stops the video on that same
 * handler.
 */
package com.pellatro.ui.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ui.PlayerView
import com.pellatro.R
import com.pellatro.socket.model.Coupon
import com.pellatro.socket.model.Expert
import com.pellatro.util.video.ExoPlayerVideoHandler

/**
 * An advisor's video on the whole screen, played from the start through the app's one player
 * ([ExoPlayerVideoHandler]); leaving the screen pauses it.
 */
class VideoFullscreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_fullscreen)
        // Set first, so a caller that started this screen for a result gets RESULT_OK even when it
        // closes at once for lack of a video.
        setResult(RESULT_OK)
        val expert = intent.getSerializableExtra(EXTRA_EXPERT) as? Expert
        title = expert?.name
        // A missing expert or video url finishes the activity without preparing the player.
        val url = expert?.video?.url ?: return finish()
        val handler = ExoPlayerVideoHandler.getInstance()
        handler.prepareExoPlayerForUri(this, Uri.parse(url), findViewById<PlayerView>(R.id.player_view), null)
        handler.forcePlayVideo()
    }

    override fun onStop() {
        ExoPlayerVideoHandler.getInstance().stopVideo()
        super.onStop()
    }

    companion object {
        const val EXTRA_EXPERT = "extras.video.expert"
        const val EXTRA_COUPON = "extras.video.coupon"

        @JvmStatic
        fun start(context: Context, expert: Expert, coupon: Coupon?) {
            // Not started for a result here, so the RESULT_OK set in onCreate reaches no one on
            // this path.
            context.startActivity(getResultIntent(context, expert, coupon))
        }

        /** The screen's intent; started for a result, it answers RESULT_OK when closed. */
        @JvmStatic
        fun getResultIntent(context: Context, expert: Expert, coupon: Coupon?): Intent =
            Intent(context, VideoFullscreenActivity::class.java)
                .putExtra(EXTRA_EXPERT, expert)
                .putExtra(EXTRA_COUPON, coupon)
    }
}
