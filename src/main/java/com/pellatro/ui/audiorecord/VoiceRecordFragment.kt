/*
 * Drives a record-then-review cycle on the RecordingPlayer held by the activity's ChatHistoryVM.
 * Recording starts when the view is created. Stop switches the panel to playback, and send uploads
 * the take through VoiceUseCase. One collector feeds the player's state into the recording or
 * playback widget. The other watches the use case's voice flow, hides the progress and either
 * shows an error toast or removes the fragment. Delete and close both discard the recorded file
 * and remove the fragment.
 */
package com.pellatro.ui.audiorecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pellatro.R
import com.pellatro.databinding.FragmentVoiceRecordBinding
import com.pellatro.domain.legacy.VoiceUseCase
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.chats.audioplayer.RecordingPlayer
import com.pellatro.ui.chats.chat_details.ChatHistoryVM
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch

/**
 * The chat's voice message panel (the chat screen's fragmentVoiceRecord): it records from the
 * microphone until stopped, lets the user listen to or delete the take, and sends it to the room.
 */
class VoiceRecordFragment : Fragment() {

    /**
     * Gives the fragment VoiceUseCase from the singleton component, because the fragment itself is
     * not Hilt-injected.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        fun voiceUseCase(): VoiceUseCase
    }

    private val chatHistoryVM: ChatHistoryVM by activityViewModels()

    private lateinit var binding: FragmentVoiceRecordBinding

    /**
     * Read through the activity-scoped view model on each access, so the player is shared with the
     * chat screen and outlives this fragment.
     */
    private val player: RecordingPlayer get() = chatHistoryVM.recordingPlayer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVoiceRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val voiceUseCase = EntryPointAccessors.fromApplication(requireContext(), Dependencies::class.java).voiceUseCase()
        showRecording(true)
        binding.rightBtnStopRecord.setOnClickListener {
            player.stopRecording()
            showRecording(false)
        }
        binding.leftBtnDelete.setOnClickListener { player.deleteRecordedFile { _, _ -> } ; close() }
        binding.leftBtnClose.setOnClickListener { player.deleteRecordedFile { _, _ -> } ; close() }
        binding.rightBtnSendRecord.setOnClickListener {
            // The visible recording view stands for "still recording", so sending mid-take stops
            // the recorder first and the file is finished before upload.
            if (binding.recordingView.isVisible) player.stopRecording()
            binding.progress.isVisible = true
            viewLifecycleOwner.lifecycleScope.launch {
                // The room id is narrowed to Int for the use case, and the file length is read
                // after any stop above.
                voiceUseCase.sendVoiceRecord(player.recordedFile, chatHistoryVM.roomId.toInt(), player.recordedFileLength(), null)
            }
        }
        binding.playingView.clicks.observe(viewLifecycleOwner) { event ->
            if (event == VoiceRecordButtonEvent.START_PLAYING) player.startPlaying() else player.pausePlaying()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Recorder states show the elapsed position on the recording view, and playing shows
            // progress and position. Any other state resets the playback view to not playing,
            // progress 0 and the file's full length.
            player.playerState.collect { state ->
                when (state) {
                    is RecordingPlayer.PlayerStates.RecorderStarted,
                    is RecordingPlayer.PlayerStates.RecorderResumed -> binding.recordingView.updateUi(state.position)
                    is RecordingPlayer.PlayerStates.PlayerPlaying ->
                        binding.playingView.updateUi(true, state.progress, state.position)
                    else -> binding.playingView.updateUi(false, 0, player.recordedFileLength())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            voiceUseCase.voiceFlow.collect { state ->
                if (state is UiStates.Loading) return@collect
                binding.progress.isVisible = false
                if (state is UiStates.Error) {
                    Toast.makeText(requireContext(), state.t.message ?: getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
                } else {
                    // Any state that is neither Loading nor Error counts as a sent message and
                    // closes the panel.
                    close()
                }
            }
        }
        // Recording begins only after the click handlers and both collectors are in place.
        player.startRecording()
    }

    /**
     * Switches between the recording mode and the review mode; the progress is hidden in both.
     */
    private fun showRecording(recording: Boolean) {
        binding.recordingView.isVisible = recording
        binding.rightBtnStopRecord.isVisible = recording
        binding.playingView.isVisible = !recording
        binding.leftBtnDelete.isVisible = !recording
        binding.progress.isVisible = false
    }

    private fun close() {
        // commitAllowingStateLoss lets the removal go through even when the send result arrives
        // after the host's state was saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        // Stops playback with the view so audio does not go on after the panel is gone; recording
        // is not stopped here.
        player.stopPlaying()
        super.onDestroyView()
    }
}
