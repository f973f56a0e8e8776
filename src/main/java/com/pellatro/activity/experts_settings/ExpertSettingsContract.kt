/*
 * Declares the view and presenter pair for expert settings; the presenter loads or changes data
 * and drives the screen only through these view callbacks.
 */
package com.pellatro.activity.experts_settings

import androidx.annotation.StringRes
import com.pellatro.ui.base.presenter.MvpPresenter
import com.pellatro.ui.base.presenter.MvpView

interface ExpertSettingsContract {
    interface View : MvpView {
        fun updatePhone(phone: String)
        fun showMessage(@StringRes resId: Int)
        fun showEditDialog()
        /**
         * Sets the PIN switch state; the presenter passes whether a PIN already exists.
         */
        fun checkSwitchPin(isChecked: Boolean)
        fun startPinSettingsActivity()
    }

    interface Presenter<V : View?> : MvpPresenter<V> {
        fun getPhoneNumber()
        fun initPinSwitch()
        fun onEditPhoneClicked()
        fun onPhoneEditedEvent(code: Int, number: Long)
        fun onPinClicked()
    }
}
