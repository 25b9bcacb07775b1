/*
 * Robolectric UI tests for the bookings tab. LaunchBookingsFlow is composed with a Koin
 * DashboardViewModel and a route-recording callback, the shimmer is waited out, and the tests
 * drive the upcoming and past tabs and the manage-booking sheet by text. One test checks the
 * routes that cards and sheets request. The other checks that the sheet keeps instructions per
 * booking while address changes go to the shared SavedAddressState.
 */
package com.galvara.app.mainScreen.subScreens.bookings

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.account.address.SavedAddressState
import com.galvara.app.navigationControler.DashboardSubScreen
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.add_instruction
import galvara.composeapp.generated.resources.book_now
import galvara.composeapp.generated.resources.change_address
import galvara.composeapp.generated.resources.details
import galvara.composeapp.generated.resources.edit_this_booking
import galvara.composeapp.generated.resources.manage_booking
import galvara.composeapp.generated.resources.no_bookings_prefix
import galvara.composeapp.generated.resources.past
import galvara.composeapp.generated.resources.professional_assigned
import galvara.composeapp.generated.resources.reschedule
import galvara.composeapp.generated.resources.save_for_this_booking
import galvara.composeapp.generated.resources.upcoming_bookings_title
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp") // both booking cards fit on the page
class LaunchBookingsFlowTest {
    /**
     * This is the outer rule, so Koin is ready before the tab resolves its ViewModel.
     */
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    private val routes = mutableListOf<String>()

    /**
     * The title must be absent before the wait, which proves the shimmer shows first; then the
     * shimmer is allowed to run out.
     */
    private fun showTab() {
        rule.setContent { LaunchBookingsFlow(koinViewModel<DashboardViewModel>()) { routes += it } }
        rule.onNodeWithText(str(Res.string.upcoming_bookings_title)).assertDoesNotExist() // shimmer
        rule.passShimmer()
    }

    @Test
    fun cardsOpenDetailsAndTheEditSheetAndPastShowsTheEmptyState() {
        showTab()
        rule.onNodeWithText(str(Res.string.professional_assigned)).assertExists()
        // The second Details link belongs to the professional-assigned booking, as the expected
        // route below shows.
        rule.onAllNodesWithText(str(Res.string.details))[1].performClick()
        rule.onAllNodesWithText(str(Res.string.manage_booking))[0].performClick()
        rule.onNodeWithText(str(Res.string.edit_this_booking)).assertExists()
        // Reschedule both closes the sheet and requests the reschedule route.
        rule.onNodeWithText(str(Res.string.reschedule)).performClick()
        rule.onNodeWithText(str(Res.string.edit_this_booking)).assertDoesNotExist()

        // The past tab has no bookings, so its empty state and Book now link appear.
        rule.onNodeWithText(str(Res.string.past)).performClick()
        rule.onNodeWithText(str(Res.string.no_bookings_prefix)).assertExists()
        rule.onNodeWithText(str(Res.string.book_now)).performClick()

        assertEquals(
            listOf(
                DashboardSubScreen.BookingDetailsScreen.createRoute(BookingDisplayStatus.ProfessionalAssigned.routeKey),
                DashboardSubScreen.RescheduleScreen.route,
                DashboardSubScreen.LaunchHomeScreenFlow.route
            ),
            routes
        )
    }

    @Test
    fun editSheetKeepsEachBookingsInstructionAndChangesTheAddressInTheOneStore() {
        // SavedAddressState is global and outlives the test instance, so the selection is pinned
        // before composing to keep the run independent of earlier tests.
        SavedAddressState.selectedId = "1"
        showTab()
        rule.onAllNodesWithText(str(Res.string.manage_booking))[0].performClick()

        rule.onNodeWithText(str(Res.string.add_instruction)).performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Gate code 4821")
        rule.onNodeWithText(str(Res.string.save_for_this_booking)).performClick()
        // Reopening the first booking's instruction must show the text that was saved.
        rule.onAllNodesWithText(str(Res.string.add_instruction))[0].performClick()
        rule.onNode(hasSetTextAction()).assert(hasText("Gate code 4821"))
        rule.onNodeWithText(str(Res.string.save_for_this_booking)).performClick()

        rule.onNodeWithText(str(Res.string.change_address)).performClick()
        // The title appears several times; the test taps the third node, and the selection must
        // land in SavedAddressState itself.
        rule.onAllNodesWithText(SavedAddressState.addresses[2].title)[2].performClick()
        assertEquals(SavedAddressState.addresses[2].id, SavedAddressState.selectedId)

        // This closes the first booking's sheet so the second booking's sheet can be opened.
        rule.onNodeWithText(str(Res.string.reschedule)).performClick()
        // The second Manage booking opens the other booking's sheet, whose instruction must not
        // carry the first booking's text.
        rule.onAllNodesWithText(str(Res.string.manage_booking))[1].performClick()
        rule.onNodeWithText(str(Res.string.add_instruction)).performClick()
        rule.onNode(hasSetTextAction()).assert(!hasText("Gate code 4821")) // another booking's
    }
}
