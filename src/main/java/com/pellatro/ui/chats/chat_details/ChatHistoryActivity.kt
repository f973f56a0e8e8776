package com.pellatro.ui.chats.chat_details

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellatro.R
import com.pellatro.adapter.chat.ChatAdapterVisitor
import com.pellatro.adapter.chat.ChatTypeFactoryImpl
import com.pellatro.databinding.ActivityChatHistoryNewBinding
import com.pellatro.databinding.DialogChatCloseBinding
import com.pellatro.socket.SocketCore
import com.pellatro.socket.listeners.ChatEventsListener
import com.pellatro.socket.model.AfterChatMessage
import com.pellatro.socket.model.ChatType
import com.pellatro.socket.model.Coupon
import com.pellatro.socket.model.Expert
import com.pellatro.socket.model.HistoryMessage
import com.pellatro.socket.model.PrivateMessage
import com.pellatro.socket.model.ServiceProduct
import com.pellatro.ui.views.chats.ChatInputView
import com.pellatro.ui.views.chats.ReviewContainerView
import com.pellatro.util.events.chat.ChatEnterRoomEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.pellatro.model.history.HistoryMessage as ChatRow

/**
 * The chat with an advisor (or, for an advisor, with a client), opened through
 * ChatHistoryIntentFabric: it logs in to the chat over the socket, shows the history and the
 * messages both ways, and runs the paid session (room, timer, balance, end, review).
 */
@AndroidEntryPoint
class ChatHistoryActivity : Hilt_ChatHistoryActivity<ChatHistoryVM>(), ChatEventsListener,
    ChatInputView.ChatInputListener, ReviewContainerView.ReviewContainerViewListener {

    @Inject
    lateinit var chatStartedHandler: ChatStartedHandler

    private val chatHistoryVM: ChatHistoryVM by viewModels()

    private lateinit var binding: ActivityChatHistoryNewBinding

    private val adapter = ChatAdapterVisitor(ArrayList(), ChatTypeFactoryImpl())

    private var roomActive = false

    private val clearTypingStatus = Runnable { binding.toolbar.textStatus.text = "" }

    override fun getViewModel(): ChatHistoryVM = chatHistoryVM

    override fun getLayoutResId(): Int = R.layout.activity_chat_history_new

    override fun initUI(savedInstanceState: Bundle?) {
        binding = ActivityChatHistoryNewBinding.bind(findViewById<View>(R.id.activity_chat_history))
        binding.recyclerViewHistory.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewHistory.adapter = adapter
        binding.layoutChatInput.setup()
        binding.layoutChatInput.setListener(this)
        binding.reviewContainerView.setListener(this)
        binding.reviewContainerView.visibility = View.GONE
        binding.textReconnecting.visibility = View.GONE
        SocketCore.getInstance().setChatEventsListener(this)
        EventBus.getDefault().register(this)
        openChat(intent)
    }

    private fun openChat(intent: Intent) {
        chatHistoryVM.opponentName = intent.getStringExtra(ChatHistoryIntentFabric.EXTRA_OPPONENT_NAME)
        binding.toolbar.textName.text = chatHistoryVM.opponentName
        if (ChatType.getByText(intent.getStringExtra(ChatHistoryIntentFabric.EXTRA_CHAT_TYPE)) == ChatType.TEXT) {
            chatHistoryVM.pendingRoomFee = intent.getBundleExtra(ChatHistoryIntentFabric.EXTRA_PAYMENT_DATA)
                ?.getFloat("EXTRA_EXPERT_FEE_CHAT")
        }
        intent.getStringExtra(ChatHistoryIntentFabric.EXTRA_FIRST_MESSAGE)?.let { binding.layoutChatInput.setSuggestion(it) }
        if (intent.getBooleanExtra(ChatHistoryIntentFabric.EXTRA_ENTER_ROOM, false)) {
            chatHistoryVM.roomId = intent.getLongExtra(ChatHistoryIntentFabric.EXTRA_ROOM_ID, 0L)
        }
        adapter.updateList(emptyList())
        chatHistoryVM.start(intent.getLongExtra(ChatHistoryIntentFabric.EXTRA_OPPONENT_ID, 0L))
    }

    /** A room was entered while this screen is open: another opponent's chat replaces this one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEnterRoomEvent(event: ChatEnterRoomEvent) {
        if (event.intent.getLongExtra(ChatHistoryIntentFabric.EXTRA_OPPONENT_ID, 0L) == chatHistoryVM.opponentId) {
            chatHistoryVM.roomId = event.intent.getLongExtra(ChatHistoryIntentFabric.EXTRA_ROOM_ID, 0L)
        } else {
            chatHistoryVM.leave()
            setIntent(event.intent)
            openChat(event.intent)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!roomActive) return super.onBackPressed()
        val dialogBinding = DialogChatCloseBinding.inflate(LayoutInflater.from(this))
        dialogBinding.message.setText(R.string.chat_end_question)
        dialogBinding.btnOk.setText(R.string.chat_end)
        dialogBinding.btnCancel.setText(R.string.cancel)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).show()
        dialogBinding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnOk.setOnClickListener {
            dialog.dismiss()
            chatHistoryVM.endChat()
        }
    }

    override fun onDestroy() {
        chatHistoryVM.leave()
        binding.toolbar.textStatus.removeCallbacks(clearTypingStatus)
        EventBus.getDefault().unregister(this)
        SocketCore.getInstance().setChatEventsListener(null)
        super.onDestroy()
    }

    private fun addRow(row: ChatRow) {
        adapter.addItem(row)
        binding.recyclerViewHistory.scrollToPosition(adapter.itemCount - 1)
    }

    // ChatEventsListener: the manager's argument order (notes C §3 #17).

    override fun onChatLogin(chatId: Int) = chatHistoryVM.onChatLogin(chatId)

    override fun onChatConnected() {
        binding.textReconnecting.visibility = View.GONE
    }

    override fun onChatDisconnected() {
        binding.textReconnecting.visibility = View.VISIBLE
    }

    override fun onChatDeclined() {
        roomActive = false
    }

    override fun onTimerStarted() {
        binding.toolbar.chronometer.start()
    }

    override fun onTimerCorrected(secondsDiff: Long) {
        binding.toolbar.chronometer.base -= secondsDiff * 1000
    }

    override fun onUserMessagesReceived(messages: List<AfterChatMessage>) {}

    override fun onExpertUnreached(experts: List<Expert>) {}

    override fun onCouponsReceived(coupons: List<Coupon>) {}

    override fun onServiceProductsReceived(products: List<ServiceProduct>) {}

    override fun onExpertInfoReceived(
        expertId: Long, expertName: String?, expertPhoto: Int, expertStatus: Int, tapRate: Float,
        chatRate: Float, tapCount: Int, priceMin: Float, priceMax: Float, delay: Int, odchat: Boolean
    ) {}

    override fun onChatRoomEntered(
        roomId: Long, expertId: Long, expertName: String?, expertPhoto: Int, advisorId: String?,
        advisorPrice: Float, chatId: Long, messages: List<String>?, wasReport: Boolean, odchat: Boolean
    ) {
        // The arguments are, in order: opponent id, advisor id, opponent name, active chat, hello
        // message, fee, room id, products, first chat, audio messages allowed.
        if (roomId != chatHistoryVM.opponentId) return
        chatHistoryVM.roomId = chatId
        roomActive = true
        binding.layoutChatInput.setAudioMessageAvailability(odchat)
        chatStartedHandler.onChatStarted(chatId, expertId, intent.getStringExtra(ChatHistoryIntentFabric.EXTRA_SOURCE))
    }

    override fun onAddBalanceReceived(pricePerSec: Long) {}

    override fun onTipsReceived(tips: IntArray?) {}

    override fun onHistoryReceived(messages: List<HistoryMessage>?) {
        val rows = chatHistoryVM.toRows(messages.orEmpty())
        adapter.updateList(rows)
        adapter.checkFirstInAll()
        binding.recyclerViewHistory.scrollToPosition(adapter.itemCount - 1)
        chatHistoryVM.readMessages(rows)
    }

    override fun onWriteStatusReceived() {
        binding.toolbar.textStatus.setText(R.string.chat_typing)
        binding.toolbar.textStatus.removeCallbacks(clearTypingStatus)
        binding.toolbar.textStatus.postDelayed(clearTypingStatus, TYPING_SHOWN_MS)
    }

    override fun onAllInRoom() {}

    override fun onMessageCreated(messageId: Int, messageKey: String?) {
        val index = adapter.elements.indexOfFirst { it.mid != null && it.mid == messageKey }
        if (index < 0) return
        adapter.elements[index].id = messageId
        adapter.notifyItemChanged(index)
    }

    override fun onMessageDelivered(messageKey: String?) = adapter.setItemDelivered(messageKey)

    override fun onChatEnded(arrived: Boolean, isReasonRating: Boolean, reason: Long) {
        // (show review, send message, room timer)
        roomActive = false
        binding.toolbar.chronometer.stop()
        if (arrived) {
            binding.reviewContainerView.setData(chatHistoryVM.opponentName, chatHistoryVM.roomId, REVIEW_TAG_CHAT)
            binding.reviewContainerView.visibility = View.VISIBLE
        }
    }

    override fun onChatMessageReceived(message: HistoryMessage?) {
        if (message == null) return
        val row = chatHistoryVM.toRow(message)
        if (row.isOutgoing && adapter.elements.any { it.mid != null && it.mid == row.mid }) return
        addRow(row)
        chatHistoryVM.readMessages(listOf(row))
        binding.toolbar.textStatus.text = ""
    }

    override fun onChatMessageRead(messageId: Int) = adapter.readMessage(messageId)

    override fun onRoomStarted(lastRead: Long) {
        roomActive = true
        binding.toolbar.chronometer.base = SystemClock.elapsedRealtime() - lastRead * 1000
        binding.toolbar.chronometer.start()
    }

    override fun onReadStatusReceived() = adapter.setSeen()

    override fun onLogout() = finish()

    override fun showReportButton() = binding.layoutChatInput.showReportButton()

    override fun showReportView(expertId: String?) {}

    override fun onRoomLogin() {}

    override fun onPrivateMessagesReceived(messages: List<PrivateMessage>) {}

    override fun onEndCall() {}

    override fun onAdvisorStatusReceived(status: Int) {}

    override fun onSyncUserInfoReceived(newRate: Float) {
        binding.toolbar.textBalance.text = String.format(Locale.US, "$%.2f", newRate)
    }

    override fun onRoomPaused() = binding.toolbar.chronometer.stop()

    override fun onRoomUnpaused(pauseTime: Long) = onRoomStarted(pauseTime)

    override fun onRoomStopped() {
        roomActive = false
        binding.toolbar.chronometer.stop()
    }

    override fun onChatLogout() {}

    override fun onSocketStateChecked() {}

    override fun onCallbackReviewReceived(callbackId: Long, messageId: Long) {}

    override fun onCallbackSuccess(id: Long) {}

    override fun onChatButtonEvent(title: String?, type: String?, url: Long, extra: Map<String, Any>?) {}

    override fun onOfflineSessionStarted(currentTime: Long) = binding.layoutChatInput.startOfflineSession(currentTime)

    /**
     * Both listeners name this: the socket's end of the offline session ends the input's countdown,
     * which calls back here once it is over (isOfflineSessionStarted is then false).
     */
    override fun onOfflineSessionEnded() {
        if (binding.layoutChatInput.isOfflineSessionStarted) binding.layoutChatInput.endOfflineSession()
    }

    // ChatInputView.ChatInputListener

    override fun onTextChanged() = chatHistoryVM.sendWriteStatus()

    override fun onMessageSent(message: String) = addRow(chatHistoryVM.sendMessage(message))

    override fun onCameraClick() {}

    override fun onGalleryClick() {}

    override fun onReportClick() {}

    override fun onMessageInputClicked() {}

    override fun onAudioRecordClick() {}

    override fun onProductsButtonClicked() {}

    // ReviewContainerView.ReviewContainerViewListener

    override fun onRateClick(reviewId: Long, reviewTag: String?, rating: Float) {
        chatHistoryVM.addReview(reviewId, rating) { added ->
            if (!added) return@addReview
            binding.reviewContainerView.visibility = View.GONE
            addRow(chatHistoryVM.outgoingRow(TYPE_REVIEW).apply { this.rating = rating })
        }
    }

    override fun onReviewCloseClick(reviewId: Long, reviewTag: String?) {
        binding.reviewContainerView.visibility = View.GONE
        chatHistoryVM.closeReview(reviewId)
    }

    companion object {
        private const val TYPING_SHOWN_MS = 3000L
        private const val REVIEW_TAG_CHAT = "chat"
        private const val TYPE_REVIEW = 5
    }
}
