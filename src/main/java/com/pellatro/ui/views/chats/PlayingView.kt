/*
 * Voice message player strip with play and pause buttons, a progress bar and a time label. Button
 * taps post events on clicks and flip the buttons at once. The owner then sets progress, time and
 * the real button state through updateUi.
 */
package com.pellatro.ui.views.chats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pellatro.databinding.ViewVoicePlayerBinding
import com.pellatro.ui.audiorecord.VoiceRecordButtonEvent
import com.pellatro.ui.audiorecord.preparePlayerTime

class PlayingView : LinearLayout {

    private lateinit var binding: ViewVoicePlayerBinding

    /**
     * postValue hands the event to the main thread. If several posts come before it runs,
     * observers get only the last one.
     */
    private val _clicks = MutableLiveData<VoiceRecordButtonEvent>()
    internal val clicks: LiveData<VoiceRecordButtonEvent> get() = _clicks

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        binding = ViewVoicePlayerBinding.inflate(LayoutInflater.from(context), this, true)

        // Pause shows at once, before the player confirms; a later updateUi sets the actual state.
        binding.playBtn.setOnClickListener {
            _clicks.postValue(VoiceRecordButtonEvent.START_PLAYING)
            updateButtonState(true)
        }

        binding.pauseBtn.setOnClickListener {
            _clicks.postValue(VoiceRecordButtonEvent.STOP_PLAYING)
            updateButtonState(false)
        }

        updateButtonState(false)
        // Starts paused, with empty progress and zero seconds.
        updateUi(isPlaying = false, progress = 0, totalSeconds = 0)
    }

    private fun updateButtonState(isPlaying: Boolean) {
        binding.playBtn.isVisible = isPlaying.not()
        binding.pauseBtn.isVisible = isPlaying
    }

    fun updateUi(isPlaying: Boolean, progress: Int, totalSeconds: Int) {
        // The value is set on the bar directly, and ProgressBar clamps it to the bar's range.
        // totalSeconds is turned into text by preparePlayerTime.
        binding.playerProgress.progress = progress
        binding.playerTimer.text = preparePlayerTime(totalSeconds)

        binding.playBtn.isVisible = isPlaying.not()
        binding.pauseBtn.isVisible = isPlaying
    }
}
