/*
 * Builds the client settings screen on activity_settings, binding its toolbar and the settings
 * include, and wires each row to its action: a dialog for the zodiac sign, and child activities
 * for language, phone, PIN and legal pages. Values come from the preferences (sign, language, user
 * id) and from an ExpertSettingsInteractor (phone, PIN, auto-login) built here from a settings
 * repository and a PIN repository. Language and phone screens are started for a result, and their
 * rows are refreshed only on RESULT_OK, while the PIN switch is refreshed on every start. The
 * subscription and the open zodiac dialog are released in onDestroy.
 */
package com.pellatro.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellatro.R
import com.pellatro.activity.BaseActivity
import com.pellatro.activity.languages.LanguagesActivity
import com.pellatro.databinding.FragmentSettingsBinding
import com.pellatro.databinding.FragmentSettingsZodiacListBinding
import com.pellatro.databinding.ToolbarDefaultBinding
import com.pellatro.domain.legacy.ExpertSettingsInteractor
import com.pellatro.model.horoscopes.ZodiacSign
import com.pellatro.ui.phone.PhoneActivity
import com.pellatro.ui.pin.PinRepository
import com.pellatro.ui.pin.pinsettings.PinSettingsActivity
import com.pellatro.ui.settings.legal.LegalActivity
import com.pellatro.util.LocaleUtils
import com.pellatro.util.SharedPreferenceHelper
import com.pellatro.util.SignManager
import com.pellatro.util.security.EncryptedSharedPreferences
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The settings of a client (MainMenuVM's nav_settings; experts get ExpertSettingsActivity):
 * zodiac sign, app language, phone number, PIN lock, legal pages and the user id.
 */
class SettingsActivity : BaseActivity() {

    private lateinit var binding: FragmentSettingsBinding
    private lateinit var interactor: ExpertSettingsInteractor
    private val disposables = CompositeDisposable()
    private var zodiacDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setupStatusBarColor(ContextCompat.getColor(this, R.color.shade3))
        val toolbar = ToolbarDefaultBinding.bind(findViewById<View>(R.id.toolbar)!!).root
        toolbar.setTitle(R.string.title_nav_settings)
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        binding = FragmentSettingsBinding.bind(findViewById<View>(R.id.settings)!!)

        // Built by hand rather than injected, with both repositories holding the application
        // context instead of this activity.
        interactor = ExpertSettingsInteractor(
            SettingsActivityRepository(applicationContext),
            PinRepository(applicationContext, EncryptedSharedPreferences.getInstance(applicationContext))
        )

        binding.buttonZodiacSign.setOnClickListener { showZodiacList() }
        binding.buttonEditLanguage.setOnClickListener {
            startActivityForResult(
                Intent(this, LanguagesActivity::class.java)
                    .putExtra("com.pellatro.extras.EXTRA_IS_FROM_SETTINGS", true),
                REQUEST_CODE_EDIT_LANGUAGE
            )
        }
        binding.buttonEditPhone.setOnClickListener {
            startActivityForResult(
                Intent(this, PhoneActivity::class.java)
                    .putExtra("com.pellatro.extras.EXTRA_IS_FROM_SETTINGS", true),
                REQUEST_CODE_EDIT_PHONE
            )
        }
        binding.layoutPin.setOnClickListener { onPinClicked() }
        binding.clLegal.setOnClickListener { startActivity(Intent(this, LegalActivity::class.java)) }

        updateZodiacSign()
        updateLanguageText()
        // With no user id stored, the default 0 is shown.
        binding.userId.text = getString(
            R.string.text_user_id,
            SharedPreferenceHelper.getSharedPreferences(this).getLong(SharedPreferenceHelper.KEY_USER_ID, 0L)
        )
        loadPhoneNumber()
    }

    override fun onStart() {
        super.onStart()
        // Read again on each start, so the switch matches the PIN state after returning from
        // PinSettingsActivity.
        binding.switchPin.isChecked = interactor.hasPin()
    }

    override fun onDestroy() {
        // Disposing the phone subscription keeps a late answer from writing into the views of a
        // destroyed activity, and dismissing the dialog keeps its window from outliving the
        // activity.
        disposables.clear()
        zodiacDialog?.dismiss()
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer refreshes a row, so a cancelled language or phone screen leaves
        // the shown value as it was.
        if (requestCode == REQUEST_CODE_EDIT_PHONE && resultCode == RESULT_OK) {
            loadPhoneNumber()
        } else if (requestCode == REQUEST_CODE_EDIT_LANGUAGE && resultCode == RESULT_OK) {
            updateLanguageText()
        }
    }

    /**
     * The phone from the server's settings, else the one kept in the preferences.
     */
    private fun loadPhoneNumber() {
        // The subscription is kept in disposables so onDestroy can dispose it, and an error shows
        // text_not_set in the row.
        disposables.add(
            interactor.phoneNumber.subscribe(
                { phone -> binding.textPhoneNumber.text = phone },
                { binding.textPhoneNumber.setText(R.string.text_not_set) }
            )
        )
    }

    private fun updateLanguageText() {
        binding.textLanguage.text = LocaleUtils.getDisplayLanguage(this)
    }

    private fun updateZodiacSign() {
        val sign = ZodiacSign.getByValue(SharedPreferenceHelper.getZodiacSign(this))
        if (sign != null) {
            // The name array is read at value minus 1, so a sign whose value is 1 shows element 0
            // and one whose value is 12 shows element 11.
            binding.textSign.text = resources.getStringArray(R.array.zodiac_sign_names)[sign.value() - 1]
        } else {
            binding.textSign.setText(R.string.text_not_set)
        }
    }

    /**
     * The twelve signs; the one picked is stored and sent to the server (SignManager).
     */
    private fun showZodiacList() {
        val list = FragmentSettingsZodiacListBinding.inflate(layoutInflater)
        list.listZodiacSign.layoutManager = LinearLayoutManager(this)
        // The lambda reads zodiacDialog when a row is tapped, not when the adapter is built, so it
        // dismisses the dialog assigned just below, and the row is then refreshed from the
        // preferences.
        list.listZodiacSign.adapter = ZodiacSignAdapter { sign ->
            SignManager().setZodiacSign(sign)
            updateZodiacSign()
            zodiacDialog?.dismiss()
        }
        // Each call builds a new dialog and replaces the reference, which onDestroy and the tap
        // handler dismiss.
        zodiacDialog = AlertDialog.Builder(this)
            .setTitle(R.string.text_zodiac_sign)
            .setView(list.root)
            .show()
    }

    /**
     * The PIN settings; with auto-login (no account signed in) a PIN can't be set.
     */
    private fun onPinClicked() {
        if (!interactor.getAutoLogin()) {
            startActivity(Intent(this, PinSettingsActivity::class.java))
        } else {
            Toast.makeText(this, R.string.pin_unavailable, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Distinct codes let onActivityResult tell which child screen answered.
         */
        private const val REQUEST_CODE_EDIT_LANGUAGE = 12
        private const val REQUEST_CODE_EDIT_PHONE = 13
    }
}
