/*
 * Hosts one full-screen fragment, chosen by the ScreenType enum passed in the intent extra
 * KEY_SCREEN_TYPE. initUI sets the status bar color and then builds that fragment. It copies the
 * click-source string into the fragment's arguments and, for MandatorySignUp, also the Parcelable
 * "data" extra. The screen type is read once, lazily, through a version-aware Serializable lookup.
 * A missing extra yields null and leaves the container empty.
 */
package com.pellatro.ui.base.legacy.fullscreen_activity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pellatro.R
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpFragment
import com.pellatro.ui.base.legacy.FragmentTransactionManager
import com.pellatro.ui.base.legacy.mvvm.VMFragment
import com.pellatro.ui.readings.call_random_advisor.CallRandomAdvisorFragment
import com.pellatro.util.extentions.bindView
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import android.widget.FrameLayout

@AndroidEntryPoint
class FullScreenActivity :
    Hilt_FullScreenActivity<FullScreenVM>(),
    FullScreenActivityVC {

    /**
     * Obtained through Hilt's view model factory via viewModels and exposed through getViewModel.
     */
    private val fullScreenVM: FullScreenVM by viewModels()
    override fun getViewModel() = fullScreenVM

    enum class ScreenType {
        CallRandomAdvisor,
        MandatorySignUp,
    }

    companion object {
        const val KEY_SCREEN_TYPE = "KEY_SCREEN_TYPE"
    }

    val container: FrameLayout by bindView(
        R.id.flContainer
    )

    /**
     * Lazy, so the extra is read on first access in showScreenFragment, once the intent is
     * available rather than during construction.
     */
    private val screenType: ScreenType? by lazy {
        getSerializableExtraCompat(
            KEY_SCREEN_TYPE,
            ScreenType::class.java
        ) as ScreenType?
    }

    private fun showScreenFragment() {
        // Each branch copies the click source under the same key. An absent extra stores a null
        // string under that key rather than leaving the key out.
        var fragment: VMFragment<*>? = when (screenType) {
            ScreenType.CallRandomAdvisor -> {
                CallRandomAdvisorFragment().apply {
                    this.arguments = Bundle().apply {
                        putString(
                            "extras.add.balance.EXTRA_CLICK_SOURCE",
                            intent.getStringExtra("extras.add.balance.EXTRA_CLICK_SOURCE")
                        )
                    }
                }
            }

            ScreenType.MandatorySignUp -> {
                MandatorySignUpFragment().apply {
                    this.arguments = Bundle().apply {
                        putString(
                            "extras.add.balance.EXTRA_CLICK_SOURCE",
                            intent.getStringExtra("extras.add.balance.EXTRA_CLICK_SOURCE")
                        )
                        // Android 13 added the typed getParcelableExtra, and older releases use
                        // the untyped call. The as? cast turns anything that is not a Parcelable
                        // into null.
                        this.putParcelable(
                            "data",
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                intent.getParcelableExtra(
                                    "data",
                                    Parcelable::class.java
                                )
                            } else {
                                intent.getParcelableExtra(
                                    "data"
                                )
                            } as? Parcelable
                        )
                    }
                }
            }

            null -> {
                null
            }
        }

        // No fragment is added when screenType is null.
        if (fragment != null) {
            FragmentTransactionManager.displayFragment(
                supportFragmentManager,
                fragment,
                R.id.flContainer,
                false
            )
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_fullscreen
    }

    override fun initUI(savedInstanceState: Bundle?) {
        setupStatusBarColor(ContextCompat.getColor(this, R.color.shade3))
        showScreenFragment()
    }

    /**
     * Returns Serializable, so the caller casts. On Android 13 and later, the class-checked
     * overload returns null for a mismatched type, while older releases return the raw stored
     * value.
     */
    private fun <T : Serializable> getSerializableExtraCompat(name: String, clazz: Class<T>): Serializable? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                name,
                clazz
            )
        } else {
            intent.getSerializableExtra(name)
        }
    }


}
