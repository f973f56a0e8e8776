/*
 * Runs one chat screen on top of ChatHistoryVM and the socket. SocketCore delivers chat events to
 * the ChatEventsListener methods, which update the list, toolbar and panels, while input, review,
 * tip and product actions call into the view model. Sent messages are appended at once as local
 * rows and later matched by their message key to the server's id, delivery state and copy. The
 * room state, roomActive plus the toolbar chronometer, follows the start, pause, stop and end
 * events. A ChatEnterRoomEvent can switch the same instance to another opponent, and every
 * registration initUI makes is undone in onDestroy.
 */
package com.pellatro.ui.chats.chat_details

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.adapter.chat.ChatAdapterVisitor
import com.pellatro.adapter.chat.ChatTypeFactoryImpl
import com.pellatro.databinding.ActivityChatHistoryNewBinding
import com.pellatro.databinding.DialogChatCloseBinding
import com.pellatro.model.history.ChatPicture
import com.pellatro.domain.state.values.UserRole
import com.pellatro.fragment.experts_busy.ExpertBusyFragment
import com.pellatro.fragment.private_messages.PrivateMessagesFragment
import com.pellatro.socket.SocketCore
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpAction
import com.pellatro.util.SharedPreferenceHelper
import com.pellatro.ui.audiorecord.VoiceRecordFragment
import com.pellatro.socket.model.socket.SocketAction
import com.pellatro.ui.balance.AddFoundsActivity
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.chats.TipsContract
import com.pellatro.ui.chats.TipsPresenter
import com.pellatro.ui.chats.TopUpLimitContract
import com.pellatro.ui.chats.TopUpLimitPresenter
import com.pellatro.ui.views.chats.TipsContainerView
import com.pellatro.ui.views.chats.service_products_view.ServiceProductsView
import com.pellatro.util.events.chat.ChatCouponClickEvent
import kotlinx.coroutines.launch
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
    ChatInputView.ChatInputListener, ReviewContainerView.ReviewContainerViewListener,
    TipsContainerView.TipClickListener, TipsContract.View, TopUpLimitContract.View,
    ServiceProductsView.ServiceProductsListener, PrivateMessagesFragment.PrivateMessagesListener,
    ExpertBusyFragment.ExpertBusyFragmentListener {

    /**
     * Told of each room entered for this opponent, with the room id, the advisor id and the source
     * extra of the current intent.
     */
    @Inject
    lateinit var chatStartedHandler: ChatStartedHandler

    /**
     * Scoped to this activity and handed to the base class through getViewModel; it holds the
     * opponent, chat and room ids the callbacks below compare against.
     */
    private val chatHistoryVM: ChatHistoryVM by viewModels()

    /**
     * Set in initUI from the layout the base class inflates through getLayoutResId; every view
     * access below relies on initUI having run first.
     */
    private lateinit var binding: ActivityChatHistoryNewBinding

    /**
     * Starts empty; openChat clears it, onHistoryReceived replaces it and the other callbacks
     * append rows or edit them in place through its elements list.
     */
    private val adapter = ChatAdapterVisitor(ArrayList(), ChatTypeFactoryImpl())

    /**
     * True from onRoomStarted or onChatRoomEntered until onChatDeclined, onChatEnded or
     * onRoomStopped; only while it is true does back ask before ending the chat.
     */
    private var roomActive = false

    /**
     * Both presenters take this screen as their view; they are attached in initUI and detached in
     * onDestroy.
     */
    private val tipsPresenter = TipsPresenter(this)
    private val topUpLimitPresenter = TopUpLimitPresenter(this)

    /**
     * Registered as a field so the registration happens before the activity starts, as the result
     * API requires. A null uri is a cancelled pick; otherwise the view model's local row is shown
     * at once and later replaced by the server's copy in onChatMessageReceived.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) addRow(chatHistoryVM.sendPicture(uri))
    }

    /**
     * Posted on the status text by onWriteStatusReceived and removed in onDestroy so it can't run
     * after the screen is gone.
     */
    private val clearTypingStatus = Runnable { binding.toolbar.textStatus.text = "" }

    override fun getViewModel(): ChatHistoryVM = chatHistoryVM

    override fun getLayoutResId(): Int = R.layout.activity_chat_history_new

    /**
     * Views are prepared and the panels hidden first, then the presenters are attached and the
     * flows collected. Only after that are the socket listener and EventBus registered and
     * openChat run, so socket events that openChat causes find the views and listener in place.
     * The lifecycleScope collections end when the activity is destroyed.
     */
    override fun initUI(savedInstanceState: Bundle?) {
        binding = ActivityChatHistoryNewBinding.bind(findViewById<View>(R.id.activity_chat_history))
        binding.recyclerViewHistory.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewHistory.adapter = adapter
        binding.layoutChatInput.setup()
        binding.layoutChatInput.setListener(this)
        binding.reviewContainerView.setListener(this)
        binding.reviewContainerView.visibility = View.GONE
        binding.textReconnecting.visibility = View.GONE
        binding.tipsContainerView.setClickListener(this)
        binding.tipsContainerView.visibility = View.GONE
        binding.layoutProducts.setListener(this)
        binding.layoutProducts.visibility = View.GONE
        binding.buttonShowFromSocket.visibility = View.GONE
        tipsPresenter.attachView(this)
        topUpLimitPresenter.attachView(this)
        lifecycleScope.launch { chatHistoryVM.uploadedPictures.collect { onPictureUploaded(it) } }
        lifecycleScope.launch { chatHistoryVM.appliedCoupons.collect { onCouponApplied(it) } }
        // The balance the app holds, shown from the start (a charged minute updates it).
        lifecycleScope.launch { ZodiacApplication.get().stateHolder.app.collect { state -> state.user?.balance?.let { onSyncUserInfoReceived(it) } } }
        // SocketCore keeps one chat listener; this screen takes it here and sets it back to null
        // in onDestroy.
        SocketCore.getInstance().setChatEventsListener(this)
        EventBus.getDefault().register(this)
        openChat(intent)
    }

    /**
     * Called for the first intent and again for each other opponent's enter-room event. The fee is
     * read only for text chats, from the EXTRA_PAYMENT_DATA bundle: a missing bundle gives null,
     * and a bundle without the key gives 0.
     */
    private fun openChat(intent: Intent) {
        chatHistoryVM.opponentName = intent.getStringExtra(ChatHistoryIntentFabric.EXTRA_OPPONENT_NAME)
        binding.toolbar.textName.text = chatHistoryVM.opponentName
        if (ChatType.getByText(intent.getStringExtra(ChatHistoryIntentFabric.EXTRA_CHAT_TYPE)) == ChatType.TEXT) {
            chatHistoryVM.pendingRoomFee = intent.getBundleExtra(ChatHistoryIntentFabric.EXTRA_PAYMENT_DATA)
                ?.getFloat("EXTRA_EXPERT_FEE_CHAT")
        }
        intent.getStringExtra(ChatHistoryIntentFabric.EXTRA_FIRST_MESSAGE)?.let { binding.layoutChatInput.setSuggestion(it) }
        if (intent.getBooleanExtra(ChatHistoryIntentFabric.EXTRA_ENTER_ROOM, false)) {
            // Without EXTRA_ROOM_ID the room id is 0; onRoomStarted(0) marks the room active and
            // starts the chronometer at 00:00.
            chatHistoryVM.roomId = intent.getLongExtra(ChatHistoryIntentFabric.EXTRA_ROOM_ID, 0L)
            // The room's start came over the socket before this screen listened: its session runs.
            onRoomStarted(0)
        }
        // Rows of a previous opponent are cleared before the new history arrives.
        adapter.updateList(emptyList())
        // A missing EXTRA_OPPONENT_ID starts the view model with 0.
        chatHistoryVM.start(intent.getLongExtra(ChatHistoryIntentFabric.EXTRA_OPPONENT_ID, 0L))
    }

    /** A room was entered while this screen is open: another opponent's chat replaces this one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatEnterRoomEvent(event: ChatEnterRoomEvent) {
        // For the same opponent only the room id changes and the screen stays as it is. For
        // another opponent the current chat is left and the activity's intent replaced, so later
        // intent reads, such as EXTRA_SOURCE in onChatRoomEntered, use the new one.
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
        // Outside a room, back behaves normally. In a room it asks first; OK only asks the view
        // model to end the chat, and roomActive is cleared later by the end event, not here.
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

    /**
     * Undoes initUI's registrations: the presenters are detached, the chat left, any pending
     * typing clear removed, EventBus unregistered and the socket listener cleared, so no later
     * event reaches this destroyed screen.
     */
    override fun onDestroy() {
        tipsPresenter.detachView()
        topUpLimitPresenter.detachView()
        chatHistoryVM.leave()
        binding.toolbar.textStatus.removeCallbacks(clearTypingStatus)
        EventBus.getDefault().unregister(this)
        SocketCore.getInstance().setChatEventsListener(null)
        super.onDestroy()
    }

    /**
     * itemCount is read after the add, so itemCount - 1 is the new row.
     */
    private fun addRow(row: ChatRow) {
        adapter.addItem(row)
        binding.recyclerViewHistory.scrollToPosition(adapter.itemCount - 1)
    }

    // ChatEventsListener, in the manager's argument order.

    override fun onChatLogin(chatId: Int) = chatHistoryVM.onChatLogin(chatId)

    /**
     * Example: chatId still 0 with opponentId 42 means no chat login was answered, so start(42)
     * sends it again; with a nonzero chatId nothing is resent.
     */
    override fun onChatConnected() {
        binding.textReconnecting.visibility = View.GONE
        // A chat login sent before the socket's own login was dropped: it is sent again now.
        if (chatHistoryVM.chatId == 0 && chatHistoryVM.opponentId != 0L) chatHistoryVM.start(chatHistoryVM.opponentId)
    }

    override fun onChatDisconnected() {
        binding.textReconnecting.visibility = View.VISIBLE
    }

    /**
     * The chronometer is left as it is; only the back confirmation is dropped.
     */
    override fun onChatDeclined() {
        roomActive = false
    }

    override fun onTimerStarted() {
        binding.toolbar.chronometer.start()
    }

    /**
     * The base is in elapsedRealtime milliseconds, so moving it back by secondsDiff * 1000 adds
     * secondsDiff to the shown time. A diff of 5 turns 01:00 into 01:05, and a negative diff
     * subtracts.
     */
    override fun onTimerCorrected(secondsDiff: Long) {
        binding.toolbar.chronometer.base -= secondsDiff * 1000
    }

    override fun onUserMessagesReceived(messages: List<AfterChatMessage>) {}

    /** The advisor asked for a session can't be reached: the other advisors the server suggests. */
    override fun onExpertUnreached(experts: List<Expert>) = showExperts(ArrayList(experts))

    /** The suggestions panel: the experts given, or (null) pages of the advisors online. */
    private fun showExperts(experts: ArrayList<Expert>?) {
        // commitAllowingStateLoss lets socket callbacks that arrive after the state is saved still
        // change the panel instead of throwing, at the cost of losing that change if the state is
        // restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.holder_fragment_experts, ExpertBusyFragment.newInstance(experts, SOURCE_CHAT))
            .commitAllowingStateLoss()
    }

    /**
     * Removes whatever fragment the suggestions holder has; nothing happens when it is empty.
     */
    override fun onCloseClick() {
        supportFragmentManager.findFragmentById(R.id.holder_fragment_experts)
            ?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }

    /**
     * The feed is told it lives in a chat and which advisor the screen shows.
     */
    override fun onCouponsReceived(coupons: List<Coupon>) {
        binding.couponFeedView.setCoupons(coupons)
        binding.couponFeedView.setIsFromChatHistoryCoupons()
        binding.couponFeedView.setCurrentScreenExpertId(chatHistoryVM.opponentId)
    }

    /** A coupon tapped in the chat (its row or the coupon feed). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatCouponClickEvent(event: ChatCouponClickEvent) = chatHistoryVM.applyCoupon(event.coupon.id)

    /**
     * Loading is ignored; success marks the view model's appliedCouponId in the rows and confirms
     * with a toast.
     */
    private fun onCouponApplied(state: UiStates<*>) {
        when (state) {
            is UiStates.Success -> {
                adapter.applyCoupon(chatHistoryVM.appliedCouponId)
                Toast.makeText(this, R.string.text_coupon_selected_for_session, Toast.LENGTH_SHORT).show()
            }
            is UiStates.Error -> Toast.makeText(this, state.t.message, Toast.LENGTH_SHORT).show()
            UiStates.Loading -> Unit
        }
    }

    /** The advisor's products (the advisor's side): offered from the input's products button. */
    override fun onServiceProductsReceived(products: List<ServiceProduct>) {
        binding.layoutProducts.setProducts(products)
        // The products button is offered only when the list is not empty.
        binding.layoutChatInput.setShouldShowProducts(products.isNotEmpty())
    }

    override fun onShowPriceClicked(prices: Array<String>?, selectedPosition: Int, targetPosition: Int) {}

    /**
     * The panel closes and the product row appears before the server confirms it.
     */
    override fun onSendClicked(product: ServiceProduct) {
        binding.layoutProducts.visibility = View.GONE
        addRow(chatHistoryVM.sendProduct(product))
    }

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
        // Per the mapping above, the first argument is the opponent id, so events for other
        // opponents return early. The seventh, the room id, becomes the view model's room id, and
        // the second, the advisor id, goes to the started-chat handler.
        chatHistoryVM.roomId = chatId
        roomActive = true
        // The last argument decides whether voice messages may be recorded in this room.
        binding.layoutChatInput.setAudioMessageAvailability(odchat)
        chatStartedHandler.onChatStarted(chatId, expertId, intent.getStringExtra(ChatHistoryIntentFabric.EXTRA_SOURCE))
    }

    override fun onAddBalanceReceived(pricePerSec: Long) {}

    /** The tips the user may give after a session. */
    override fun onTipsReceived(tips: IntArray?) {
        // Null or empty tips leave the panel hidden.
        if (tips == null || tips.isEmpty()) return
        binding.tipsContainerView.setTips(tips)
        binding.tipsContainerView.visibility = View.VISIBLE
    }

    override fun onTipClicked(tip: Int) {
        // TIP_CANCELED only hides the panel; any other value is an amount, so a tip of 5 is sent
        // as 5.0 for the current opponent.
        if (tip == TipsContainerView.TIP_CANCELED) {
            binding.tipsContainerView.visibility = View.GONE
        } else {
            tipsPresenter.addTips(tip.toFloat(), chatHistoryVM.opponentId)
        }
    }

    /**
     * The panel closes whatever status reports; failures come through onTipsAddedError instead.
     */
    override fun onTipsAdded(amount: Float, status: Boolean) {
        binding.tipsContainerView.visibility = View.GONE
    }

    override fun onTipsAddedError(amount: Float, message: String?) = showError(message)

    /**
     * The history replaces all rows, the list jumps to its end and the shown rows are reported as
     * read.
     */
    override fun onHistoryReceived(messages: List<HistoryMessage>?) {
        val rows = chatHistoryVM.toRows(messages.orEmpty())
        adapter.updateList(rows)
        adapter.checkFirstInAll()
        binding.recyclerViewHistory.scrollToPosition(adapter.itemCount - 1)
        chatHistoryVM.readMessages(rows)
    }

    /**
     * Re-posting the clear on every event keeps the label up while typing goes on: events at 0 s
     * and 2 s clear it at 5 s.
     */
    override fun onWriteStatusReceived() {
        binding.toolbar.textStatus.setText(R.string.chat_typing)
        binding.toolbar.textStatus.removeCallbacks(clearTypingStatus)
        binding.toolbar.textStatus.postDelayed(clearTypingStatus, TYPING_SHOWN_MS)
    }

    override fun onAllInRoom() {}

    /**
     * The local row whose key matches takes the server's id in place; a key that matches no row is
     * ignored.
     */
    override fun onMessageCreated(messageId: Int, messageKey: String?) {
        val index = adapter.elements.indexOfFirst { it.mid != null && it.mid == messageKey }
        if (index < 0) return
        adapter.elements[index].id = messageId
        adapter.notifyItemChanged(index)
    }

    override fun onMessageDelivered(messageKey: String?) = adapter.setItemDelivered(messageKey)

    /**
     * The chronometer stops and back no longer asks. The review panel appears only when arrived is
     * true, for this opponent's name and room id.
     */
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
        // A null message is ignored.
        if (message == null) return
        val row = chatHistoryVM.toRow(message)
        // The server's copy of a message sent from here (a picture, a tip) replaces its local row.
        val local = adapter.elements.indexOfFirst { row.isOutgoing && it.mid != null && it.mid == row.mid }
        // The local row's image uri is carried over to the server's row, and the early return
        // keeps the message from being appended twice or marked read.
        if (local >= 0) {
            row.imageUri = adapter.elements[local].imageUri
            adapter.elements[local] = row
            adapter.notifyItemChanged(local)
            return
        }
        // Any other message is appended, reported as read and clears the typing label.
        addRow(row)
        chatHistoryVM.readMessages(listOf(row))
        binding.toolbar.textStatus.text = ""
    }

    override fun onChatMessageRead(messageId: Int) = adapter.readMessage(messageId)

    /**
     * lastRead counts seconds already spent, so the base is set that far back: 90 shows 01:30 at
     * once, and 0 shows 00:00.
     */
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

    /** The advisor's message templates for this client (sent while the client is away). */
    override fun onPrivateMessagesReceived(messages: List<PrivateMessage>) = showPrivateMessages(ArrayList(messages))

    private fun showPrivateMessages(messages: ArrayList<PrivateMessage>) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.holder_private_messages, PrivateMessagesFragment.newInstance(chatHistoryVM.opponentId, chatHistoryVM.opponentName, messages))
            .commitAllowingStateLoss()
    }

    /**
     * Null when the private messages panel isn't shown; callers use that to decide whether to
     * open, close or notify it.
     */
    private fun privateMessages() = supportFragmentManager.findFragmentById(R.id.holder_private_messages) as? PrivateMessagesFragment

    override fun onClosePrivatesClicked() {
        privateMessages()?.let { supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }

    override fun onSendPrivateClicked(messageId: Int, message: String?, timeMap: HashMap<String, String>?, advisorId: Long) {
        // The template row is added locally before the panel closes.
        addRow(chatHistoryVM.sendPrivateMessage(messageId, message, timeMap))
        onClosePrivatesClicked()
    }

    /** Back from the sign-up the notify switch asked for: its request goes on. */
    override fun onResume() {
        super.onResume()
        // Only a client returning with the CHAT_SET_NOTIFICATION action reaches the panel, and
        // only if the panel is still shown.
        if (chatHistoryVM.mandatorySignUpHelper.getMandatorySignUpAction() == MandatorySignUpAction.CHAT_SET_NOTIFICATION &&
            UserRole.getByValue(SharedPreferenceHelper.getUserRole(this)) == UserRole.CLIENT
        ) {
            privateMessages()?.handleAfterMandatorySignIn()
        }
    }

    override fun onEndCall() {}

    /**
     * An offline advisor: the client may ask to be told when the advisor is back. A busy one: the
     * advisors online are suggested.
     */
    override fun onAdvisorStatusReceived(status: Int) {
        // An offline status opens an empty panel only when no panel is shown, so an open one keeps
        // its messages.
        if (status == STATUS_OFFLINE && privateMessages() == null) showPrivateMessages(ArrayList())
        if (status == Expert.BUSY) showExperts(null)
    }

    override fun onSyncUserInfoReceived(newRate: Float) {
        // Locale.US keeps the decimal point whatever the device locale: 12.5 shows as $12.50.
        binding.toolbar.textBalance.text = String.format(Locale.US, "$%.2f", newRate)
    }

    override fun onRoomPaused() = binding.toolbar.chronometer.stop()

    /**
     * pauseTime is treated like lastRead, so the chronometer resumes from that many seconds.
     */
    override fun onRoomUnpaused(pauseTime: Long) = onRoomStarted(pauseTime)

    override fun onRoomStopped() {
        roomActive = false
        binding.toolbar.chronometer.stop()
    }

    override fun onChatLogout() {}

    override fun onSocketStateChecked() {}

    override fun onCallbackReviewReceived(callbackId: Long, messageId: Long) {}

    override fun onCallbackSuccess(id: Long) {}

    /**
     * A button the server offers for a while (timeout in seconds): extend the session, or add funds
     * (params price and type: the payment), which first checks the user's top-up limit.
     */
    override fun onChatButtonEvent(title: String?, type: String?, url: Long, extra: Map<String, Any>?) {
        // url holds the timeout in seconds. Earlier hide callbacks are removed so a new button
        // gets its full time: 30 hides it after 30000 ms, while 0 or less keeps it until tapped.
        val button = binding.buttonShowFromSocket
        button.text = title
        button.visibility = View.VISIBLE
        button.removeCallbacks(hideSocketButton)
        if (url > 0) button.postDelayed(hideSocketButton, url * 1000)
        button.setOnClickListener {
            button.visibility = View.GONE
            if (type == SocketAction.ADD_BALANCE.text()) {
                // price and type are read from extra as any Number, so 9.99 stored as a Double
                // becomes 9.99f, and a missing or non-number value becomes 0. The button title and
                // the opponent id are handed to the presenter with the check.
                topUpLimitPresenter.checkTopUpLimit(
                    (extra?.get("price") as? Number)?.toFloat() ?: 0f, (extra?.get("type") as? Number)?.toInt() ?: 0,
                    title, chatHistoryVM.opponentId
                )
            } else {
                // Any other button type is sent to the view model as its action.
                chatHistoryVM.sendAction(type)
            }
        }
    }

    /**
     * A field initialised at construction, so it exists before any socket event can call
     * onChatButtonEvent, even though it is declared below it.
     */
    private val hideSocketButton = Runnable { binding.buttonShowFromSocket.visibility = View.GONE }

    /**
     * The full-screen loader covers the screen while the top-up limit is checked.
     */
    override fun showLoading() = showFullScreenLoader(null)

    override fun hideLoading() = hideFullScreenLoader()

    /** Within the limit: the funds offer for this advisor, under the button's title. */
    override fun onSuccess(text: String?, contactId: Long) {
        // Opens the funds screen for that contact, with chat as the click source and the given
        // text.
        startActivity(AddFoundsActivity.newIntent(this, contactId, SOURCE_CHAT, text))
    }

    /**
     * A null message falls back to the generic unknown-error text.
     */
    override fun showError(message: String?) {
        Toast.makeText(this, message ?: getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
    }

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

    /**
     * Any image type can be picked; the result goes to pickPicture.
     */
    override fun onGalleryClick() = pickPicture.launch("image/*")

    override fun onReportClick() {}

    override fun onMessageInputClicked() {}

    /**
     * Registered as a field, like pickPicture. A grant retries onAudioRecordClick, which then
     * passes the permission check; a refusal leaves the panel closed.
     */
    private val askMicrophone = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onAudioRecordClick()
    }

    /** The voice message panel, recording at once (once the microphone is allowed). */
    override fun onAudioRecordClick() {
        // Without the permission the request is launched and nothing else happens until its
        // answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return askMicrophone.launch(Manifest.permission.RECORD_AUDIO)
        }
        // A recorder already shown is kept, so repeated taps don't stack panels.
        if (supportFragmentManager.findFragmentById(R.id.fragment_voice_record) != null) return
        supportFragmentManager.beginTransaction().add(R.id.fragment_voice_record, VoiceRecordFragment()).commit()
    }

    /**
     * Toggles the products panel between shown and hidden.
     */
    override fun onProductsButtonClicked() {
        binding.layoutProducts.visibility = if (binding.layoutProducts.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    // ReviewContainerView.ReviewContainerViewListener

    override fun onRateClick(reviewId: Long, reviewTag: String?, rating: Float) {
        // The view model reports whether the review was added. On false the panel stays for
        // another try; on true it closes and an outgoing review row with the given rating is
        // appended.
        chatHistoryVM.addReview(reviewId, rating) { added ->
            if (!added) return@addReview
            binding.reviewContainerView.visibility = View.GONE
            addRow(chatHistoryVM.outgoingRow(TYPE_REVIEW).apply { this.rating = rating })
        }
    }

    /**
     * Dismissing still tells the view model which review was closed.
     */
    override fun onReviewCloseClick(reviewId: Long, reviewTag: String?) {
        binding.reviewContainerView.visibility = View.GONE
        chatHistoryVM.closeReview(reviewId)
    }

    /**
     * Only errors are shown; a finished upload changes nothing here.
     */
    private fun onPictureUploaded(state: UiStates<List<ChatPicture>>) {
        if (state is UiStates.Error) showError(state.t.message)
    }

    /**
     * SOURCE_CHAT is the click source given to the funds screen and the suggestions;
     * STATUS_OFFLINE is the advisor status that onAdvisorStatusReceived treats as offline;
     * TYPE_REVIEW is the row type of a sent review.
     */
    companion object {
        private const val SOURCE_CHAT = "chat"
        private const val STATUS_OFFLINE = 3
        private const val TYPING_SHOWN_MS = 3000L
        private const val REVIEW_TAG_CHAT = "chat"
        private const val TYPE_REVIEW = 5
    }
}
