/*
 * Checks that deleting one notification card and clearing all change both the list and the badge
 * count held by the navigation view model. A LaunchedEffect keyed on a mutable key restarts
 * listenForNotifications whenever the key changes. The screen is composed only later, so the badge
 * is checked before the tab opens. The badge helper polls notificationCount for up to five seconds
 * and fails with a timeout if the count never arrives.
 */
package com.galvara.app.mainScreen.subScreens.notification

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.mainScreen.DashboardViewModel
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

@Config(qualifiers = "h1000dp") // all four cards composed at once
@RunWith(AndroidJUnit4::class)
class NotificationScreenTest {
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test
    fun deleteAndClearAllEditTheListTheTabBadgeCounts() {
        val dashboardViewModel = GlobalContext.get().get<DashboardViewModel>()
        var key by mutableStateOf<String?>("user@example.com")
        var showScreen by mutableStateOf(false)
        rule.setContent {
            // As DashboardScreen does with userModel.notificationKey.
            LaunchedEffect(key) { dashboardViewModel.listenForNotifications(key) }
            if (showScreen) NotificationScreenFlow(dashboardViewModel) {}
        }
        // The list's strings are read off the main thread, so the badge is awaited.
        val badge = { count: Int ->
            rule.waitForIdle()
            rule.waitUntil(5_000) { dashboardViewModel.navigationViewModel.notificationCount == count }
        }
        badge(4) // before the tab is opened

        showScreen = true
        rule.onAllNodesWithText("Special offer just for you!").assertCountEquals(4)
        // The first clickable node is taken as the first card's delete action, so one fewer card
        // and a badge of 3 must follow.
        rule.onAllNodes(hasClickAction()).onFirst().performClick()
        rule.onAllNodesWithText("Special offer just for you!").assertCountEquals(3)
        badge(3)
        key = null // a guest has no badge
        badge(0)
        key = "user@example.com" // the same list comes back, less the deleted one
        badge(3)

        // Invoked directly rather than through a toolbar node; the !! throws if no handler is set
        // at this point.
        dashboardViewModel.toolBarViewModel.onClearAllClick!!.invoke()
        rule.onAllNodesWithText("Special offer just for you!").assertCountEquals(0)
        badge(0)
        assertFalse(dashboardViewModel.toolBarViewModel.clearAllEnabled)
    }
}
