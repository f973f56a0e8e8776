package com.pellatro.ui.audiorecord

/**
 * Taps of the voice message player (PlayingView.clicks).
 */
enum class VoiceRecordButtonEvent {
    START_PLAYING,
    STOP_PLAYING
}
