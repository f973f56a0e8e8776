/*
 * Hilt injects the analytics tracker. AdvisorDetailsVM, which also serves as the guest sign-up
 * view model, does the loading and keeps the state. initUI connects each of its LiveData to the
 * adapter, buttons, toasts or menu through observe, which also records each one in
 * observedLiveDataSet. The view model is started only on a fresh creation, so a recreated screen
 * reattaches to the state it already holds. Adapter clicks, pull to refresh, the favourite item
 * and the notification dialog call into the view model. The call and chat buttons read the loaded
 * advisor from its details state.
 */
package com.pellatro.ui.expert.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellatro.R
import com.pellatro.databinding.ActivityAdvisorDetailsBinding
import com.pellatro.logging.CLog
import com.pellatro.model.offline.SetNotificationType
import com.pellatro.socket.model.ChatType
import com.pellatro.socket.model.Coupon
import com.pellatro.socket.model.Expert
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.base.binding.setupVisibility
import com.pellatro.ui.call.ProgressDialogActivity
import com.pellatro.ui.chats.chat_details.ChatHistoryIntentFabric
import com.pellatro.ui.manadatory.GuestMandatoryHandler
import com.pellatro.ui.manadatory.GuestMandatoryVM
import com.pellatro.ui.manadatory.GuestMandatoryView
import com.pellatro.ui.video.VideoFullscreenActivity
import com.pellatro.ui.views.CallChatButtons
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.analytics.common.EventsV2
import com.pellatro.util.ext.TAG
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * An advisor's profile, opened with the extra "expert_id" (from the home list, a push or the
 * busy-advisor suggestions), with its video, coupons and reviews. The toolbar menu adds or removes
 * the advisor from the favourites and sets whether the user is told when the advisor is back
 * online.
 */
@AndroidEntryPoint
class AdvisorDetailsActivity : Hilt_AdvisorDetailsActivity<AdvisorDetailsVM>(), GuestMandatoryView {

    /**
     * Scoped to this activity by viewModels(), so it outlives configuration changes; both
     * view-model properties return this same object.
     */
    private val advisorDetailsVM: AdvisorDetailsVM by viewModels()

    @Inject
    lateinit var analytics: AnalyticsV2

    override val viewModel: GuestMandatoryVM
        get() = advisorDetailsVM

    override val mandatorySignUpHelper: MandatorySignUpHelper
        get() = advisorDetailsVM.mandatorySignUpHelper

    /**
     * Created with the activity; the callbacks reach advisorDetailsVM only when a row is clicked.
     */
    private val detailsAdapter = AdvisorDetailsAdapter(
        onCouponClicked = { coupon ->
            CLog.i("UserAction", "$TAG CLICK coupon ${coupon.id}")
            advisorDetailsVM.onCouponClicked(coupon)
        },
        onDailyCouponClicked = { coupon ->
            CLog.i("UserAction", "$TAG CLICK grab daily coupon ${coupon.id}")
            advisorDetailsVM.onGrabDailyCoupon(coupon)
        },
        onLoadMoreReviews = {
            CLog.i("UserAction", "$TAG CLICK load more reviews")
            advisorDetailsVM.loadMoreReviews()
        },
        onPlayVideo = { expert ->
            CLog.i("UserAction", "$TAG CLICK play video")
            VideoFullscreenActivity.start(this, expert, null)
        }
    )

    private lateinit var binding: ActivityAdvisorDetailsBinding

    override fun getViewModel(): AdvisorDetailsVM = advisorDetailsVM

    override fun getLayoutResId(): Int = R.layout.activity_advisor_details

    override fun initUI(savedInstanceState: Bundle?) {
        // Binds to the layout's root view, found by id, instead of inflating a second copy.
        binding = ActivityAdvisorDetailsBinding.bind(findViewById<View>(R.id.activity_chat_history))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.rvAdvisorDetails.layoutManager = LinearLayoutManager(this)
        binding.rvAdvisorDetails.adapter = detailsAdapter
        // The spinner is stopped by the details observer once the state leaves Loading.
        binding.srlRefreshLayout.setOnRefreshListener { advisorDetailsVM.load() }
        observe(advisorDetailsVM.details) { state ->
            binding.pbLoader.setupVisibility(state is UiStates.Loading)
            // Both Success and Error end the loader and the refresh gesture.
            if (state !is UiStates.Loading) binding.srlRefreshLayout.isRefreshing = false
            when (state) {
                is UiStates.Success -> {
                    supportActionBar?.title = state.data.name
                    binding.callChatButtons.triggerCallChatLogicButtonSetup(state.data, null)
                    detailsAdapter.setExpert(state.data)
                }
                is UiStates.Error -> showError(state.t.message)
                // Loading is already handled by the two lines above.
                UiStates.Loading -> Unit
            }
        }
        binding.callChatButtons.setOnButtonsClickedListener(callChatListener)
        observe(advisorDetailsVM.reviews) { detailsAdapter.setReviews(it) }
        observe(advisorDetailsVM.moreReviews) { detailsAdapter.setMoreReviews(it) }
        observe(advisorDetailsVM.coupons) { detailsAdapter.setCoupons(it) }
        observe(advisorDetailsVM.dailyCoupons) { detailsAdapter.setDailyCoupons(it) }
        observe(advisorDetailsVM.couponApplied) {
            Toast.makeText(this, getString(R.string.coupon_applied, it.name), Toast.LENGTH_SHORT).show()
        }
        // Rebuilds the menu so onCreateOptionsMenu picks the favourite title from the new value.
        observe(advisorDetailsVM.favorite) { invalidateOptionsMenu() }
        observe(advisorDetailsVM.error) { showError(it) }
        GuestMandatoryHandler(this).subscribe()
        // Only on first creation; after recreation the view model still holds the advisor, and the
        // observers above receive its latest values. A missing "expert_id" starts with advisor 0.
        if (savedInstanceState == null) {
            advisorDetailsVM.start(intent.getLongExtra(EXTRA_EXPERT_ID, 0L), intent.getStringExtra(EXTRA_CLICK_SOURCE))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_advisor_details, menu)
        // Only a value of true gives the remove text; false or not yet loaded gives the add text.
        menu.findItem(R.id.action_favorite).setTitle(
            if (advisorDetailsVM.favorite.value == true) R.string.remove_from_favorites else R.string.add_to_favorites
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_favorite -> {
                CLog.i("UserAction", "$TAG CLICK favorite")
                advisorDetailsVM.onFavoriteClicked()
                true
            }
            R.id.action_notification -> {
                CLog.i("UserAction", "$TAG CLICK notification")
                showNotificationDialog()
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showNotificationDialog() {
        val types = SetNotificationType.values()
        val titles = types.map { SetNotificationType.getTextByValue(this, it) }.toTypedArray()
        // Gives -1 when the current type is null or not among the values, which leaves no item
        // checked.
        var selected = types.indexOf(advisorDetailsVM.notificationType.value)
        AlertDialog.Builder(this)
            .setTitle(R.string.msg_set_expert_notification)
            .setSingleChoiceItems(titles, selected) { _, which -> selected = which }
            .setPositiveButton(R.string.ok) { _, _ ->
                if (selected >= 0) advisorDetailsVM.onNotificationTypeSelected(types[selected])
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** The extras of a call or chat with the advisor, with the coupon applied for the next session. */
    private fun callExtras(expert: Expert, chatType: ChatType): Bundle = bundleOf(
        "EXTRA_EXPERT_ID" to expert.id,
        "EXTRA_CHAT_TYPE" to chatType.text(),
        "EXTRA_EXPERT_NAME" to expert.name,
        "EXTRA_EXPERT_AVATAR" to expert.avatarUrl,
        "EXTRA_EXPERT_FEE_CHAT" to expert.feeChat,
        "EXTRA_COUPON_ID" to (advisorDetailsVM.coupons.value
            ?.firstOrNull { it.status == Coupon.Status.APPLIED_NEXT_SESSION }?.id ?: 0)
    )

    /** The chat and message buttons open the chat with the advisor (a chat also starts a paid session). */
    private val callChatListener = object : CallChatButtons.OnButtonsClickListener {
        override fun onButtonCallChatClicked(chatType: ChatType, view: View) {
            // Taps do nothing until the details have loaded successfully.
            val expert = (advisorDetailsVM.details.value as? UiStates.Success)?.data ?: return
            CLog.i("UserAction", "$TAG CLICK $chatType")
            val source = intent.getStringExtra(EXTRA_CLICK_SOURCE)
            // A missing chat fee is tracked as 0.
            analytics.trackEvent(EventsV2.trackCallChatButton(SCREEN, source, chatType, expert.feeChat ?: 0f, expert.id))
            // Both opening paths send callExtras, whose coupon id is the first loaded coupon with
            // status APPLIED_NEXT_SESSION, or 0 if there is none. For coupons id 4 NOT_APPLIED and
            // id 9 APPLIED_NEXT_SESSION it sends 9. Types other than AUDIO and TEXT are tracked
            // but open nothing.
            when (chatType) {
                ChatType.AUDIO -> ProgressDialogActivity.start(this@AdvisorDetailsActivity, callExtras(expert, chatType))
                ChatType.TEXT -> ChatHistoryIntentFabric.startCallOrChat(
                    this@AdvisorDetailsActivity, SCREEN, source, expert.id, expert.name, callExtras(expert, chatType), chatType
                )
                else -> Unit
            }
        }

        override fun onButtonPrivateClicked(view: View) {
            val expert = (advisorDetailsVM.details.value as? UiStates.Success)?.data ?: return
            // Opens the chat history with no coupon extras.
            ChatHistoryIntentFabric.start(this@AdvisorDetailsActivity, intent.getStringExtra(EXTRA_CLICK_SOURCE), expert.id, expert.name)
        }
    }

    private fun showError(message: String?) {
        // A null message falls back to the unknown-error text.
        Toast.makeText(this, message ?: getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
    }

    private fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        // Recorded in the base class's set, then observed for as long as this activity's lifecycle
        // allows.
        observedLiveDataSet.add(liveData)
        liveData.observe(this) { onChanged(it) }
    }

    companion object {
        private const val SCREEN = "advisor details"
        /**
         * Public so other screens can put the advisor id and click source into the launch Intent.
         */
        const val EXTRA_EXPERT_ID = "expert_id"
        const val EXTRA_CLICK_SOURCE = "extras.add.balance.EXTRA_CLICK_SOURCE"
    }
}
