/*
 * Turns filter arguments into expert list requests, sends them through restService and reports
 * loading, errors, results or counts to the attached view. The argument-based getExperts overloads
 * fill an ExpertListRequest and all end in getExperts(expertListRequest). That method shows
 * loading, enqueues a call tagged with requestTag and converts each Advisor with
 * AdvisorTransformer before showing and tracking the list. The chatAvailable flag is read only
 * while a request is being built, so setChatAvailable must come before those calls to take effect.
 * The view is nullable, so callbacks reach it only through safe calls or a null check.
 */
package com.pellatro.fragment.experts_busy

import android.text.TextUtils
import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyArrayResponse
import com.pellatro.model.ExpertListRequest
import com.pellatro.model.home.Advisor
import com.pellatro.ui.base.presenter.BasePresenter
import com.pellatro.ui.chats.chat_details.AdvisorTransformer

class ExpertListPresenter(requestTag: Any?) : BasePresenter<ExpertListContract.View>(), ExpertListContract.Presenter {

    var count: Int = 0

    private var chatAvailable = false

    init {
        setRequestTag(requestTag)
    }

    /**
     * The nullable overloads unwrap count with !!, so a null count throws before any request is
     * built; a null isFavorite asks for no favourites filter.
     */
    override fun getExperts(count: Int?, categoryId: Int, map: HashMap<String, Any>, search: String?, isFavorite: Boolean?, offset: Int) {
        getExperts(count!!, categoryId, map, search, isFavorite == true, offset)
    }

    override fun getExperts(count: Int?, categoryId: Int, map: HashMap<String, Any>, search: String?, isFavorite: Boolean?, offset: Int, status: Int) {
        getExperts(count!!, categoryId, map, search, isFavorite == true, offset, status)
    }

    fun getExperts(count: Int, categoryId: Int, map: HashMap<String, Any>, search: String?, isFavorite: Boolean, offset: Int) {
        val expertListRequest = ExpertListRequest()
        expertListRequest.count = count
        // The flag is sent as an int, so after setChatAvailable(true) the request carries 1.
        expertListRequest.setChatAvailable(if (chatAvailable) 1 else 0)
        // A categoryId of -1 means no category. The category is also dropped when favourites are
        // requested, so isFavorite true with categoryId 5 sends no category.
        if (categoryId != -1 && !isFavorite) {
            expertListRequest.categoryId = categoryId
        }
        expertListRequest.couponDataMap = map
        // A null or empty search leaves the request's search unset instead of sending an empty
        // string.
        if (!TextUtils.isEmpty(search)) {
            expertListRequest.search = search
        }
        expertListRequest.isFavourite = isFavorite
        expertListRequest.offset = offset
        getExperts(expertListRequest)
    }

    fun getExperts(count: Int, categoryId: Int, map: HashMap<String, Any>, search: String?, isFavorite: Boolean, offset: Int, status: Int) {
        val expertListRequest = ExpertListRequest()
        expertListRequest.count = count
        expertListRequest.setChatAvailable(if (chatAvailable) 1 else 0)
        // This overload differs from the six-argument one only by setting this status field.
        expertListRequest.status = status
        if (categoryId != -1 && !isFavorite) {
            expertListRequest.categoryId = categoryId
        }
        expertListRequest.couponDataMap = map
        if (!TextUtils.isEmpty(search)) {
            expertListRequest.search = search
        }
        expertListRequest.isFavourite = isFavorite
        expertListRequest.offset = offset
        getExperts(expertListRequest)
    }

    override fun getExperts(expertListRequest: ExpertListRequest) {
        view?.showLoading()
        restService.expertList(expertListRequest)
                .enqueue(object : CancelableCallback<BaseResponse<List<Advisor>>>(requestTag) {
                    override fun onError(error: Throwable) {
                        view?.hideLoading()
                        view?.showError(error.message)
                    }

                    override fun onResponse(response: BaseResponse<List<Advisor>>) {
                        view?.hideLoading()
                        // The result is mapped element by element, so an empty result still
                        // reaches showExperts and trackProductListViewed as an empty list.
                        val experts = response.result.map { AdvisorTransformer.toLegacy(it) }
                        view?.showExperts(experts, response.coupon)
                        view?.trackProductListViewed(experts)
                    }
                })
    }

    override fun getExpertsCount(expertListRequest: ExpertListRequest) {
        // Unlike getExperts, this call shows no loading, passes no requestTag to its callback and
        // only prints errors.
        restService.expertCount(expertListRequest)
                .enqueue(object : CancelableCallback<BaseResponse<EmptyArrayResponse>>() {
                    override fun onError(error: Throwable) {
                        error.printStackTrace()
                    }

                    override fun onResponse(response: BaseResponse<EmptyArrayResponse>) {
                        if (view != null) {
                            view!!.showCount(response.count)
                        }
                    }
                })
    }

    /**
     * Only service and the online flag are set here; count, offset, category and chat availability
     * are not set on this request.
     */
    override fun getExpertsFilter(isOnline: Boolean, service: String) {
        val expertListRequest = ExpertListRequest()
        expertListRequest.service = service
        expertListRequest.isAvailableOnly = isOnline
        getExperts(expertListRequest)
    }

    override fun setChatAvailable(chatAvailable: Boolean) {
        this.chatAvailable = chatAvailable
    }
}
