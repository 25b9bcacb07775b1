/*
 * Robolectric UI tests for the booking details screen. Each test composes BookingDetailsScreen for
 * one BookingDisplayStatus with a Koin DashboardViewModel, waits out the shimmer, then drives the
 * screen by visible text. The routes the screen requests build up in routes and are checked in
 * order at the end, which also proves that sheets and the dial intent add none.
 */
package com.galvara.app.mainScreen.subScreens.bookings

import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookings.bookingDetail.BookingDetailsScreen
import com.galvara.app.navigationControler.DashboardSubScreen
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.booking_address_value
import galvara.composeapp.generated.resources.call
import galvara.composeapp.generated.resources.cancel
import galvara.composeapp.generated.resources.cancel_reschedule_policy_title
import galvara.composeapp.generated.resources.cancellation_policy
import galvara.composeapp.generated.resources.chat
import galvara.composeapp.generated.resources.edit_this_booking
import galvara.composeapp.generated.resources.help
import galvara.composeapp.generated.resources.learn_what_is_next
import galvara.composeapp.generated.resources.manage_this_booking
import galvara.composeapp.generated.resources.professional_assigned
import galvara.composeapp.generated.resources.professional_details
import galvara.composeapp.generated.resources.show_more
import galvara.composeapp.generated.resources.support_callback_title
import org.jetbrains.compose.resources.StringResource
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The config pins a 411 by 891 dp screen, so which rows need scrolling is the same on every run.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class BookingDetailsScreenTest {
    /**
     * Order 0 makes the Koin rule the outer one, so it is set up before composition resolves
     * ViewModels and torn down after it.
     */
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    private val routes = mutableListOf<String>()

    private fun show(status: BookingDisplayStatus) {
        rule.setContent { BookingDetailsScreen(status, koinViewModel<DashboardViewModel>()) { routes += it } }
        // Only the shimmer shows until the main looper passes its delay, so every finder must come
        // after this.
        rule.passShimmer()
    }

    /** Taps [row] and checks that [sheetText] shows, then closes the sheet with back. */
    private fun opensSheet(row: StringResource, sheetText: StringResource) {
        // This takes the first match and scrolls it into view, since the row may lie below the
        // fold or share its label with other nodes.
        rule.onAllNodesWithText(str(row))[0].performScrollTo().performClick()
        rule.onNodeWithText(str(sheetText)).assertExists()
        // Back must close only the sheet. The text vanishing shows that it did, and the final
        // route list shows no navigation happened.
        Espresso.pressBack()
        rule.onNodeWithText(str(sheetText)).assertDoesNotExist()
    }

    @Test
    fun assignedBookingCallsAndChatsWithTheProfessionalAndOpensEverySheet() {
        show(BookingDisplayStatus.ProfessionalAssigned)

        rule.onNodeWithText(str(Res.string.chat)).performClick()
        rule.onNodeWithText(str(Res.string.call)).performClick()
        // Robolectric's shadow application records started activities; this returns the latest
        // one, the dial intent from the call button.
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)

        opensSheet(Res.string.professional_assigned, Res.string.learn_what_is_next)
        opensSheet(Res.string.show_more, Res.string.booking_address_value)
        opensSheet(Res.string.help, Res.string.support_callback_title)
        opensSheet(Res.string.cancellation_policy, Res.string.cancel_reschedule_policy_title)

        rule.onNodeWithText(str(Res.string.manage_this_booking)).performScrollTo().performClick()
        rule.onNodeWithText(str(Res.string.edit_this_booking)).assertExists()
        rule.onNodeWithText(str(Res.string.cancel)).performClick()

        // The list must hold chat keyed by the status's routeKey, then the cancel screen from the
        // manage sheet's cancel action, and nothing else.
        assertEquals(
            listOf(
                DashboardSubScreen.ChatScreen.createRoute(BookingDisplayStatus.ProfessionalAssigned.routeKey),
                DashboardSubScreen.CancelBookingScreen.route
            ),
            routes
        )
    }

    @Test
    fun confirmedBookingHasNoProfessionalYet() {
        show(BookingDisplayStatus.Confirmed)
        // A confirmed booking has no professional yet, so neither the professional details nor
        // chat is composed.
        rule.onNodeWithText(str(Res.string.professional_details)).assertDoesNotExist()
        rule.onNodeWithText(str(Res.string.chat)).assertDoesNotExist()
    }
}
