package com.pellatro.ui.settings.manage_data

import androidx.lifecycle.viewModelScope
import com.pellatro.AutoLoginHelper
import com.pellatro.domain.legacy.AccountDataUseCase
import com.pellatro.domain.state.StateHolder
import com.pellatro.domain.state.model.AppState
import com.pellatro.model.BaseResponse
import com.pellatro.model.EmptyResponse
import com.pellatro.model.Secret
import com.pellatro.ui.base.UiStates
import com.pellatro.ui.base.legacy.mvvm.BaseVM
import com.pellatro.util.pref.SharedPrefManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Deleting the account (gdpr/user/delete). Once the server has deleted it, the stored session is
 * dropped, the app becomes a guest and auto-login opens a new session.
 */
@HiltViewModel
class ManageDataVM @Inject constructor(
    private val accountDataUseCase: AccountDataUseCase,
    private val sharedPrefManager: SharedPrefManager,
    private val autoLoginHelper: AutoLoginHelper,
    private val stateHolder: StateHolder
) : BaseVM<ManageDataVC>() {

    init {
        // Collecting from the start: the use case's flow keeps no states for late collectors.
        viewModelScope.launch {
            accountDataUseCase.deleteAccountFlow.collect(::onDeleteAccountState)
        }
    }

    fun onDeleteAccountClicked() {
        viewCallback?.showDeleteAccountConfirmation()
    }

    fun deleteAccount() {
        viewModelScope.launch {
            accountDataUseCase.deleteAccount(Secret())
        }
    }

    private fun onDeleteAccountState(state: UiStates<BaseResponse<EmptyResponse>>) {
        when (state) {
            is UiStates.Loading -> notifyLoader(true)
            is UiStates.Success -> {
                notifyLoader(false)
                sharedPrefManager.logout()
                stateHolder.updateAppState { AppState.guest() }
                autoLoginHelper.autoLogin()
            }
            is UiStates.Error -> {
                notifyLoader(false)
                viewCallback?.showError(state.t.message)
            }
        }
    }
}
