/*
 * Robolectric UI tests for the cancel and policy screens. Both are composed with a Koin
 * DashboardViewModel and a callback that records each requested route. The tests wait out the
 * shimmer, tap through the screens by text and compare the recorded routes in order, so a cancel
 * that skipped its confirmation would show up as an early back-stack pop.
 */
package com.galvara.app.mainScreen.subScreens.bookings

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookings.cancel.CancelBookingScreen
import com.galvara.app.mainScreen.subScreens.bookings.cancel.PolicyScreen
import com.galvara.app.navigationControler.DashboardSubScreen
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.cancel_appointment
import galvara.composeapp.generated.resources.cancel_booking_confirm
import galvara.composeapp.generated.resources.cancel_this_booking
import galvara.composeapp.generated.resources.confirm
import galvara.composeapp.generated.resources.reschedule
import galvara.composeapp.generated.resources.reschedule_booking
import galvara.composeapp.generated.resources.view_our_policy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel

@RunWith(AndroidJUnit4::class)
class CancelBookingScreenTest {
    /**
     * This is the outer rule, so Koin is ready before composition resolves the ViewModel.
     */
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    private val routes = mutableListOf<String>()

    @Test
    fun cancelScreenLeadsToRescheduleAndPolicyAndConfirmsBeforeLeaving() {
        rule.setContent { CancelBookingScreen(koinViewModel<DashboardViewModel>()) { routes += it } }
        rule.onNodeWithText(str(Res.string.reschedule_booking)).assertDoesNotExist() // shimmer
        rule.passShimmer()

        // The callback only records routes, so the screen stays composed and its other buttons can
        // still be tapped after each navigation request.
        rule.onNodeWithText(str(Res.string.reschedule_booking)).performClick()
        rule.onNodeWithText(str(Res.string.view_our_policy)).performClick()
        // The title and the button share the label; the button is the second.
        rule.onAllNodesWithText(str(Res.string.cancel_this_booking))[1].performClick()
        // Tapping cancel only opens the confirmation. The pop-back route comes from confirm, which
        // also closes it.
        rule.onNodeWithText(str(Res.string.cancel_booking_confirm)).assertExists()
        rule.onNodeWithText(str(Res.string.confirm)).performClick()
        rule.onNodeWithText(str(Res.string.cancel_booking_confirm)).assertDoesNotExist()

        // Order matters here: reschedule, then policy, then the pop from the confirmed cancel.
        assertEquals(
            listOf(DashboardSubScreen.RescheduleScreen.route, DashboardSubScreen.PolicyScreen.route, DashboardSubScreen.POPBackStack.route),
            routes
        )
    }

    @Test
    fun policyScreenReschedulesOrCancelsAfterConfirming() {
        rule.setContent { PolicyScreen(koinViewModel<DashboardViewModel>()) { routes += it } }
        rule.passShimmer()

        rule.onNodeWithText(str(Res.string.reschedule)).performClick()
        // Cancel appointment alone adds no route; the pop-back is recorded only after confirm.
        rule.onNodeWithText(str(Res.string.cancel_appointment)).performClick()
        rule.onNodeWithText(str(Res.string.confirm)).performClick()

        assertEquals(listOf(DashboardSubScreen.RescheduleScreen.route, DashboardSubScreen.POPBackStack.route), routes)
    }
}
