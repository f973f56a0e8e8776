package com.pellatro.ui.audiorecord

import java.util.Locale

/**
 * A recording or playback length in seconds as "mm:ss" (PlayingView, RecordingView).
 */
fun preparePlayerTime(totalSeconds: Int): String =
    String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)

object VoiceRecordingExtensions {
    fun preparePlayerTime(totalSeconds: Int): String =
        com.pellatro.ui.audiorecord.preparePlayerTime(totalSeconds)
}
