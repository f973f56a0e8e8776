/*
 * Loads one advisor's profile, paged reviews and both coupon lists into LiveData for the screen,
 * and sends the user's coupon, favourite and notification actions. The init block starts
 * collectors on the use cases' result flows. Each action only launches its request, and the
 * matching collector turns the outcome into LiveData values or an error message. start must come
 * first: it sets the advisor id that every request carries, and then load fetches the details, the
 * first review page and the coupons. The actions run inside onAnonymousActionClicked from the
 * delegated GuestMandatoryVM.
 */
package com.pellatro.ui.expert.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pellatro.domain.cases.advisor.GetAdvisorDetailsCase
import com.pellatro.domain.cases.coupon.GetCouponsCase
import com.pellatro.domain.legacy.AdvisorDetailsUseCase
import com.pellatro.domain.legacy.CouponsUseCase
import com.pellatro.domain.legacy.DailyCouponsUseCase
import com.pellatro.domain.legacy.FavoriteUseCase
import com.pellatro.domain.state.StateHolder
import com.pellatro.model.AddToFavouritesRequest
import com.pellatro.model.AddUserCouponRequest
import com.pellatro.model.ExpertReviewsRequest
import com.pellatro.model.RemoveFromFavoriteRequest
import com.pellatro.model.Review
import com.pellatro.model.coupons.AdvisorDailyCouponsRequest
import com.pellatro.model.coupons.GrabDailyCouponsRequest
import com.pellatro.model.offline.ExpertSetNotificationRequest
import com.pellatro.model.offline.SetNotificationType
import com.pellatro.socket.model.Coupon
import com.pellatro.socket.model.Expert
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.base.legacy.mvvm.BaseVM
import com.pellatro.ui.base.legacy.mvvm.ViewCallback
import com.pellatro.ui.manadatory.GuestMandatoryManager
import com.pellatro.ui.manadatory.GuestMandatoryVM
import com.pellatro.util.analytics.common.AnalyticsV2
import com.pellatro.util.analytics.common.Events
import com.pellatro.util.pref.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * One advisor's profile: details (expert/profile), the reviews (expert/reviews, 6 more on each
 * load more), the coupons usable with the advisor (user-coupons; one is applied with
 * add-user-coupon), the daily coupons to grab (user-daily-coupons, grab), the favourite toggle and the "tell me when the advisor is back online"
 * setting. Favourite, coupons and notification need an account: a guest gets the mandatory
 * sign-up instead.
 */
@HiltViewModel
class AdvisorDetailsVM @Inject constructor(
    private val advisorDetailsCase: GetAdvisorDetailsCase,
    private val couponsCase: GetCouponsCase,
    private val advisorDetailsUseCase: AdvisorDetailsUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    private val couponsUseCase: CouponsUseCase,
    private val dailyCouponsUseCase: DailyCouponsUseCase,
    private val sharedPrefManager: SharedPrefManager,
    private val analytics: AnalyticsV2,
    val mandatorySignUpHelper: MandatorySignUpHelper,
    private val guestMandatoryManager: GuestMandatoryManager,
    private val stateHolder: StateHolder
) : BaseVM<ViewCallback>(), GuestMandatoryVM by guestMandatoryManager {

    /**
     * Stays 0 until start runs; any request made before then carries 0.
     */
    var expertId = 0L
        private set

    private var clickSource: String? = null

    private val mutableDetails = MutableLiveData<UiStates<Expert>>()
    val details: LiveData<UiStates<Expert>> = mutableDetails

    private val mutableReviews = MutableLiveData<List<Review>>()
    val reviews: LiveData<List<Review>> = mutableReviews
    /**
     * Zero-based page of the last reviews request. The offset is the page times six, so page 2
     * asks for reviews 12 to 17.
     */
    private var reviewsPage = 0

    /** Whether a further page of reviews may follow. */
    private val mutableMoreReviews = MutableLiveData<Boolean>()
    val moreReviews: LiveData<Boolean> = mutableMoreReviews

    private val mutableCouponApplied = MutableLiveData<Coupon>()
    val couponApplied: LiveData<Coupon> = mutableCouponApplied
    private var applyingCoupon: Coupon? = null

    private val mutableDailyCoupons = MutableLiveData<List<Coupon>>()
    val dailyCoupons: LiveData<List<Coupon>> = mutableDailyCoupons

    private val mutableCoupons = MutableLiveData<List<Coupon>>()
    val coupons: LiveData<List<Coupon>> = mutableCoupons

    private val mutableFavorite = MutableLiveData<Boolean>()
    val favorite: LiveData<Boolean> = mutableFavorite

    private val mutableNotificationType = MutableLiveData<SetNotificationType>()
    val notificationType: LiveData<SetNotificationType> = mutableNotificationType

    private val mutableError = MutableLiveData<String>()
    val error: LiveData<String> = mutableError

    init {
        // The use cases' flows keep nothing for late collectors, so they are collected first.
        viewModelScope.launch {
            advisorDetailsUseCase.advisorReviews.collect {
                if (it is UiStates.Success) {
                    val page = it.data.orEmpty()
                    // Page 0 replaces the list, so a reload drops the old reviews; later pages are
                    // appended to the current value.
                    mutableReviews.value = if (reviewsPage == 0) page else mutableReviews.value.orEmpty() + page
                    // A full page of 6 means more may follow, while a page of 4 ends paging. A
                    // last page of exactly 6 still shows load more once, and the empty page that
                    // follows clears it.
                    mutableMoreReviews.value = page.size == REVIEWS_PAGE_SIZE
                } else if (it is UiStates.Error && reviewsPage > 0) {
                    // A failed later page moves the counter back, so the next load more asks for
                    // the same offset again. A failed first page leaves the counter at 0.
                    reviewsPage--
                }
            }
        }
        viewModelScope.launch {
            // On success this posts the coupon that onCouponClicked recorded; if none was
            // recorded, nothing is posted. Error text goes to the shared error LiveData.
            couponsUseCase.applyCouponFlow.collect { state ->
                when (state) {
                    is UiStates.Success -> applyingCoupon?.let { mutableCouponApplied.value = it }
                    is UiStates.Error -> mutableError.value = state.t.message
                    UiStates.Loading -> Unit
                }
            }
        }
        viewModelScope.launch {
            dailyCouponsUseCase.couponsFlow.collect {
                // Only successes update the daily list; a failed fetch keeps the earlier list.
                if (it is UiStates.Success) mutableDailyCoupons.value = it.data.dailyCoupons.orEmpty()
            }
        }
        viewModelScope.launch {
            // A successful grab reloads both coupon lists.
            dailyCouponsUseCase.grabCouponFlow.collect {
                when (it) {
                    is UiStates.Success -> loadCoupons()
                    is UiStates.Error -> mutableError.value = it.t.message
                    UiStates.Loading -> Unit
                }
            }
        }
        viewModelScope.launch {
            // On success the shown type is replaced by the one the answer returns.
            advisorDetailsUseCase.turnOnOffNotificationFlow.collect {
                when (it) {
                    is UiStates.Success -> mutableNotificationType.value = it.data
                    is UiStates.Error -> mutableError.value = it.t.message
                    UiStates.Loading -> Unit
                }
            }
        }
        viewModelScope.launch {
            // Both favourite flows share one handler; the flag tells it which way the toggle went.
            favoriteUseCase.addToFavoriteFlow.collect { onFavoriteState(it, true) }
        }
        viewModelScope.launch {
            favoriteUseCase.removeFromFavoriteFlow.collect { onFavoriteState(it, false) }
        }
    }

    fun start(expertId: Long, clickSource: String?) {
        this.expertId = expertId
        this.clickSource = clickSource
        load()
    }

    fun load() {
        // Loading is posted before the request so that the screen can show progress at once.
        mutableDetails.value = UiStates.Loading
        viewModelScope.launch {
            advisorDetailsCase.get(expertId)
                .catch { mutableDetails.value = UiStates.Error(it) }
                .collect { response ->
                    val expert = response.result.details
                    // The favourite and notification states come from the profile itself; a
                    // missing notification type is mapped from the value 0.
                    mutableFavorite.value = expert.isFavorite == 1
                    mutableNotificationType.value = SetNotificationType.getByValue(expert.notificationType ?: 0)
                    mutableDetails.value = UiStates.Success(expert)
                }
        }
        // The page reset must come before loadReviews, which builds the offset from it, and before
        // the answer arrives, when page 0 replaces the list.
        reviewsPage = 0
        loadReviews()
        loadCoupons()
    }

    /** The coupons usable with the advisor and the daily ones still to grab. */
    private fun loadCoupons() {
        viewModelScope.launch {
            // A failed coupon fetch is only printed, and the coupons LiveData keeps its last
            // value.
            couponsCase.get(expertId)
                .catch { it.printStackTrace() }
                .collect { mutableCoupons.value = it }
        }
        // The daily coupons arrive through couponsFlow, which init collects, not as the result of
        // this call.
        viewModelScope.launch { dailyCouponsUseCase.getDailyCoupons(AdvisorDailyCouponsRequest(expertId)) }
    }

    fun onGrabDailyCoupon(coupon: Coupon) {
        onAnonymousActionClicked(viewModelScope) {
            viewModelScope.launch { dailyCouponsUseCase.grabCoupon(GrabDailyCouponsRequest(coupon.id, expertId)) }
        }
    }

    fun loadMoreReviews() {
        // The page moves on before the request; the reviews collector moves it back if the request
        // fails.
        reviewsPage++
        loadReviews()
    }

    private fun loadReviews() {
        val request = ExpertReviewsRequest().apply {
            setExpertId(expertId)
            setCount(REVIEWS_PAGE_SIZE)
            setOffset(reviewsPage * REVIEWS_PAGE_SIZE)
        }
        viewModelScope.launch { advisorDetailsUseCase.getAdvisorReviews(request) }
    }

    fun onCouponClicked(coupon: Coupon) {
        onAnonymousActionClicked(viewModelScope) {
            // The coupon is recorded before the request so that the applyCouponFlow collector
            // knows which coupon succeeded; a second click before the answer replaces it.
            applyingCoupon = coupon
            viewModelScope.launch { couponsUseCase.applyCoupon(AddUserCouponRequest(coupon.id, expertId)) }
        }
    }

    fun onFavoriteClicked() {
        onAnonymousActionClicked(viewModelScope) {
            viewModelScope.launch {
                // The choice follows the last known state: true removes the advisor, while false
                // or a state not yet loaded adds it.
                if (favorite.value == true) {
                    favoriteUseCase.removeFromFavorites(RemoveFromFavoriteRequest(expertId))
                } else {
                    favoriteUseCase.addToFavorites(AddToFavouritesRequest(expertId))
                }
            }
        }
    }

    fun onNotificationTypeSelected(type: SetNotificationType) {
        onAnonymousActionClicked(viewModelScope) {
            viewModelScope.launch {
                // The type's numeric value is sent; the shown type changes only after
                // turnOnOffNotificationFlow reports success.
                advisorDetailsUseCase.turnOnOffNotification(ExpertSetNotificationRequest(expertId, type.value()))
            }
        }
    }

    private fun onFavoriteState(state: UiStates<Long>, added: Boolean) {
        when (state) {
            is UiStates.Success -> {
                // The favourite state changes only on success, so a failed request leaves the
                // heart as it was. The answer's Long goes to analytics together with the screen's
                // source.
                mutableFavorite.value = added
                analytics.trackEvent(
                    if (added) Events.trackProductsFavoriteAdded(state.data, TRACKING_SOURCE)
                    else Events.trackProductsFavoriteRemoved(state.data, TRACKING_SOURCE)
                )
            }
            is UiStates.Error -> mutableError.value = state.t.message
            UiStates.Loading -> Unit
        }
    }

    private companion object {
        /**
         * Serves as the request count, as the step of the offset, and as the full-page test for
         * more reviews.
         */
        const val REVIEWS_PAGE_SIZE = 6
        const val TRACKING_SOURCE = 0
    }
}
