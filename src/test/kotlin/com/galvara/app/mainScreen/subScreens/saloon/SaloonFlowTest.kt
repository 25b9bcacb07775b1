/*
 * Walks the four salon booking steps, one test each, composing every step with the
 * DashboardViewModel from Koin and recording the routes its navigation callback emits. Tests that
 * inspect state also resolve the step's ViewModel with koinViewModel inside the same setContent
 * and hold it in a lateinit, which is read only after composition has run. Timed loading is
 * advanced by moving Robolectric's main looper clock through idle, and toolbar actions are invoked
 * directly on the shared toolbar view model. Each test ends by asserting the single route its Next
 * or Pay button produces.
 */
package com.galvara.app.mainScreen.subScreens.saloon

import android.os.Looper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.common.bottomSheet.startTime.StartTimeMode
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.saloon.addonStep2.SalonAddonScreenStep
import com.galvara.app.mainScreen.subScreens.saloon.addonStep2.SalonAddonStep2VM
import com.galvara.app.mainScreen.subScreens.saloon.checkoutStep4.SaloonCheckoutScreenFlow
import com.galvara.app.mainScreen.subScreens.saloon.dateTimeStep3.SaloonDateTimeScreenFlow
import com.galvara.app.mainScreen.subScreens.saloon.dateTimeStep3.SaloonDateTimeVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The salon steps, each composed with its ViewModel from the app's Koin. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2400dp")
class SaloonFlowTest {
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    /**
     * JUnit builds a fresh instance for each test, so each test starts with an empty route list.
     */
    private val routes = mutableListOf<String>()
    /**
     * A getter, so each read goes back to GlobalContext; the tests copy it into a local before
     * setContent so that composition and assertions use one instance.
     */
    private val dashboard get() = GlobalContext.get().get<DashboardViewModel>()

    /** Lets the shimmer (1.5 s) or a Next button's loading pulse run out. */
    private fun idle(ms: Long = 1600) {
        // Advances the paused main looper's clock by ms so delayed posts run, then waits for
        // Compose to settle on the results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        rule.waitForIdle()
    }

    @Test
    fun detailConfirmsOptionsIntoTheTotalSearchesAndNextOpensAddOns() {
        lateinit var vm: SaloonDetailVM
        val dashboard = dashboard
        rule.setContent {
            vm = koinViewModel()
            SaloonDetailScreenFlow(dashboard) { routes += it }
        }
        idle()
        // The first bestseller has options: Add opens its options sheet, where both options go in.
        rule.onAllNodesWithText("Add")[0].performClick()
        rule.onAllNodesWithText("Add +")[0].performClick()
        rule.onAllNodesWithText("Add +")[0].performClick()
        rule.onNodeWithText("Confirm").performClick()
        idle()
        // The two Add + taps must merge into one selected item with quantity 2; single() throws if
        // the list holds anything other than exactly one item.
        assertEquals(2, vm.selectedItems.single().quantity)
        assertEquals("GH₵ 300", vm.formattedTotalPrice)

        // runOnIdle calls the search handler on the UI thread once composition is idle, and onNode
        // below then requires exactly one node with a set-text action.
        rule.runOnIdle { dashboard.toolBarViewModel.onSearchClick!!.invoke() }
        rule.onNode(hasSetTextAction()).performTextInput("keratin")
        rule.onNodeWithText("Keratin Treatment").assertIsDisplayed()
        rule.onNodeWithText("Classic Haircut").assertDoesNotExist()

        rule.onNodeWithText("Next").performClick()
        assertEquals(listOf("SalonAddonScreenStep"), routes)
    }

    @Test
    fun addOnsAddToTheTotalAndNextOpensDateTime() {
        lateinit var vm: SalonAddonStep2VM
        val dashboard = dashboard
        var shown by mutableStateOf(true)
        rule.setContent {
            vm = koinViewModel()
            if (shown) SalonAddonScreenStep(dashboard) { routes += it }
        }
        idle()
        // Favouriting through the toolbar must set the flag on both the step's ViewModel and the
        // toolbar.
        rule.runOnIdle { dashboard.toolBarViewModel.onFavoriteClick!!.invoke() }
        assertTrue(vm.isFavorite && dashboard.toolBarViewModel.isFavorite)
        // The add-on is added straight through the ViewModel, not by a tap.
        rule.runOnIdle { vm.addAddon(4) }
        idle()
        rule.onNodeWithText("GH₵ 200").performClick()
        rule.onNodeWithText("Selected Salon Service").assertIsDisplayed()
        // More than one Next node exists at this point, so the first one is taken.
        rule.onAllNodesWithText("Next")[0].performClick()
        assertEquals(listOf("SaloonDateTimeScreenFlow"), routes)
        // Leaving the step takes its favourite handler off the shared toolbar.
        shown = false
        rule.waitForIdle()
        assertEquals(null to false, dashboard.toolBarViewModel.onFavoriteClick to dashboard.toolBarViewModel.isFavorite)
    }

    @Test
    fun dateTimeSwitchesToASlotFromSeeAllAndNextOpensCheckout() {
        lateinit var vm: SaloonDateTimeVM
        val dashboard = dashboard
        rule.setContent {
            vm = koinViewModel()
            SaloonDateTimeScreenFlow(dashboard) { routes += it }
        }
        idle()
        rule.onNodeWithText("Select").performClick()
        rule.onNodeWithText("See All").assertDoesNotExist()
        // The earliest start keeps the dates hidden until the row switches to a picked slot.
        rule.onNodeWithText("Pick a Slot").performClick()
        rule.onNodeWithText("See All").performClick()
        rule.onNodeWithText("05:00 PM").performClick()
        rule.onNodeWithText("Select").performClick()
        idle()
        assertEquals(StartTimeMode.PICK_A_SLOT to "05:00 PM", vm.startTimeMode to vm.selectedTime)
        rule.onNodeWithText("05:00 PM").assertIsDisplayed()
        rule.onNodeWithText("Next").performClick()
        assertEquals(listOf("SaloonCheckoutScreenFlow"), routes)
    }

    @Test
    fun checkoutTakesTheChosenPaymentMethodAndPayOpensBookingComplete() {
        val dashboard = dashboard
        rule.setContent { SaloonCheckoutScreenFlow(dashboard) { routes += it } }
        idle()
        rule.onNodeWithText("Apple Pay").assertIsDisplayed()
        // Change opens the method sheet and the first node with the new name is tapped; after
        // Select, only the new method's name remains on screen.
        rule.onNodeWithText("Change").performClick()
        rule.onAllNodesWithText("Google Pay")[0].performClick()
        rule.onNodeWithText("Select").performClick()
        rule.onNodeWithText("Apple Pay").assertDoesNotExist()
        rule.onNodeWithText("Google Pay").assertIsDisplayed()
        rule.onNodeWithText("Pay").performClick()
        assertEquals(listOf("SaloonBookingCompleteScreenFlow"), routes)
    }
}
