/*
 * Connects the settings view to the interactor: phone reads and edits are subscribed streams that
 * update the view only while it is attached, and PIN actions answer at once.
 */
package com.pellatro.activity.experts_settings

import com.pellatro.R
import com.pellatro.domain.legacy.ExpertSettingsInteractor
import com.pellatro.ui.base.presenter.BasePresenter

class ExpertSettingsPresenter<V : ExpertSettingsContract.View?>(
        requestTag: Any?,
        private val expertSettingsInteractor: ExpertSettingsInteractor) : BasePresenter<V>(),
        ExpertSettingsContract.Presenter<V> {

    init {
        setRequestTag(requestTag)
    }

    override fun getPhoneNumber() {
        // Both callbacks check isViewAttached because the result can arrive after detach; any
        // error shows the generic unknown-error message.
        expertSettingsInteractor.phoneNumber
                .subscribe({ phone ->
                    if (isViewAttached) {
                        view!!.updatePhone(phone)
                    }
                }) { throwable ->
                    if (isViewAttached) {
                        view!!.showMessage(R.string.error_unknown)
                    }
                }
    }

    override fun initPinSwitch() {
        view!!.checkSwitchPin(expertSettingsInteractor.hasPin())
    }

    override fun onEditPhoneClicked() {
        view!!.showEditDialog()
    }

    override fun onPhoneEditedEvent(code: Int, number: Long) {
        // The view shows the phone the stream returns, not the raw code and number passed in.
        expertSettingsInteractor.setPhone(code, number)
                .subscribe({ phone ->
                    if (isViewAttached) {
                        view!!.updatePhone(phone)
                    }
                }) { throwable ->
                    if (isViewAttached) {
                        view!!.showMessage(R.string.error_unknown)
                    }
                }
    }

    override fun onPinClicked() {
        // PIN settings open only with auto-login off; otherwise the pin_unavailable message is
        // shown.
        if (!expertSettingsInteractor.getAutoLogin()) {
            view!!.startPinSettingsActivity()
        } else {
            view!!.showMessage(R.string.pin_unavailable)
        }
    }
}
