/*
 * Contract for recording and playing back audio that reports each transition through playerState
 * as one of the PlayerStates subclasses. The parameter defaults declared here apply to calls made
 * through the interface.
 */
package com.pellatro.ui.chats.audioplayer

import java.io.File
import kotlinx.coroutines.flow.StateFlow

interface RecordingPlayer {

    fun startRecording()
    fun stopRecording(trackFinish: Boolean = true)
    fun pauseRecording()
    fun resumeRecording()
    fun recordedFileLength(): Int
    fun startPlaying(path: String? = null)
    fun stopPlaying()
    fun pausePlaying()
    fun resumePlaying()
    fun deleteRecordedFile(fileIn: File? = null, callback: (success : Boolean, lastDuration: Int) -> Unit)
    val playerState: StateFlow<PlayerStates>
    val recordedFile: RecordedFile
    /**
     * Subclasses pass their arguments by position: the first becomes progress and the second
     * becomes position, whatever the parameter names say. For example, PlayerPlaying(1200, 5) has
     * progress 1200 and position 5. Only PlayerPlaying can set path; all the other states leave it
     * null.
     */
    sealed class PlayerStates(
        val progress: Int,
        val position: Int,
        val path: String? = null
    ) {
        class PlayerResumed(playbackPosition: Int, playbackTicks: Int) : PlayerStates(playbackPosition, playbackTicks)
        class PlayerPlaying(playbackPosition: Int, playbackTicks: Int, path: String? = null) : PlayerStates(playbackPosition, playbackTicks, path)
        class PlayerPaused(playbackPosition: Int, playbackTicks: Int) : PlayerStates(playbackPosition, playbackTicks)
        class PlayerStopped(progress: Int, pos: Int) : PlayerStates(progress, pos)
        class RecorderStarted(progress: Int, pos: Int) : PlayerStates(progress, pos)
        class RecorderResumed(progress: Int, pos: Int) : PlayerStates(progress, pos)
        class RecorderPaused(progress: Int, pos: Int) : PlayerStates(progress, pos)
        class RecorderStopped(progress: Int, pos: Int) : PlayerStates(progress, pos)
    }
}
