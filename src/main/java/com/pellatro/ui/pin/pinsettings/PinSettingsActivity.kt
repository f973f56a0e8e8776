package com.pellatro.ui.pin.pinsettings

import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.pellatro.R
import com.pellatro.activity.BaseActivity
import com.pellatro.ui.pin.PinRepository
import com.pellatro.ui.pin.lockscreen.LockManager
import com.pellatro.util.security.EncryptedSharedPreferences

/**
 * The PIN lock settings the expert settings open (when auto-login is off): sets a 4-digit PIN or
 * removes it, and turns the lock screen on or off with it.
 */
class PinSettingsActivity : BaseActivity() {

    private lateinit var pinRepository: PinRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_pin_settings)
        pinRepository = PinRepository(applicationContext, EncryptedSharedPreferences.getInstance(applicationContext))

        val pinField = EditText(this).apply {
            setHint(R.string.hint_pin)
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        }
        val save = Button(this).apply { setText(R.string.btn_save_pin) }
        val remove = Button(this).apply { setText(R.string.btn_remove_pin) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(pinField)
            addView(save)
            addView(remove)
        })

        remove.isEnabled = pinRepository.hasPin()
        save.setOnClickListener {
            val pin = pinField.text.toString()
            if (pin.length == PIN_LENGTH) {
                pinRepository.setPin(pin)
                LockManager.enable(application, true)
                finish()
            } else {
                pinField.error = getString(R.string.hint_pin)
            }
        }
        remove.setOnClickListener {
            pinRepository.setPin(null)
            LockManager.enable(application, false)
            finish()
        }
    }

    companion object {
        private const val PIN_LENGTH = 4
    }
}
