package com.pellatro.ui.expert.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellatro.R
import com.pellatro.databinding.ActivityAdvisorDetailsBinding
import com.pellatro.logging.CLog
import com.pellatro.model.offline.SetNotificationType
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.ui.base.binding.setupVisibility
import com.pellatro.ui.manadatory.GuestMandatoryHandler
import com.pellatro.ui.manadatory.GuestMandatoryVM
import com.pellatro.ui.manadatory.GuestMandatoryView
import com.pellatro.ui.video.VideoFullscreenActivity
import com.pellatro.util.ext.TAG
import dagger.hilt.android.AndroidEntryPoint

/**
 * An advisor's profile, opened with the extra "expert_id" (from the home list, a push or the
 * busy-advisor suggestions), with its video, coupons and reviews. The toolbar menu adds or removes
 * the advisor from the favourites and sets whether the user is told when the advisor is back
 * online.
 */
@AndroidEntryPoint
class AdvisorDetailsActivity : Hilt_AdvisorDetailsActivity<AdvisorDetailsVM>(), GuestMandatoryView {

    private val advisorDetailsVM: AdvisorDetailsVM by viewModels()

    override val viewModel: GuestMandatoryVM
        get() = advisorDetailsVM

    override val mandatorySignUpHelper: MandatorySignUpHelper
        get() = advisorDetailsVM.mandatorySignUpHelper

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
        binding = ActivityAdvisorDetailsBinding.bind(findViewById<View>(R.id.activity_chat_history))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.rvAdvisorDetails.layoutManager = LinearLayoutManager(this)
        binding.rvAdvisorDetails.adapter = detailsAdapter
        binding.srlRefreshLayout.setOnRefreshListener { advisorDetailsVM.load() }
        observe(advisorDetailsVM.details) { state ->
            binding.pbLoader.setupVisibility(state is UiStates.Loading)
            if (state !is UiStates.Loading) binding.srlRefreshLayout.isRefreshing = false
            when (state) {
                is UiStates.Success -> {
                    supportActionBar?.title = state.data.name
                    binding.callChatButtons.triggerCallChatLogicButtonSetup(state.data, null)
                    detailsAdapter.setExpert(state.data)
                }
                is UiStates.Error -> showError(state.t.message)
                UiStates.Loading -> Unit
            }
        }
        observe(advisorDetailsVM.reviews) { detailsAdapter.setReviews(it) }
        observe(advisorDetailsVM.moreReviews) { detailsAdapter.setMoreReviews(it) }
        observe(advisorDetailsVM.coupons) { detailsAdapter.setCoupons(it) }
        observe(advisorDetailsVM.dailyCoupons) { detailsAdapter.setDailyCoupons(it) }
        observe(advisorDetailsVM.couponApplied) {
            Toast.makeText(this, getString(R.string.coupon_applied, it.name), Toast.LENGTH_SHORT).show()
        }
        observe(advisorDetailsVM.favorite) { invalidateOptionsMenu() }
        observe(advisorDetailsVM.error) { showError(it) }
        GuestMandatoryHandler(this).subscribe()
        if (savedInstanceState == null) {
            advisorDetailsVM.start(intent.getLongExtra(EXTRA_EXPERT_ID, 0L), intent.getStringExtra(EXTRA_CLICK_SOURCE))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_advisor_details, menu)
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

    private fun showError(message: String?) {
        Toast.makeText(this, message ?: getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
    }

    private fun <T> observe(liveData: LiveData<T>, onChanged: (T) -> Unit) {
        observedLiveDataSet.add(liveData)
        liveData.observe(this) { onChanged(it) }
    }

    companion object {
        const val EXTRA_EXPERT_ID = "expert_id"
        const val EXTRA_CLICK_SOURCE = "extras.add.balance.EXTRA_CLICK_SOURCE"
    }
}
