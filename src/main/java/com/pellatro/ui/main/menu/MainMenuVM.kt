/*
 * Turns app-wide state into a menu state for the main screen and turns menu clicks into one-off
 * navigation or action events. A collector started in init passes each AppState from stateHolder
 * to handleNewState, which publishes a new MenuState only when it differs from the current one.
 * Bottom and drawer clicks both go through handleMenuItemClick. Items that map to a fragment
 * destination emit on navigation and mark the item selected; other items fall back to
 * navigateFromMenuItem, which emits on action keyed by MenuAction constants. Events are launched
 * in viewModelScope on shared flows without replay, so anything emitted while nothing collects is
 * not kept.
 */
package com.pellatro.ui.main.menu

import android.os.Bundle
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensavik.logging.sync.DbLoggerSyncManager
import com.pellatro.R
import com.pellatro.ZodiacApplication
import com.pellatro.activity.experts_settings.ExpertSettingsActivity
import com.pellatro.domain.state.StateHolder
import com.pellatro.domain.state.ext.isExpert
import com.pellatro.domain.state.ext.isGuest
import com.pellatro.domain.state.ext.showBalance
import com.pellatro.domain.state.ext.toMenuUser
import com.pellatro.domain.state.model.AppState
import com.pellatro.domain.state.values.UserRole
import com.pellatro.logging.CLog
import com.pellatro.logging.LogManager
import com.pellatro.model.settings.SettingsResponse
import com.pellatro.ui.authorization.mandatory_sign_up.MandatorySignUpHelper
import com.pellatro.ui.products.list.ProductsListActivity
import com.pellatro.ui.settings.SettingsActivity
import com.pellatro.ui.transactions.TransactionsActivity
import com.pellatro.util.FAQLinkProvider
import com.pellatro.util.SharedPreferenceHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MainMenuVM @Inject constructor(
    private val faqLinkProvider: FAQLinkProvider,
    private val syncManager: DbLoggerSyncManager,
    private val mandatorySignUpHelper: MandatorySignUpHelper,
    val stateHolder: StateHolder
) : ViewModel() {

    /**
     * Starts as GUEST until the first AppState reaches handleNewState.
     */
    private val menuState = MutableStateFlow(MenuState(type = MenuType.GUEST))
    val menu = menuState.asStateFlow()
    /**
     * Holds the destination id, the clear flag (always true when sent from handleMenuItemClick)
     * and an optional arguments bundle.
     */
    private val navigationEvents = MutableSharedFlow<Triple<Int, Boolean, Bundle?>>()
    val navigation = navigationEvents.asSharedFlow()
    /**
     * Holds a MenuAction key and its payload: a link and title pair for OPEN_LINK, a class and
     * bundle pair for START_ACTIVITY, and null for LOGOUT and OPEN_SUPPORT.
     */
    private val actionEvents = MutableSharedFlow<Pair<String, Any?>>()
    val action = actionEvents.asSharedFlow()
    val counters = stateHolder.counters

    init {
        CLog.i("Lifecycle", "${MainMenuVM::class.java.simpleName}@${Integer.toHexString(hashCode())} initialized")
        // Collecting suspends for as long as viewModelScope is alive, so every later app state
        // updates the menu.
        viewModelScope.launch {
            stateHolder.app.collect(::handleNewState)
        }
    }

    private fun navigateFromMenuItem(item: MenuItem) {
        when (item.itemId) {
            R.id.nav_how_it_works -> {
                // The non-null assertion throws if this menu item has no title.
                dispatchAction(MenuAction.OPEN_LINK to (faqLinkProvider.get() to item.title!!.toString()))
            }
            R.id.nav_transactions -> {
                startActivity(TransactionsActivity::class.java)
            }
            R.id.nav_services -> {
                startActivity(ProductsListActivity::class.java)
            }
            R.id.nav_customer_support -> {
                dispatchAction(MenuAction.OPEN_SUPPORT to null)
            }
            R.id.nav_settings -> {
                // The role is read from stateHolder at click time, not from menuState.
                if (stateHolder.isExpert()) {
                    startActivity(ExpertSettingsActivity::class.java)
                } else {
                    startActivity(SettingsActivity::class.java)
                }
            }
            R.id.nav_logout -> {
                dispatchAction(MenuAction.LOGOUT to null)
            }
        }
    }

    private suspend fun handleNewState(it: AppState) {
        CLog.d(
            "Invokes",
            "${MainMenuVM::class.java.simpleName}@${Integer.toHexString(hashCode())}.handleNewState(state: $it)"
        )

        val type = it.userType.toMenuType()
        // The selection is kept only when the menu type is unchanged. For example, going from
        // CLIENT to EXPERT resets selected to null.
        val state = menuState.value.copy(
            type = type,
            selected = if (type == menuState.value.type) menuState.value.selected else null,
            showBalance = it.showBalance || it.isExpert(),
            balance = it.user?.balance,
            user = it.toMenuUser()
        )

        if (state != menuState.value)
            menuState.emit(state)
    }

    /**
     * The change is applied inside a launched coroutine, so it reads menuState when the coroutine
     * runs, not when this is called.
     */
    private fun updateMenuState(action: (MenuState) -> MenuState) = viewModelScope.launch {
        val newState = action(menuState.value)
        if (newState != menuState.value)
            menuState.emit(newState)
    }

    /**
     * Always returns false. Ids not in the table below fall through to navigateFromMenuItem.
     */
    private fun handleMenuItemClick(item: MenuItem): Boolean {
        val pair: Pair<Int, Bundle?>? = when (item.itemId) {
            R.id.nav_dashboard -> (R.id.fragment_dashboard to null)
            R.id.nav_home -> (R.id.fragment_home to null)
            R.id.nav_balance -> {
                val bundle = bundleOf("extras.add.balance.EXTRA_SCREEN" to "balance")
                (R.id.fragment_top_up to bundle)
            }
            R.id.nav_chat_and_calls -> (R.id.fragment_chats to null)
            R.id.nav_favourite -> (R.id.fragment_favorites to null)
            R.id.nav_coupons -> {
                // Coupon data is attached only when mapCouponActions has entries. The HashMap is
                // stored in the bundle as a Serializable.
                val bundle: Bundle? =
                    if (mapCouponActions.size > 0) bundleOf("com.pellatro.extras.EXTRA_COUPON_DATA" to mapCouponActions) else null
                (R.id.fragment_coupons to bundle)
            }
            R.id.nav_notifications -> (R.id.fragment_notification to null)
            R.id.nav_horoscope -> (R.id.fragment_zodiac_all to null)
            R.id.nav_news -> (R.id.fragment_articles to null)
            else -> null
        }

        pair?.let { (id, bundle) ->
            emitNavigation(id, true, bundle)
            // Only fragment destinations change the selection; activity, link, support and logout
            // items leave it as it was.
            updateMenuState { it.copy(selected = item.itemId) }
        } ?: navigateFromMenuItem(item)

        return false
    }

    private fun startActivity(clazz: Class<*>, bundle: Bundle? = null) {
        dispatchAction(MenuAction.START_ACTIVITY to (clazz to bundle))
    }

    private fun dispatchAction(pair: Pair<String, Any?>): Job = viewModelScope.launch {
        actionEvents.emit(pair)
    }

    /**
     * Ignores the current state and always returns a fresh guest state.
     */
    private fun guestState(it: AppState) = AppState.guest()

    private fun emitNavigation(id: Int, clear: Boolean, bundle: Bundle?): Job = viewModelScope.launch {
        navigationEvents.emit(Triple(id, clear, bundle))
    }

    fun onBottomItemSelected(item: MenuItem): Boolean {
        CLog.i(
            "Navigation",
            "${MainMenuVM::class.java.simpleName}@${Integer.toHexString(hashCode())} Bottom menu item selected (item: ${item.title})"
        )
        return handleMenuItemClick(item)
    }

    fun onDrawerItemSelected(item: MenuItem): Boolean {
        CLog.i(
            "Navigation",
            "${MainMenuVM::class.java.simpleName}@${Integer.toHexString(hashCode())} Drawer menu item selected (item: ${item.title})"
        )
        return handleMenuItemClick(item)
    }

    fun isGuest(): Boolean {
        return stateHolder.isGuest()
    }

    /**
     * The reset to guest state reaches the menu through the init collector and handleNewState.
     */
    fun logout() {
        SharedPreferenceHelper.logout(ZodiacApplication.get())
        stateHolder.updateAppState { guestState(it) }
        mandatorySignUpHelper.clearState()
    }

    /**
     * This map is public and mutable, and its contents are read each time the coupons item is
     * clicked.
     */
    val mapCouponActions = HashMap<String, Any?>()

    /**
     * Any role value other than client, expert or anonymous maps to GUEST.
     */
    private fun Int.toMenuType() =
        when (this) {
            UserRole.CLIENT.value() -> MenuType.CLIENT
            UserRole.EXPERT.value() -> MenuType.EXPERT
            UserRole.ANONYMOUS.value() -> MenuType.ANONYMOUS
            else -> MenuType.GUEST
        }

    /**
     * Starts log syncing with the logger token from the loaded settings and the current LogManager
     * config.
     */
    fun onSettingsLoaded(response: SettingsResponse) {
        syncManager.startSync(
            token = response.logger.token,
            config = LogManager.config,
        )
    }
}
