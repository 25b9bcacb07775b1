package com.galvara.app.mainScreen

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.ViewModel
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.mainScreen.bottomNavigation.NavigationViewModel
import com.galvara.app.mainScreen.subScreens.notification.NotificationItem
import com.galvara.app.mainScreen.subScreens.notification.NotificationViewModel
import com.galvara.app.mainScreen.toolbar.ToolBarViewModel
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.notification_offer_body
import galvara.composeapp.generated.resources.notification_offer_title
import galvara.composeapp.generated.resources.notification_sample_time
import org.jetbrains.compose.resources.getString

/** The dashboard's shell: its toolbar, its bottom bar and the session behind them. */
class DashboardViewModel(
    val sharedPreferenceManager: SharedPreferenceManager,
    private val notificationStore: NotificationViewModel,
) : ViewModel() {
    val toolBarViewModel = ToolBarViewModel()
    val navigationViewModel = NavigationViewModel()

    var showBottomNavigation by mutableStateOf(true)
        private set

    /** Set when a promotion is applied in the list; the checkout that opened it takes it up. */
    var promotionApplied = false

    /** The checkout that opened the promotions list turns its voucher on if one was applied there. */
    fun takePromotion(applyVoucher: () -> Unit) {
        if (promotionApplied) {
            promotionApplied = false
            applyVoucher()
        }
    }

    fun updateBottomNavigation(display: Boolean) {
        showBottomNavigation = display
    }

    /** Ends the session: the user is a guest from now on. */
    fun logout() {
        sharedPreferenceManager.setLoggedIn(false)
    }

    /** A screen that turned the toolbar's glass background on leaves: turns it off again. */
    fun onDispose() {
        toolBarViewModel.setShowGlassBackground(false)
    }

    /**
     * Loads [key]'s notifications into the one list the Notifications screen edits and keeps the
     * tab's badge at its size while the caller's coroutine runs. A guest (null key) has none.
     */
    suspend fun listenForNotifications(key: String?) {
        if (key == null) {
            navigationViewModel.notificationCount = 0
            return
        }
        val title = getString(Res.string.notification_offer_title)
        val body = getString(Res.string.notification_offer_body)
        val timestamp = getString(Res.string.notification_sample_time)
        notificationStore.setInitialNotifications(List(4) { i -> NotificationItem("notification_$i", title, body, timestamp) })
        snapshotFlow { notificationStore.notifications.size }.collect { navigationViewModel.notificationCount = it }
    }
}
