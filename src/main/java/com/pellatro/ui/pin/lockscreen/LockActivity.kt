package com.pellatro.ui.pin.lockscreen

import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.databinding.ActivityLockBinding
import com.pellatro.ui.pin.PinRepository
import com.pellatro.ui.views.pinview.PinCallback
import com.pellatro.util.pref.SharedPrefManager
import com.pellatro.util.security.EncryptedSharedPreferences

/**
 * The PIN lock screen LockManager opens: the right PIN closes it, a wrong one is refused; back
 * leaves the app locked; log out ends the session (and the PIN) and signs in anew as a guest.
 */
class LockActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val pinRepository = PinRepository(applicationContext, EncryptedSharedPreferences.getInstance(applicationContext))
        binding.pinView.setVisibilityForLeftButton(false)
        binding.pinView.addPinCallback(object : PinCallback {
            override fun pinEntered(pin: String) {
                if (pinRepository.isPin(pin)) {
                    LockManager.unlock()
                    finish()
                } else {
                    binding.pinView.clearPin()
                    Toast.makeText(this@LockActivity, R.string.pin_wrong, Toast.LENGTH_SHORT).show()
                }
            }
        })
        binding.textViewLogout.setOnClickListener {
            pinRepository.setPin(null)
            LockManager.enable(application, false)
            SharedPrefManager(applicationContext).run {
                logout()
                setAuthToken(null)
            }
            ZodiacApplication.get().autoLogin()
            finish()
        }
        onBackPressedDispatcher.addCallback(this) { moveTaskToBack(true) }
    }
}
