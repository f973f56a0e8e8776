/*
 * Starts auto-login at launch through an AutoLoginPresenter bound to this view, with StateHolder
 * and SuperPropertiesHelper taken from the singleton component through an entry point. On success
 * the presenter calls onAutoLogin. It waits on the app state for a user or a guest session, shows
 * a status line and moves on to MainActivity. On failure only the status text changes and the
 * splash stays open. The presenter is attached before autoLogin runs and detached in onDestroy.
 */
package com.pellatro.ui.authorization.autologin

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pellatro.AutoLoginContract
import com.pellatro.AutoLoginPresenter
import com.pellatro.R
import com.pellatro.domain.state.StateHolder
import com.pellatro.domain.state.ext.isGuest
import com.pellatro.ui.authorization.AuthorizationRepository
import com.pellatro.ui.main.MainActivity
import com.pellatro.util.analytics.common.SuperPropertiesHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The launcher: restores the session through auto-login, shows where it ends and opens the main
 * screen.
 */
class SplashActivity : AppCompatActivity(), AutoLoginContract.View {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        fun superPropertiesHelper(): SuperPropertiesHelper

        fun stateHolder(): StateHolder
    }

    private lateinit var presenter: AutoLoginContract.Presenter
    private lateinit var stateHolder: StateHolder
    private lateinit var tvStatus: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        tvStatus = findViewById(R.id.tvStatus)

        // Reached through an entry point because this activity is not Hilt-injected.
        val dependencies = EntryPointAccessors.fromApplication(this, Dependencies::class.java)
        stateHolder = dependencies.stateHolder()
        presenter = AutoLoginPresenter(
            this, AuthorizationRepository(this), dependencies.superPropertiesHelper(), stateHolder
        )
        presenter.attachView(this)
        presenter.autoLogin()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * The session reaches the app state asynchronously: the text waits for its user (a guest has
     * none), and the splash then hands on to the main screen.
     */
    override fun onAutoLogin() {
        lifecycleScope.launch {
            // first suspends until a state has a user or is a guest; for a guest the user is null,
            // so the status text is left unchanged.
            val user = stateHolder.app.first { it.user != null || it.isGuest() }.user
            if (user != null) {
                // A user with an empty name gets the generic session text; one named Ann gets the
                // signed-in text with "Ann".
                tvStatus.text = if (user.name.isEmpty()) getString(R.string.splash_session_started)
                else getString(R.string.splash_signed_in, user.name)
            }
            // The coroutine runs in lifecycleScope, so if the activity is destroyed before the
            // state arrives, MainActivity is never started.
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun onAutoLoginError(message: String?) {
        // The error message is shown as is; this view starts no retry.
        tvStatus.text = message
    }
}
