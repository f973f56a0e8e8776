/*
 * Base fragment for the legacy screens: it inflates a fixed layout, then in onViewCreated reads
 * the host's support action bar, runs the subclass initUI, applies the toolbar elevation and
 * registers a menu provider that maps the home button to back navigation. Subscriptions in
 * viewDisposable are cleared when the view is destroyed. A progress dialog fragment is added to
 * the activity's fragment manager under this class's name, which lets hideProgress find and remove
 * it.
 */
package com.pellatro.ui.base.legacy.mvvm

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.pellatro.R
import com.pellatro.fragment.MessageProgressDialog
import com.pellatro.ui.base.legacy.message.MessageCallback
import com.pellatro.ui.base.legacy.message.MessageRender
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseFragment : Fragment(), IViewContainer, MessageCallback {

    /**
     * Set in onCreate and null before that, so the keyboard helpers do nothing until then.
     */
    protected var imm: InputMethodManager? = null

    /**
     * Only filled when the host is com.pellatro.activity.BaseActivity, a different class from this
     * package's BaseActivity; otherwise it stays null and updateToolbar has no effect.
     */
    private var actionBar: ActionBar? = null

    protected var toolbar: Toolbar? = null

    protected open var viewDisposable = CompositeDisposable()

    protected open val toolbarHasShadow = true

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun initUI(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutResId(), container, false)
    }

    override fun onDestroyView() {
        viewDisposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBar = (activity as? com.pellatro.activity.BaseActivity)?.supportActionBar
        setHasOptionsMenu(true)
        // initUI runs before updateToolbar, so anything initUI sets up is already in place when
        // the elevation is applied.
        initUI(savedInstanceState)
        updateToolbar()
        setupBackNavigationMenu()
    }

    override fun renderMessage(messageRender: MessageRender) {
        messageRender.render(requireContext())
    }

    private fun setupBackNavigationMenu() {
        // The provider is tied to the view lifecycle at RESUMED, so it handles menu items only
        // while the view is resumed and is removed along with the view.
        requireActivity().addMenuProvider(object : MenuProvider{
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when(menuItem.itemId){
                    // Home becomes a back press; other items return false so other handlers can
                    // take them.
                    android.R.id.home -> {
                        requireActivity().onBackPressed()
                        true
                    }
                    else -> false
                }
            }

            override fun onPrepareMenu(menu: Menu) {

            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    protected open fun updateToolbar() {
        actionBar?.elevation =
            resources.getDimension(if (toolbarHasShadow) R.dimen.elevation_half else R.dimen.elevation_zero)
    }

    protected fun allPermissionsGranted(grantResults: IntArray): Boolean {
        // Only PERMISSION_DENIED counts as a refusal. An empty array returns false.
        return grantResults.isNotEmpty() && grantResults.all { it != PackageManager.PERMISSION_DENIED }
    }

    override fun containerView(): View {
        return requireView()
    }

    protected fun showKeyBoard() {
        // This toggles the keyboard, so calling it while the keyboard is already open can close
        // it.
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
    }

    protected fun hideKeyBoard() {
        requireActivity().currentFocus?.let {
            imm?.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    open fun showProgress(message: String?, title: String?, isCancelable: Boolean) {
        if (!isResumed || activity == null || requireActivity().isFinishing) return
        val fm = requireActivity().supportFragmentManager
        // Tagging with the class name keeps one dialog per fragment class: a second call finds the
        // tag and adds nothing, and no dialog is added after state is saved.
        val fragment = fm.findFragmentByTag(javaClass.name)
        if (!fm.isStateSaved && fragment == null) {
            val progress = MessageProgressDialog.createProgressBarFragment(message, title, isCancelable)
            fm.beginTransaction().add(progress, javaClass.name).commitAllowingStateLoss()
        }
    }

    open fun hideProgress() {
        // Hiding is skipped when the fragment is not resumed, so a dialog shown earlier stays
        // until a later call made while resumed.
        if (!isResumed || activity == null) return
        val fm = requireActivity().supportFragmentManager
        val fragment = fm.findFragmentByTag(javaClass.name)
        if (fragment != null && !fm.isStateSaved) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
