package com.pellatro.presentation.refunds

import com.pellatro.model.Secret
import com.pellatro.ui.base.presenter.BasePresenter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Asks refund-notification whether the user has a refund to read about; the request is dropped
 * when the view detaches.
 */
class RefundsPresenter(requestTag: Any?) : BasePresenter<RefundsContract.View>(), RefundsContract.Presenter {

    private val scope = MainScope()

    init {
        setRequestTag(requestTag)
    }

    override fun getRefundNotification() {
        scope.launch {
            try {
                val response = restService.getRefundNotification(Secret())
                if (response.status) view?.showRefunds(response.id, response.image)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun detachView() {
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }
}
