/*
 * Chat message composer with a text field, a send button that swaps with an audio-record button,
 * an attachment row that expands from an add icon, and a report button. The constructors inflate
 * the layout, and setup() must then be called to wire clicks, touch and text watching. Each user
 * action goes to the single ChatInputListener given to setListener. Text-change notices are
 * throttled by a flag that a main-thread runnable turns back on. An optional offline session shows
 * a per-second countdown in the hint, and microphone taps are also sent to analytics.
 */
package com.pellatro.ui.views.chats

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.pellatro.R
import com.pellatro.databinding.LayoutChatInputBinding
import com.pellatro.util.DateFormatter
import com.pellatro.util.analytics.common.Analytics
import com.pellatro.util.analytics.common.Events
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ChatInputView : Hilt_ChatInputView, View.OnClickListener {

    @Inject
    internal lateinit var analytics: Analytics

    private lateinit var binding: LayoutChatInputBinding
    private var listener: ChatInputListener? = null
    private var showProducts = false

    /**
     * Kept so that a new session, setHint or setSuggestion can cancel the running countdown.
     */
    private var offlineTimer: CountDownTimer? = null
    private lateinit var offlineHint: String
    private var offlineSessionStarted = false

    private val timeFormat = DateFormatter.getSimpleDateFormatUTC("mm:ss", Locale.getDefault())

    /**
     * While true, the next text change notifies the listener. Each notice clears it, and
     * reenableTextChangeRunnable sets it again.
     */
    private var textChangeNotifyEnabled = true
    private val mainHandler = Handler(Looper.getMainLooper())
    private val reenableTextChangeRunnable = Runnable {
        textChangeNotifyEnabled = true
    }

    constructor(context: Context?) : super(context) {
        initBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initBinding()
    }

    /**
     * Only swaps the gallery icon drawable; visibility and click handling stay as they are.
     */
    var isGallerySelected: Boolean = false
        set(value) {
            field = value
            binding.ivGallery.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (value) R.drawable.ic_gallery_selected else R.drawable.ic_gallery
                )
            )
        }

    /**
     * When false, an empty field shows the send button instead of the record button.
     */
    private var audioAvailable = true

    fun setAudioMessageAvailability(isAvailable: Boolean) {
        this.audioAvailable = isAvailable
        updateButtonVisibility()
    }

    @get:JvmName("isOfflineSessionStarted")
    val isOfflineSessionStarted: Boolean
        get() = offlineSessionStarted

    /**
     * timeout is in seconds. Any running countdown is cancelled first, so only one timer writes
     * the hint. For example, timeout 90 counts down from 90000 ms, a tick at 75000 ms appends
     * 01:15 when the formatter works in UTC, and on finish the plain offlineHint is left.
     */
    fun startOfflineSession(timeout: Long) {
        offlineSessionStarted = true
        offlineTimer?.cancel()
        offlineTimer =
            object : CountDownTimer(timeout * 1000, 1000) {
                override fun onTick(millis: Long) {
                    binding.editMessage.hint = formatOfflineHint(millis)
                }

                override fun onFinish() {
                    binding.editMessage.hint = offlineHint
                }
            }.also { it.start() }
    }

    /**
     * The listener hears of the end only if the trimmed text is empty, so a half-typed message
     * means no onOfflineSessionEnded.
     */
    fun endOfflineSession() {
        offlineSessionStarted = false
        if (binding.editMessage.text?.toString()?.trim()?.isEmpty() == true) {
            listener?.onOfflineSessionEnded()
        }
    }

    /**
     * Date(millis) reads the remaining time as an instant after the epoch, so the mm:ss pattern
     * shows it as minutes and seconds.
     */
    private fun formatOfflineHint(millis: Long): String =
        "$offlineHint ${timeFormat.format(Date(millis))}"

    /**
     * Emptiness is checked untrimmed, so text of only spaces shows send, which onSendClick then
     * ignores as blank.
     */
    private fun updateButtonVisibility() {
        val isEmpty = binding.editMessage.text.toString().isEmpty()
        val showSendAsAudio = isEmpty && audioAvailable
        binding.buttonSend.isVisible = showSendAsAudio.not()
        binding.buttonAudioRecord.isVisible = showSendAsAudio
    }

    /**
     * Runs from every constructor. Inflating with attachToRoot true makes the layout's views
     * children of this view.
     */
    private fun initBinding() {
        offlineHint = context.getString(R.string.text_hint_offline_session)
        binding = LayoutChatInputBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_chat_input, this, true)
        )
        updateButtonVisibility()
    }

    /**
     * Until this runs, no click, touch or text change reaches the listener. It also turns
     * text-change notices back on.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setup() {
        binding.apply {
            ivAdd.setOnClickListener(this@ChatInputView)
            ivPhoto.setOnClickListener(this@ChatInputView)
            ivGallery.setOnClickListener(this@ChatInputView)
            buttonShowReport.setOnClickListener(this@ChatInputView)

            textChangeNotifyEnabled = true

            editMessage.apply {
                isEnabled = true
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // The first change notifies and blocks further notices for 5000 ms. Typing
                        // at 0 s, 2 s and 6 s notifies at 0 s and 6 s.
                        if (textChangeNotifyEnabled) {
                            textChangeNotifyEnabled = false
                            listener?.onTextChanged()
                            // Обеспечиваем разрешение на повторное событие через 5 секунд
                            mainHandler.postDelayed(reenableTextChangeRunnable, 5000.toLong())
                        }
                    }

                    // This runs on every change, throttled or not, so the send/record swap always
                    // matches the text. The row collapses only while the field has focus.
                    override fun afterTextChanged(s: Editable) {
                        updateButtonVisibility()
                        if (this@apply.hasFocus()) {
                            resetOptionVisibility()
                        }
                    }
                })
                // The handler returns false, so the EditText still handles the touch for focus and
                // the cursor.
                setOnTouchListener { v, event -> onEditMessageTouch(this@ChatInputView, v, event) }
            }
            binding.buttonSend.setOnClickListener { v -> onSendClick(binding, this@ChatInputView, v) }

            buttonAudioRecord.setOnClickListener {
                onAudioClick(this@ChatInputView, it)
            }
            buttonShowProducts.setOnClickListener {
                onProductsClick(this@ChatInputView, it)
            }
        }
    }

    private fun onEditMessageTouch(lol: ChatInputView, v: View?, event: MotionEvent): Boolean {
        // Only the finger-up counts, so one tap gives one onMessageInputClicked.
        if (v?.id == R.id.edit_message && event.action == MotionEvent.ACTION_UP) {
            lol.listener?.onMessageInputClicked()
            resetOptionVisibility()
        }
        return false
    }

    private fun onProductsClick(lol: ChatInputView, v: View?) {
        lol.listener?.onProductsButtonClicked()
    }

    private fun onAudioClick(lol: ChatInputView, it: View?) {
        lol.listener?.onAudioRecordClick()
        lol.analytics.trackEvent(Events.trackMicrophoneTapped())
    }

    private fun onSendClick(binding: LayoutChatInputBinding, lol: ChatInputView, v: View?) {
        val message = binding.editMessage.text.toString()
        // The text must be non-empty and not only whitespace. The untrimmed text is sent, then the
        // field is cleared.
        if (message.compareTo("") != 0 && message.trim().length > 0) {
            lol.listener?.onMessageSent(message)
            lol.clear()
        }
    }

    /**
     * Collapsed state, the reverse of the iv_add branch in onClick.
     */
    private fun resetOptionVisibility() {
        binding.ivPhoto.visibility = GONE
        binding.ivGallery.visibility = GONE
        binding.buttonShowProducts.visibility = GONE
        binding.ivAdd.visibility = VISIBLE
    }

    /**
     * Notices are off during setText, so clearing never reaches onTextChanged. Turning them back
     * on also ends any pending 5-second block early.
     */
    fun clear() {
        textChangeNotifyEnabled = false
        binding.editMessage.setText("")
        textChangeNotifyEnabled = true
    }

    fun setHint(@StringRes resId: Int) {
        // Without this, the countdown's next tick would overwrite the new hint.
        offlineTimer?.cancel()
        binding.editMessage.setHint(resId)
    }

    fun showReportButton() {
        binding.buttonShowReport.visibility = VISIBLE
    }

    fun hideReportButton() {
        binding.buttonShowReport.visibility = GONE
    }

    fun startInput() {
        // The field gets focus before the keyboard is asked for, since SHOW_IMPLICIT opens it for
        // the focused view.
        binding.editMessage.requestFocus()
        binding.editMessage.isFocusableInTouchMode = true
        val imm =
            binding.editMessage.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editMessage, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_add -> {
                binding.ivAdd.visibility = GONE
                binding.ivPhoto.visibility = VISIBLE
                binding.ivGallery.visibility = VISIBLE
                // The products button joins the expanded row only when showProducts is set.
                if (showProducts) {
                    binding.buttonShowProducts.visibility = VISIBLE
                }
            }
            R.id.iv_photo -> listener?.onCameraClick()
            R.id.iv_gallery -> listener?.onGalleryClick()
            R.id.button_show_report -> listener?.onReportClick()
        }
    }

    fun setSuggestion(suggestion: String?) {
        offlineTimer?.cancel()

        binding.editMessage.apply {
            isEnabled = true
            setText(suggestion)
        }
        // The listener is notified directly, outside the 5-second throttle.
        listener?.onTextChanged()
    }

    fun setMessageInputEnabled(enabled: Boolean) {
        binding.editMessage.isEnabled = enabled
    }

    override fun onDetachedFromWindow() {
        // Снимаем отложенный колбэк
        mainHandler.removeCallbacks(reenableTextChangeRunnable)
        super.onDetachedFromWindow()
    }

    fun setShouldShowProducts(shouldShowProductsIn: Boolean) {
        this.showProducts = shouldShowProductsIn
        // The button shows only if allowed and the row is expanded, that is, the add icon is
        // hidden.
        binding.buttonShowProducts.isVisible = showProducts && binding.ivAdd.isVisible.not()
    }

    interface ChatInputListener {
        fun onTextChanged()
        fun onMessageSent(message: String)
        fun onCameraClick()
        fun onGalleryClick()
        fun onReportClick()
        fun onMessageInputClicked()
        fun onOfflineSessionEnded()
        fun onAudioRecordClick()
        fun onProductsButtonClicked()
    }

    fun setListener(listener: ChatInputListener?) {
        this.listener = listener
    }
}
