/*
 * Exercises each home-services booking step alone, plus the dashboard for the toolbar. Each test
 * composes one screen with its route lambda appending to `routes`, so what the test asserts is the
 * next route and the flow key it carries. Where state matters, the step's ViewModel is taken in
 * the same composition with koinViewModel and read directly. The thanks and order-complete screens
 * are swapped through a local state value rather than navigation.
 */
package com.galvara.app.mainScreen.subScreens.bookServices

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.common.bottomSheet.chooseFrequency.FrequencyType
import com.galvara.app.mainScreen.DashboardScreen
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete.OrderCompleteScreen
import com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete.ThanksScreenFlow
import com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure.CheckoutStepFoureScreen
import com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure.CheckoutStepFoureVM
import com.galvara.app.mainScreen.subScreens.bookServices.cleaningSubscription.CleaningSubscriptionFrequencyScreen
import com.galvara.app.mainScreen.subScreens.bookServices.dateTimeStep3.DateTimeStep3Screen
import com.galvara.app.mainScreen.subScreens.bookServices.dateTimeStep3.DateTimeStep3VM
import com.galvara.app.mainScreen.subScreens.bookServices.serviceAddOnStep2.ServiceAddonScreenStep
import com.galvara.app.mainScreen.subScreens.bookServices.serviceAddOnStep2.ServiceAddonStep2VM
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.ServiceSelectionStep1Screen
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.ServiceSelectionStep1VM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The home-services booking steps, each composed with its ViewModel from the app's Koin. */
// A tall screen, so every section and sheet row can be tapped without scrolling.
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1600dp")
class BookServicesFlowTest {
    /**
     * Koin is the outer rule, so it is started before any screen composes.
     */
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    private val routes = mutableListOf<String>()
    /**
     * A getter, because Koin is only started once the rules run, after the class is built.
     */
    private val dashboard get() = GlobalContext.get().get<DashboardViewModel>()

    /**
     * Lets the shimmer (1.5 s) or a Next button's loading pulse run out. Called straight after
     * each change that pulses, because the loader's Lottie painter fails here (compottie is served
     * only as desktop jars, see README) if it stays composed until its file has loaded.
     */
    private fun idle(ms: Long = 1600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        rule.waitForIdle()
    }

    @Test
    fun step1TotalsFollowHoursProfessionalsAndMaterialsAndNextOpensAddOns() {
        lateinit var vm: ServiceSelectionStep1VM
        // Copied into a local once, so the composable captures one instance instead of repeating
        // the Koin lookup on each recomposition.
        val dashboard = dashboard
        rule.setContent {
            // Resolved in the same composition as the screen, so the test relies on this being the
            // screen's own instance when it reads `instructions`.
            vm = koinViewModel()
            ServiceSelectionStep1Screen("home_cleaning", dashboard) { routes += it }
        }
        idle()
        // The same digits show in more than one selector, so nodes are picked by index.
        rule.onAllNodesWithText("3")[0].performClick()
        idle()
        rule.onAllNodesWithText("2")[1].performClick()
        idle()
        rule.onNodeWithText("Yes, please").performClick()
        idle()
        // 150 + 2 extra hours × 30 + 1 extra professional × 50 + materials 25.
        rule.onNodeWithText("GH₵ 285").assertIsDisplayed()

        // Opens the instructions sheet, whose text field is the only editable node then.
        rule.onNodeWithText("Any specific instructions?").performClick()
        rule.onNodeWithText("Instruction").assertIsDisplayed()
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Gate 4")
        rule.onNodeWithText("Save for this booking").performClick()
        idle()
        assertEquals("Gate 4", vm.instructions)


        rule.onNodeWithText("Next").performClick()
        // Step 1 goes to the add-on step with a route that takes no argument.
        assertEquals(listOf("ServiceAddonScreenStep"), routes)
    }

    @Test
    fun pastStep1TheToolbarFavouriteTogglesAndSupportAsksForACallBack() {
        lateinit var dashboard: DashboardViewModel
        rule.setContent {
            // Taken from the composition, so this is the dashboard instance DashboardScreen uses,
            // not a separate Koin lookup.
            dashboard = koinViewModel()
            DashboardScreen("ServiceSelectionStep1Screen/home_cleaning") {}
        }
        idle()
        rule.onNodeWithText("Next").performClick()
        idle() // Next's loading pulse
        idle() // the add-on step's shimmer
        rule.onNodeWithText("Popular Add-ons").assertIsDisplayed()
        // The toolbar state lives on the dashboard ViewModel, which is why it can be read after
        // navigating inside DashboardScreen.
        val toolbar = dashboard.toolBarViewModel
        assertTrue(toolbar.showFavorite)
        // Each call, made on the UI thread, flips `isFavorite`.
        rule.runOnIdle { toolbar.onFavoriteClick!!.invoke() }
        assertTrue(toolbar.isFavorite)
        rule.runOnIdle { toolbar.onFavoriteClick!!.invoke() }
        assertFalse(toolbar.isFavorite)
        rule.onNodeWithText("Support").performClick()
        rule.onNodeWithText("Request a Call Back from Support").assertIsDisplayed()
    }

    @Test
    fun subscriptionTotalsFollowPackageHoursAndOfferAndNextKeepsTheFlow() {
        val dashboard = dashboard
        rule.setContent { CleaningSubscriptionFrequencyScreen(dashboard) { routes += it } }
        idle()
        // Picks 5 hours before the package and the offer.
        rule.onNodeWithText("5").performClick()
        idle()
        rule.onNodeWithText("3 Month Packages").performClick()
        idle()
        rule.onNodeWithText("Apply").performClick()
        idle()
        // 2 visits a week at 27 an hour, 5 hours, 24 sessions, less the 150 offer.
        rule.onNodeWithText("GH₵ 3090.00").assertIsDisplayed()
        // 12 weeks at 2 visits a week gives the 24 sessions.
        rule.onNodeWithText("12 Weeks • 24 Sessions").assertIsDisplayed()
        rule.onNodeWithText("Next").performClick()
        // The next route carries the "cleaning_subscription" flow key.
        assertEquals(listOf("DateTimeStep3Screen/cleaning_subscription"), routes)
    }

    @Test
    fun addOnsAddToTheTotalAndTheBreakdownSheetGoesOn() {
        lateinit var vm: ServiceAddonStep2VM
        val dashboard = dashboard
        rule.setContent {
            vm = koinViewModel()
            ServiceAddonScreenStep(dashboard) { routes += it }
        }
        idle()
        // Sets add-on 1 and raises its quantity through the ViewModel on the UI thread instead of
        // by tapping.
        rule.runOnIdle { vm.addAddon(1); vm.increaseQuantity(1) }
        idle()
        // Tapping the total opens the breakdown sheet.
        rule.onNodeWithText("GH₵ 250").performClick()
        rule.onNodeWithText("Summary").assertIsDisplayed()
        rule.onNodeWithText("Selected Cleaning Service").assertIsDisplayed()
        // Index 1 is the sheet's Next, and index 0 the screen's.
        rule.onAllNodesWithText("Next")[1].performClick()
        // Without a subscription the flow key is "default".
        assertEquals(listOf("DateTimeStep3Screen/default"), routes)
    }

    @Test
    fun dateTimeTakesTheFrequencyAndASlotFromTheSheetsAndKeepsTheFlowKey() {
        lateinit var vm: DateTimeStep3VM
        val dashboard = dashboard
        rule.setContent {
            vm = koinViewModel()
            DateTimeStep3Screen("cleaning_subscription", dashboard) { routes += it }
        }
        idle()
        // The frequency sheet takes a choice, then Select confirms it.
        rule.onNodeWithText("Once a Week").performClick()
        rule.onNodeWithText("Select").performClick()
        idle()
        rule.onNodeWithText("Step 2 of 3").assertIsDisplayed()
        // "See All" opens the slot sheet, where a time is chosen and confirmed.
        rule.onNodeWithText("See All").performClick()
        rule.onNodeWithText("03:00 PM").performClick()
        rule.onNodeWithText("Select").performClick()
        idle()
        assertEquals(FrequencyType.ONCE_A_WEEK, vm.frequencyType)
        assertEquals("03:00 PM", vm.selectedTime)
        rule.onNodeWithText("Next").performClick()
        // The checkout route keeps the flow key this step received.
        assertEquals(listOf("CheckoutStepFoureScreen/cleaning_subscription"), routes)
    }

    @Test
    fun checkoutKeepsVoucherAndWalletExclusiveAndPayThanks() {
        lateinit var vm: CheckoutStepFoureVM
        val dashboard = dashboard
        rule.setContent {
            vm = koinViewModel()
            CheckoutStepFoureScreen("default", dashboard) { routes += it }
        }
        idle()
        // The second toggleable is the wallet switch, as the assertions show.
        rule.onAllNodes(isToggleable())[1].performClick()
        idle()
        assertTrue(vm.isWalletApplied)
        assertFalse(vm.isVoucherApplied)
        // Applying the voucher turns the wallet off, so only one is on at a time.
        rule.onNodeWithText("Apply").performClick()
        idle()
        assertTrue(vm.isVoucherApplied)
        assertFalse(vm.isWalletApplied)

        // Change opens the payment methods; Select confirms the choice, which then shows on the
        // screen.
        rule.onNodeWithText("Change").performClick()
        rule.onNodeWithText("Google Pay").performClick()
        rule.onNodeWithText("Select").performClick()
        rule.onNodeWithText("Google Pay").assertIsDisplayed()
        rule.onNodeWithText("Pay").performClick()
        assertEquals(listOf("ThanksScreenFlow"), routes)
    }

    @Test
    fun thanksLeadsToOrderCompleteWithItsSheetsAndManage() {
        val dashboard = dashboard
        // Holds which screen is composed; the thanks screen's callback records the route and
        // switches this value, so the test reaches OrderCompleteScreen without a navigation host.
        var shown by mutableStateOf("ThanksScreenFlow")
        rule.setContent {
            if (shown == "OrderCompleteScreen") OrderCompleteScreen(dashboard) { routes += it }
            else ThanksScreenFlow(dashboard) { routes += it; shown = it }
        }
        rule.onNodeWithText("My Bookings").performClick()
        assertEquals(listOf("OrderCompleteScreen"), routes)
        rule.waitForIdle()
        // Lets the new screen's shimmer run out before its rows are tapped.
        idle()
        rule.onNodeWithText("Show More").performClick()
        // "Show More" reveals the booking's date and time.
        rule.onNodeWithText("Wed, 30 Sep 2026, 10:00 AM").assertIsDisplayed()
        // The first "Confirmed" node opens the status sheet.
        rule.onAllNodesWithText("Confirmed")[0].performClick()
        rule.onNodeWithText("Learn what's next").assertIsDisplayed()
        rule.onNodeWithText("Manage This Booking").performClick()
        // Manage asks for the details route with the booking status as its argument.
        assertEquals("BookingDetailsScreen/confirmed", routes.last())
    }
}
