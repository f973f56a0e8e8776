package com.pellatro.ui.pin.pinsettings

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.pellatro.R
import com.pellatro.activity.BaseActivity
import com.pellatro.ui.pin.PinRepository
import com.pellatro.ui.pin.lockscreen.LockManager
import com.pellatro.ui.views.pinview.PinCallback
import com.pellatro.ui.views.pinview.PinView
import com.pellatro.util.security.EncryptedSharedPreferences

/**
 * The PIN lock settings the expert settings open (when auto-login is off): sets a 4-digit PIN or
 * removes it, and turns the lock screen on or off with it. The PIN is typed on the PinView.
 */
class PinSettingsActivity : BaseActivity() {

    private lateinit var pinRepository: PinRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_pin_settings)
        pinRepository = PinRepository(applicationContext, EncryptedSharedPreferences.getInstance(applicationContext))

        val hint = TextView(this).apply { setText(R.string.hint_pin) }
        val pinView = PinView(this).apply { setVisibilityForLeftButton(false) }
        val remove = Button(this).apply { setText(R.string.btn_remove_pin) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(hint)
            addView(pinView)
            addView(remove)
        })

        remove.isEnabled = pinRepository.hasPin()
        // The fourth digit sets the PIN.
        pinView.addPinCallback(object : PinCallback {
            override fun pinEntered(pin: String) {
                pinRepository.setPin(pin)
                LockManager.enable(application, true)
                finish()
            }
        })
        remove.setOnClickListener {
            pinRepository.setPin(null)
            LockManager.enable(application, false)
            finish()
        }
    }
}
