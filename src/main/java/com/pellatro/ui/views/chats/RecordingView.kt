/*
 * Shows a voice-recording timer and an indicator inflated from a view binding. Every constructor
 * inflates the layout and calls updateUi with zero seconds, so the timer text is set before any
 * recording tick arrives. Each later updateUi call flips the indicator's visibility.
 */
package com.pellatro.ui.views.chats

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pellatro.databinding.ViewVoiceRecordingBinding
import com.pellatro.ui.audiorecord.VoiceRecordButtonEvent
import com.pellatro.ui.audiorecord.VoiceRecordingExtensions

class RecordingView : LinearLayout {
    /**
     * Exposed as read-only LiveData over a MutableLiveData. Nothing in this class posts to it.
     */
    internal val clicks: LiveData<VoiceRecordButtonEvent> = MutableLiveData()

    private lateinit var binding: ViewVoiceRecordingBinding

    constructor(context: Context?) : super(context) {
        inflateBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding()
    }

    private fun inflateBinding() {
        val inflater = LayoutInflater.from(context)
        binding = ViewVoiceRecordingBinding.inflate(inflater, this, true)
        updateUi(0)
    }

    /**
     * The indicator alternates once per call rather than per second. Two calls in the same second
     * leave it where it started.
     */
    fun updateUi(totalSeconds: Int) {
        binding.recorderTimer.text = VoiceRecordingExtensions.preparePlayerTime(totalSeconds)
        // blinks the recording indicator on every update
        if (binding.recorderIndicator.visibility == View.INVISIBLE) {
            binding.recorderIndicator.visibility = View.VISIBLE
        } else {
            binding.recorderIndicator.visibility = View.INVISIBLE
        }
    }
}
