package com.pellatro.ui.chats.chat_details

import com.pellatro.ZodiacApplication
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.domain.legacy.ChatHistoryUseCase
import com.pellatro.domain.legacy.CouponsUseCase
import com.pellatro.domain.legacy.ProfileUseCase
import com.pellatro.model.AddReviewRequest
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.pellatro.model.AddUserCouponRequest
import com.pellatro.model.history.HistoryMessage
import com.pellatro.model.history.UploadChatImagesRequest
import com.pellatro.socket.model.ServiceProduct
import kotlinx.coroutines.launch
import com.pellatro.socket.SocketService
import com.pellatro.socket.model.AppBrand
import com.pellatro.socket.model.socket.SocketAction
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.ui.base.legacy.mvvm.BaseVM
import com.pellatro.ui.base.legacy.mvvm.ViewCallback
import com.pellatro.ui.chats.audioplayer.RecordingPlayer
import com.pellatro.util.pref.SharedPrefManager
import com.pellatro.util.resources.DateFormatter
import com.pellatro.util.resources.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import com.pellatro.socket.model.HistoryMessage as SocketHistoryMessage

/**
 * The chat with one opponent (an advisor for a client, a client for an advisor): the chat and room
 * it is logged in to, and what the screen sends over the socket.
 */
@HiltViewModel
class ChatHistoryVM @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val sharedPrefManager: SharedPrefManager,
    private val dateFormatter: DateFormatter,
    private val profileUseCase: ProfileUseCase,
    private val couponsUseCase: CouponsUseCase,
    private val chatHistoryUseCase: ChatHistoryUseCase,
    val recordingPlayer: RecordingPlayer,
    val mandatorySignUpHelper: MandatorySignUpHelper,
    private val chatTimeFormatter: ChatTimeFormatter,
) : BaseVM<ViewCallback>() {

    private val socket: SocketService get() = SocketService.getInstance()

    var opponentId = 0L
        private set
    var opponentName: String? = null
    var chatId = 0
        private set
    var roomId = 0L
    /** The fee per minute of the paid chat to start once logged in to the chat, or null. */
    var pendingRoomFee: Float? = null

    fun start(opponentId: Long) {
        this.opponentId = opponentId
        chatId = 0
        socket.sendEvent(SocketAction.CHAT_LOGIN, opponentId)
    }

    /** The server's chatLogin answer: the chat's id, then its history and a pending room. */
    fun onChatLogin(chatId: Int) {
        this.chatId = chatId
        socket.sendEvent(SocketAction.ENTITIES, AppBrand.TOUCH, -1, -1)
        pendingRoomFee?.let { fee ->
            pendingRoomFee = null
            socket.sendEvent(SocketAction.CREATE_ROOM, opponentId, fee)
        }
    }

    /** A socket message as a chat row, oldest first for a list. */
    fun toRow(message: SocketHistoryMessage): HistoryMessage =
        HistoryMessage.buildHistoryMessage(message).apply {
            mid = message.mid
            advisorName = opponentName
            advisorId = opponentId
        }

    fun toRows(messages: List<SocketHistoryMessage>): List<HistoryMessage> =
        messages.map { toRow(it) }.sortedBy { it.utc ?: 0L }

    /** The user's text as an outgoing row (no id until the server creates it), sent over the socket. */
    fun sendMessage(text: String): HistoryMessage {
        val row = outgoingRow(TYPE_TEXT).apply { message = text }
        socket.sendEvent(SocketAction.CHAT_MESSAGE, AppBrand.TOUCH, text, row.mid, 0)
        return row
    }

    fun outgoingRow(type: Int): HistoryMessage = HistoryMessage().apply {
        this.type = type
        me = 1
        mid = UUID.randomUUID().toString()
        utc = System.currentTimeMillis() / 1000
        chatId = this@ChatHistoryVM.chatId
    }

    fun sendWriteStatus() = socket.sendEvent(SocketAction.WRITE_STATUS)

    /** An advisor's template with its times filled in, sent to the client as a private message. */
    fun sendPrivateMessage(messageId: Int, text: String?, timeMap: HashMap<String, String>?): HistoryMessage {
        val row = outgoingRow(TYPE_TEXT).apply { message = text }
        socket.sendEvent(SocketAction.PRIVATE_MESSAGE, messageId, row.mid, timeMap ?: HashMap<String, String>())
        return row
    }

    /** An advisor's product offered to the client: a product row, sent as productMessage. */
    fun sendProduct(product: ServiceProduct): HistoryMessage {
        val row = outgoingRow(TYPE_PRODUCT).apply {
            message = product.name
            price = product.price
            icon = product.img
        }
        socket.sendEvent(SocketAction.PRODUCT_MESSAGE, product.name, row.mid, product.id, product.price)
        return row
    }

    /** A picture from the device: an outgoing row showing it while it uploads to the chat. */
    fun sendPicture(uri: Uri): HistoryMessage {
        val row = outgoingRow(TYPE_PICTURE).apply { imageUri = uri }
        viewModelScope.launch { chatHistoryUseCase.uploadImages(UploadChatImagesRequest(uri, row.mid, opponentId)) }
        return row
    }

    val uploadedPictures get() = chatHistoryUseCase.uploadedImagesFlow

    var appliedCouponId = 0
        private set

    /** A coupon tapped in the chat, applied to the next session with this advisor. */
    fun applyCoupon(couponId: Int) {
        appliedCouponId = couponId
        viewModelScope.launch { couponsUseCase.applyCoupon(AddUserCouponRequest(couponId, opponentId)) }
    }

    val appliedCoupons get() = couponsUseCase.applyCouponFlow

    /** Marks the opponent's unread messages read on the server. */
    fun readMessages(rows: List<HistoryMessage>) {
        rows.filter { !it.isOutgoing && !it.isRead() && it.id != null }.forEach {
            socket.sendEvent(SocketAction.READ_MESSAGE, it.id)
            it.setIsRead(1)
        }
    }

    fun endChat() = socket.sendEvent(SocketAction.END_CHAT)

    /** A server button's action sent back as it came (e.g. extendSession). */
    fun sendAction(action: String?) {
        if (action != null) socket.sendCustomEvent(action, HashMap())
    }

    /** The stars given to the session that ended (room), sent as add-chat-review. */
    fun addReview(reviewId: Long, rating: Float, onDone: (Boolean) -> Unit) {
        ZodiacApplication.get().restService.addChatReview(AddReviewRequest(reviewId, rating))
            .enqueue(object : CancelableCallback<BaseResponse<EmptyResponse>>(this) {
                override fun onResponse(response: BaseResponse<EmptyResponse>) = onDone(true)
                override fun onError(throwable: Throwable) = onDone(false)
            })
    }

    fun closeReview(reviewId: Long) = socket.sendEvent(SocketAction.CLOSE_REVIEW, reviewId, REVIEW_TYPE_CHAT)

    fun leave() {
        if (chatId != 0) socket.sendEvent(SocketAction.CHAT_LOGOUT, chatId)
    }

    override fun onCleared() {
        CancelableCallback.cancel(this)
        super.onCleared()
    }

    companion object {
        const val TYPE_TEXT = 3
        const val TYPE_PRODUCT = 6
        const val TYPE_PICTURE = 10
        const val REVIEW_TYPE_CHAT = 1
    }
}
