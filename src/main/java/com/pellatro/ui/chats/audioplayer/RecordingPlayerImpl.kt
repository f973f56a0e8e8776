/*
 * Records voice messages from the microphone into one fixed AAC file in the app's external cache,
 * plays that file or another path back, and reports every change through playerState. Recording
 * goes through startRecording, then optional pauseRecording and resumeRecording pairs, then
 * stopRecording. During recording, a ticker raises recordedLength on each tick and publishes it
 * along with the amplitude. Playback starts with startPlaying, whose prepared callback launches a
 * coroutine that publishes progress until pausePlaying or stopPlaying cancels it. Recorder and
 * player are set to null when stopped and created again on the next start, and deleteRecordedFile
 * stops both before removing the file.
 */
package com.pellatro.ui.chats.audioplayer

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import com.pellatro.util.analytics.common.Analytics
import com.pellatro.util.analytics.common.Events
import com.pellatro.util.ext.doWithInterval
import com.pellatro.util.ext.tag
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RecordingPlayerImpl @Inject constructor(
    private var recorder: MediaRecorder?,
    private var player: MediaPlayer?,
    @ApplicationContext private val context: Context,
    private val analytics: Analytics
) : RecordingPlayer {

    /**
     * Together with recordingPaused, tells stopRecording and resumeRecording whether the recorder
     * is running, paused or idle.
     */
    private var recording = false
    private var currentPath: String? = null
    /**
     * Number of progress updates since playback began; startPlaying resets it, and it is kept
     * across pause and resume.
     */
    private var playbackTicks = 0

    /**
     * Ticks counted while recording; it is reset only on a fresh start and stays readable after
     * stop for analytics and the delete callback.
     */
    internal var recordedLength = 0
    private var recordingPaused = false
    /**
     * Set by a successful resume so that stopRecording reports a split recording once and then
     * clears the flag.
     */
    private var wasSplit = false

    private val playerStateFlow = MutableStateFlow<RecordingPlayer.PlayerStates>(
        RecordingPlayer.PlayerStates.RecorderStarted(
            player?.currentPosition ?: 0,
            0
        )
    )
    /**
     * Starts as an already disposed Disposable, so dispose() can be called before any ticker
     * exists without a null check.
     */
    private var tickerDisposable: Disposable = Disposable.disposed()

    /**
     * Every recording overwrites this single path, ending in voice_record.MPEG_4.AAC_LC.m4a; those
     * name parts are only labels, and the real format and encoder are set in startRecording.
     */
    private var filePath =
        "${context.externalCacheDir?.absolutePath}/$FILE_NAME.$OUTPUT_FORMAT.$AUDIO_ENCODER.$EXTENSION"

    override val playerState: StateFlow<RecordingPlayer.PlayerStates> = playerStateFlow
    /**
     * Rebuilt from filePath on each read; it holds null if the parsed URI has no path.
     */
    override val recordedFile: RecordedFile
        get() = RecordedFile(
            Uri.parse(filePath)
                .path
                ?.let { File(it) }
        )

    /**
     * Stops and releases the recorder only while it is recording or paused, but always ends the
     * ticker, drops the recorder and publishes RecorderStopped with the final length. trackFinish
     * lets deleteRecordedFile stop without logging a finished recording.
     */
    override fun stopRecording(trackFinish: Boolean) {
        recorder?.apply {
            if (!recording && !recordingPaused) return@apply
            // stop() throws a RuntimeException when no valid audio was captured, such as a stop
            // right after start; the error is logged and the cleanup below still runs.
            try {
                stop()
                release()
                tag()
                tag()
                "stopRecording() - the file is stored at: $filePath"
            } catch (e: RuntimeException) {
                tag()
                e.printStackTrace()
            }
        }
        tickerDisposable.dispose()
        recorder = null
        recording = false
        recordingPaused = false
        emitState(RecordingPlayer.PlayerStates.RecorderStopped(0, recordedLength))
        if (wasSplit) {
            analytics.trackEvent(Events.trackAudioSplitted(recordedLength))
            wasSplit = false
        }
        if (trackFinish) analytics.trackEvent(Events.trackRecordingFinished(recordedLength))
    }

    override fun recordedFileLength() = recordedLength

    private fun emitState(states: RecordingPlayer.PlayerStates) {
        // The state is set on the calling thread, so states are applied in call order.
        playerStateFlow.value = states
    }

    // Square root of the recorder's peak amplitude, 0 without a recorder
    private fun currentAmplitude(): Int {
        // maxAmplitude is the peak since the previous call, so a raw peak of 10000 is reported as
        // 100.
        return recorder?.let { sqrt(it.maxAmplitude.toDouble()).toInt() } ?: 0
    }

    /**
     * Reuses an existing recorder or creates one, using the context constructor on API 31 and
     * later. The setters run in the order MediaRecorder requires: source, then output format, then
     * output file and encoder settings, all before prepare().
     */
    override fun startRecording() {
        try {
            if (recorder == null) {
                recorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    MediaRecorder(context)
                } else {
                    MediaRecorder()
                }
            }
            recorder?.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(filePath)
                setAudioEncoder(AUDIO_ENCODER_NUMBER)
                setAudioEncodingBitRate(AUDIO_ENCODING_BITRATE)
                setAudioSamplingRate(AUDIO_SAMPLING_RATE)
                // A failed prepare releases and drops the recorder so the next start builds a new
                // one; errors from the setters fall to the outer catch, which only publishes
                // RecorderStopped.
                try {
                    prepare()
                    start()
                    recording = true
                    // false makes the ticker zero recordedLength and report amplitude 0.
                    startRecordingTicker(false)
                    emitState(
                        RecordingPlayer.PlayerStates.RecorderStarted(0, 0)
                    )
                    tag()
                } catch (e: IOException) {
                    tag()
                    e.printStackTrace()
                    release()
                    recorder = null
                    emitState(RecordingPlayer.PlayerStates.RecorderStopped(0, 0))
                }
            }
        } catch (e: Exception) {
            tag()
            e.printStackTrace()
            emitState(RecordingPlayer.PlayerStates.RecorderStopped(0, 0))
        }
    }

    /**
     * Acts only while recording; disposing the ticker freezes recordedLength at its paused value.
     */
    override fun pauseRecording() {
        recorder?.apply {
            if (!recording) return@apply
            try {
                // Read before pause() so the level comes from the live recorder.
                val amplitude = currentAmplitude()
                pause()
                recordingPaused = true
                recording = false
                tickerDisposable.dispose()
                emitState(RecordingPlayer.PlayerStates.RecorderPaused(amplitude, recordedLength))
                tag()
            } catch (e: RuntimeException) {
                tag()
                e.printStackTrace()
            }
        }
    }

    /**
     * The paused flag is cleared before the recorder is checked, so even without a recorder the
     * state no longer counts as paused.
     */
    override fun resumeRecording() {
        if (!recordingPaused) return
        recordingPaused = false
        recorder?.apply {
            if (recording) return@apply
            try {
                resume()
                wasSplit = true
                // true keeps recordedLength counting on and reads the live amplitude on each tick.
                startRecordingTicker(true)
                recording = true
                val amplitude = currentAmplitude()
                emitState(RecordingPlayer.PlayerStates.RecorderResumed(amplitude, recordedLength))
                tag()
            } catch (e: RuntimeException) {
                tag()
                e.printStackTrace()
            }
        }
    }

    /**
     * Each tick adds one to recordedLength and publishes it as RecorderStarted. A fresh start
     * reports amplitude 0 and zeroes the count right after subscribing. A resume keeps counting:
     * if paused at 7, the next three ticks report 8, 9 and 10.
     */
    private fun startRecordingTicker(isResuming: Boolean) {
        tickerDisposable = doWithInterval(TICK_INTERVAL) {
            val amplitude = if (isResuming) currentAmplitude() else 0
            recordedLength++
            emitState(
                RecordingPlayer.PlayerStates.RecorderStarted(amplitude, recordedLength)
            )
        }
        if (!isResuming) recordedLength = 0
    }

    /**
     * Plays path, or the recorded file when path is null. prepareAsync returns at once, and the
     * prepared listener starts playback and progress updates; completion and errors both end in
     * stopPlaying, which releases the player.
     */
    override fun startPlaying(path: String?) {
        currentPath = path
        if (player == null) player = MediaPlayer()
        playbackTicks = 0
        player?.apply {
            try {
                setDataSource(path ?: filePath)
                prepareAsync()
            } catch (e: IOException) {
                tag()
                e.printStackTrace()
                emitState(RecordingPlayer.PlayerStates.PlayerStopped(0, 0))
            }
            setOnCompletionListener {
                stopPlaying()
                tag()
            }
            setOnPreparedListener {
                start()
                emitState(
                    RecordingPlayer.PlayerStates.PlayerPlaying(
                        playbackPosition = player?.currentPosition ?: 0,
                        playbackTicks = 0,
                        path = path
                    )
                )
                startPositionUpdates()
                tag()
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            setOnErrorListener { mp, what, extra ->
                tag()
                stopPlaying()
                true
            }
        }
    }

    /**
     * Cancelled by pausePlaying and stopPlaying; each start or resume launches a new job in its
     * own scope on Dispatchers.Default.
     */
    private var positionJob: Job? = null

    private fun startPositionUpdates() {
        positionJob = CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                delay(1000)
                // Later updates carry playbackPosition as a percentage of the duration, e.g. 1500
                // ms of 6000 ms gives 0.25 * 100 = 25.
                playbackTicks++
                emitState(
                    RecordingPlayer.PlayerStates.PlayerPlaying(
                        playbackPosition = (((player?.currentPosition ?: 0) / playerDuration()) * 100).toInt(),
                        playbackTicks = playbackTicks,
                        path = currentPath
                    )
                )
            }
        }
    }

    /**
     * The paused state is published from finally, so it is reported even when pause() throws.
     */
    override fun pausePlaying() {
        try {
            positionJob?.cancel()
            player?.pause()
            tag()
        } catch (e: Exception) {
            e.printStackTrace()
            tag()
        } finally {
            emitState(
                RecordingPlayer.PlayerStates.PlayerPaused(
                    playbackPosition = player?.currentPosition ?: 0,
                    playbackTicks = playbackTicks
                )
            )
        }
    }

    override fun resumePlaying() {
        try {
            player?.start()
            emitState(
                RecordingPlayer.PlayerStates.PlayerResumed(
                    playbackPosition = player?.currentPosition ?: 0,
                    playbackTicks = playbackTicks
                )
            )
            startPositionUpdates()
            tag()
        } catch (e: Exception) {
            e.printStackTrace()
            tag()
        } finally {
            emitState(
                RecordingPlayer.PlayerStates.PlayerResumed(
                    playbackPosition = player?.currentPosition ?: 0,
                    playbackTicks = playbackTicks
                )
            )
        }
    }

    /**
     * Releasing and nulling the player means the next startPlaying creates a new MediaPlayer;
     * PlayerStopped is published even if release fails.
     */
    override fun stopPlaying() {
        try {
            positionJob?.cancel()
            player?.release()
            player = null
            tag()
        } catch (e: Exception) {
            e.printStackTrace()
            tag()
        } finally {
            emitState(RecordingPlayer.PlayerStates.PlayerStopped(0, 0))
        }
    }

    // Falls back to 1.0 while the duration is unknown or unavailable
    private fun playerDuration(): Double {
        // duration can throw IllegalStateException when the player is in an invalid state, and 1.0
        // is returned instead.
        return try {
            when {
                player?.duration == -1 -> 1.0
                else -> player?.duration?.toDouble() ?: 1.0
            }
        } catch (e: IllegalStateException) {
                1.0
        }
    }

    /**
     * Stops recording without the finish event and stops playback, then deletes the given file, or
     * the recorded path when file is null. The callback gets whether the file is gone plus
     * recordedLength; a missing file, a null parsed path or any exception reports false.
     */
    override fun deleteRecordedFile(file: File?, callback: (Boolean, Int) -> Unit) {
        stopRecording(false)
        stopPlaying()
        try {
            (file ?: File(Uri.parse(filePath).path ?: return callback.invoke(false, recordedLength))).also {
                // Tries three ways in turn, each only while the file still exists: the file
                // itself, its canonical path, then context.deleteFile, which removes a file of
                // that name from the app's private files directory.
                if (it.exists()) it.apply {
                    delete()
                    if (exists()) it.canonicalFile.delete()
                    if (exists()) context.deleteFile(name)
                    if (!exists()) {
                        this@RecordingPlayerImpl.tag()
                        "deleteRecordedFile() - '$name' was successfully deleted"
                        callback.invoke(true, recordedLength)
                    } else {
                        this@RecordingPlayerImpl.tag()
                        "deleteRecordedFile() - file '$name' was NOT deleted"
                        callback.invoke(false, recordedLength)
                    }
                } else callback.invoke(false, recordedLength)
            }
        } catch (e: Exception) {
            tag()
            e.printStackTrace()
            callback.invoke(false, recordedLength)
        }
    }

    companion object {
        private const val FILE_NAME = "voice_record"
        private const val EXTENSION = "m4a"
        /**
         * Bitrate and sampling rate are passed unchanged to the recorder in startRecording;
         * TICK_INTERVAL is handed to doWithInterval for the recording ticker.
         */
        private const val AUDIO_ENCODING_BITRATE = 705600
        private const val AUDIO_SAMPLING_RATE = 44100
        private const val OUTPUT_FORMAT = "MPEG_4"
        private const val AUDIO_ENCODER = "AAC_LC"
        private const val AUDIO_ENCODER_NUMBER = MediaRecorder.AudioEncoder.AAC
        private const val TICK_INTERVAL = 1000L
    }
}
