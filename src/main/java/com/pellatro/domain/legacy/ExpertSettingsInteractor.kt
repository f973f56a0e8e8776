/*
 * Reads and updates the expert's phone settings through SettingsActivityRepository and exposes
 * them as RxJava Singles that run on the io scheduler and deliver on the main thread. Fetching
 * asks the server for settings, stores what comes back and falls back to the locally saved phone.
 * Auto-login and PIN presence come straight from the two repositories.
 */
package com.pellatro.domain.legacy

import com.pellatro.data.network.retrofit.CancelableCallback
import com.pellatro.model.PhoneEntity
import com.pellatro.model.settings.AuthSettings
import com.pellatro.model.settings.SettingsResponse
import com.pellatro.ui.pin.PinRepository
import com.pellatro.ui.settings.SettingsActivityRepository
import com.pellatro.util.SharedPreferenceHelper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers

class ExpertSettingsInteractor(
    private val settingsActivityRepository: SettingsActivityRepository,
    private val pinRepository: PinRepository
) {

    fun getAutoLogin(): Boolean {
        return settingsActivityRepository.autoLogin
    }

    private val savedPhone: String?
        get() = settingsActivityRepository.savedPhone

    /**
     * Each read builds a new cold Single, so the settings request runs once per subscription.
     */
    val phoneNumber: Single<String>
        get() = Single.create { emitter: SingleEmitter<String> -> fetchPhoneNumber(emitter) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun fetchPhoneNumber(emitter: SingleEmitter<String>) {
        // Whichever callback runs settles the Single once, with either a phone string or an error.
        settingsActivityRepository.getSettings(object : CancelableCallback<SettingsResponse>() {
            override fun onResponse(response: SettingsResponse) {
                val auth: AuthSettings? = response.auth
                if (auth != null) {
                    SharedPreferenceHelper.setGoogleSupport(auth.googleSupport)
                }
                // A phone in the response overwrites the stored code, number and verified flag
                // before the formatted number is emitted.
                val phoneEntity: PhoneEntity? = response.phone
                if (phoneEntity != null) {
                    val code: Int = phoneEntity.code
                    val number: Long = phoneEntity.number
                    settingsActivityRepository.setPhoneCode(code)
                    settingsActivityRepository.setPhoneNumber(number)
                    settingsActivityRepository.setPhoneVerified(phoneEntity.isVerified)
                    emitter.onSuccess(settingsActivityRepository.fromCodeAndNumber(code, number))
                } else {
                    // Without a phone from the server, the saved phone is used. If there is none
                    // either, the Single fails with a bare Throwable.
                    val saved = savedPhone
                    if (saved != null) {
                        emitter.onSuccess(saved)
                    } else {
                        emitter.onError(Throwable())
                    }
                }
            }

            // A failed request is hidden when a saved phone exists: the caller gets that value as
            // a success.
            override fun onError(error: Throwable) {
                val saved = savedPhone
                if (saved != null) {
                    emitter.onSuccess(saved)
                } else {
                    emitter.onError(error)
                }
            }
        })
    }

    /**
     * Stores only code and number and leaves the verified flag unchanged. The repository writes
     * run on the io thread.
     */
    fun setPhone(code: Int, number: Long): Single<String> {
        return Single.fromCallable { setPhoneAndFormat(code, number) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun setPhoneAndFormat(code: Int, number: Long): String {
        settingsActivityRepository.setPhoneCode(code)
        settingsActivityRepository.setPhoneNumber(number)
        return settingsActivityRepository.fromCodeAndNumber(code, number)
    }

    fun hasPin(): Boolean {
        return pinRepository.hasPin()
    }
}
