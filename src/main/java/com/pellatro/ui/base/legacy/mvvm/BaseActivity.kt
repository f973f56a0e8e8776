/*
 * Base activity for the legacy screens: it inflates an optional layout, can lock the screen to
 * portrait, forces a locale into the configuration, and owns one full-screen loader dialog and a
 * disposable container. onCreate locks orientation before setting content, and onDestroy clears
 * disposables and dismisses the loader before calling super. The toolbar helpers write to the
 * support action bar, which exists only after showBackButton or a subclass calls
 * setSupportActionBar; until then the lazyUpdate methods do nothing. Messages are rendered by
 * handing this activity to the MessageRender.
 */
package com.pellatro.ui.base.legacy.mvvm

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pellatro.R
import com.pellatro.ui.base.legacy.LoaderDialog
import com.pellatro.ui.base.legacy.connection.NoConnectionActivity
import com.pellatro.ui.base.legacy.message.MessageCallback
import com.pellatro.ui.base.legacy.message.MessageRender
import com.pellatro.util.LocaleUtils
import com.pellatro.util.extentions.bindView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Locale

abstract class BaseActivity : NoConnectionActivity(), MessageCallback {

    protected open val toolbarTitle: CharSequence? = null

    protected open val toolbarSubtitle: CharSequence? = null

    /**
     * Cleared, not disposed, in onDestroy, so the same container can still accept subscriptions
     * added afterwards.
     */
    protected open var viewDisposable = CompositeDisposable()

    protected open val toolbarHasShadow = true

    private val toolbarDelegate = bindView<Toolbar>(R.id.toolbar)
    val toolbar: Toolbar by toolbarDelegate

    private val tvTitleDelegate = bindView<TextView>(R.id.tvTitle)
    val tvTitle: TextView by tvTitleDelegate

    @LayoutRes
    abstract fun getLayoutResId(): Int?
    private var fullScreenLoader: LoaderDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockToPortraitIfNeeded()
        // A null id leaves the content view to the subclass.
        getLayoutResId()?.let {
            setContentView(it)
        }
    }

    /**
     * Lock screen to portrait orientation if needed.
     * */
    private fun lockToPortraitIfNeeded() {
        try {
            if (isLockToPortraitOrientation())
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        viewDisposable.clear()
        hideFullScreenLoader()
        super.onDestroy()
    }

    override fun renderMessage(messageRender: MessageRender) {
        messageRender.render(this)
    }

    protected open fun lazyUpdateToolbarTitle(title: CharSequence) {
        supportActionBar?.let {
            it.title = title
        }
    }

    protected open fun lazyUpdateToolbarSubtitle(subtitle: CharSequence?) {
        supportActionBar?.let {
            it.subtitle = subtitle
        }
    }

    protected open fun lazyUpdateToolbarHomeIndicator(@DrawableRes iconRes: Int) {
        supportActionBar?.setHomeAsUpIndicator(iconRes)
    }

    protected open fun lazyUpdateToolbarHomeIndicator(icon: Drawable) {
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    protected open fun lazyUpdateToolbarLogo(icon: Drawable?) {
        supportActionBar?.setLogo(icon)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Passes an empty Configuration so the override below can add the locale to it.
        applyOverrideConfiguration(Configuration())
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        super.applyOverrideConfiguration(
            overrideConfiguration.updateConfigurationIfSupported(LocaleUtils.getLanguage(applicationContext))
        )
    }

    open fun Configuration.updateConfigurationIfSupported(language: String?): Configuration? {
        // A configuration that already has locales is returned unchanged, and only an empty locale
        // list gets one: language "de" gives Locale("de"), and null gives Locale.US.
        return if (!locales.isEmpty) this else apply {
            setLocale(language?.let { Locale(it) } ?: Locale.US)
        }
    }

    open fun isLockToPortraitOrientation(): Boolean {
        return resources.getBoolean(com.pellatro.R.bool.portrait_only)
    }

    fun showFullScreenLoader(message: String?) {
        // Does nothing while a dialog is showing; an existing dialog that is not showing is
        // dismissed and replaced.
        if (fullScreenLoader?.isShowing != true) {
            hideFullScreenLoader()
            try {
                fullScreenLoader = LoaderDialog(this, message)
                fullScreenLoader?.show()
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun hideFullScreenLoader() {
        fullScreenLoader?.dismiss()
        fullScreenLoader = null
    }

    open fun setupStatusBarColor(colorValue: Int) {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = colorValue
    }

    protected open fun hideKeyboard() {
        currentFocus?.let { view ->
            (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun setTitle(title: String) {
        tvTitle.text = title
        // An empty title collapses the view with GONE, and any other text makes it visible.
        tvTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
    }

    fun showBackButton() {
        // Makes the toolbar the support action bar, hides its own title and shows the back arrow
        // as the home indicator; presses on android.R.id.home then go to whatever menu handler
        // listens for it, such as BaseFragment's menu provider.
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false);
            it.setDisplayHomeAsUpEnabled(true);
            it.setHomeButtonEnabled(true);
            it.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
    }
}
