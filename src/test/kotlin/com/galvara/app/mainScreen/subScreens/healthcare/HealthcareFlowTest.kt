/*
 * Robolectric UI tests for the healthcare booking steps: detail, add-ons, date and time, checkout
 * and completion. Each test composes one step with the shared DashboardViewModel and a
 * route-recording callback, and gets that step's own ViewModel through koinViewModel in the same
 * composition. It waits out the shimmer with idle, then mixes taps by text with direct reads and
 * calls on the ViewModel. The recorded route strings show which step each action leads to.
 */
package com.galvara.app.mainScreen.subScreens.healthcare

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.common.bottomSheet.startTime.StartTimeMode
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.healthcare.addonStep2.HealthcareAddonScreenStep
import com.galvara.app.mainScreen.subScreens.healthcare.addonStep2.HealthcareAddonStep2VM
import com.galvara.app.mainScreen.subScreens.healthcare.bookingComplete.HealthcareBookingCompleteScreenFlow
import com.galvara.app.mainScreen.subScreens.healthcare.checkoutStep4.HealthcareCheckoutScreenFlow
import com.galvara.app.mainScreen.subScreens.healthcare.checkoutStep4.HealthcareCheckoutVM
import com.galvara.app.mainScreen.subScreens.healthcare.dateTimeStep3.HealthcareDateTimeScreenFlow
import com.galvara.app.mainScreen.subScreens.healthcare.dateTimeStep3.HealthcareDateTimeVM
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

/** The healthcare steps, each composed with its ViewModel from the app's Koin. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2400dp")
class HealthcareFlowTest {
    /**
     * This is the outer rule, so Koin is running before dashboard or any koinViewModel call
     * resolves.
     */
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    private val routes = mutableListOf<String>()
    /**
     * This is resolved anew on each read. Each test copies it to a local once, so the composed
     * step and the assertions share one instance.
     */
    private val dashboard get() = GlobalContext.get().get<DashboardViewModel>()

    /** Lets the shimmer (1.5 s) or a Next button's loading pulse run out. */
    private fun idle(ms: Long = 1600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        rule.waitForIdle()
    }

    @Test
    fun detailAddsAServiceFromItsSheetShowsTheTotalAndNextOpensAddOns() {
        lateinit var vm: HealthcareDetailVM
        val dashboard = dashboard
        rule.setContent {
            vm = koinViewModel()
            HealthcareDetailScreenFlow(dashboard) { routes += it }
        }
        idle()
        // No service is selected yet, so no Next button is composed.
        rule.onNodeWithText("Next").assertDoesNotExist()
        rule.onNodeWithText("Vitamin D Test").performClick()
        rule.onNodeWithText("Add for GH₵ 150").performClick()
        idle()
        // After one service is added, the ViewModel's formatted total and original price must be
        // the GH₵ 150 and GH₵ 250 pair.
        assertEquals("GH₵ 150" to "GH₵ 250", vm.formattedTotalPrice to vm.formattedOriginalPrice)
        // A category opens the browse view under its tab; back returns to the landing.
        rule.onNodeWithText("Core Health").performClick()
        idle()
        rule.onNodeWithText("Diabetes Screening").assertIsDisplayed()
        assertEquals(HealthcareDetailVM.CoreHealthId, vm.selectedCategoryId)
        // On Android, createComposeRule yields an AndroidComposeTestRule, so the cast reaches the
        // activity. Back goes through its dispatcher on the UI thread.
        rule.runOnIdle { (rule as AndroidComposeTestRule<*, *>).activity.onBackPressedDispatcher.onBackPressed() }
        rule.runOnIdle { assertEquals(false, vm.isBrowseActive) }
        rule.onNodeWithText("Next").performClick()
        assertEquals(listOf("HealthcareAddonScreenStep"), routes)
    }

    @Test
    fun addOnsAddToTheTotalAndNextOpensDateTime() {
        lateinit var vm: HealthcareAddonStep2VM
        val dashboard = dashboard
        rule.setContent {
            vm = koinViewModel()
            HealthcareAddonScreenStep(dashboard) { routes += it }
        }
        idle()
        // The step installs the toolbar's favorite handler. Invoking it must flip both the step's
        // own flag and the toolbar's.
        rule.runOnIdle { dashboard.toolBarViewModel.onFavoriteClick!!.invoke() }
        assertTrue(vm.isFavorite && dashboard.toolBarViewModel.isFavorite)
        // These calls go directly to the ViewModel on the UI thread, with argument 2, instead of
        // locating the add-on's controls.
        rule.runOnIdle { vm.addAddon(2); vm.increaseQuantity(2) }
        idle()
        rule.onNodeWithText("GH₵ 250").assertIsDisplayed()
        // Tapping the total opens the summary of the selected service.
        rule.onNodeWithText("GH₵ 250").performClick()
        rule.onNodeWithText("Selected Healthcare Service").assertIsDisplayed()
        // Several nodes read Next; the first one is tapped.
        rule.onAllNodesWithText("Next")[0].performClick()
        assertEquals(listOf("HealthcareDateTimeScreenFlow"), routes)
    }

    @Test
    fun dateTimeTakesTheStartModeProfessionalDateAndSlotThenNextOpensCheckout() {
        lateinit var vm: HealthcareDateTimeVM
        val dashboard = dashboard
        rule.setContent {
            vm = koinViewModel()
            HealthcareDateTimeScreenFlow(dashboard) { routes += it }
        }
        idle()
        // The start-time sheet is open on arrival; picking a slot brings in the dates and times.
        rule.onNodeWithText("Select Your Start Time").assertIsDisplayed()
        // The label occurs twice; the second node is the option to pick, and Select confirms the
        // mode.
        rule.onAllNodesWithText("Pick a Slot")[1].performClick()
        rule.onNodeWithText("Select").performClick()
        idle()
        assertEquals(StartTimeMode.PICK_A_SLOT, vm.startTimeMode)
        // This is the third available date, found below by its day number.
        val date = vm.availableDates[2]
        rule.onNodeWithText(date.day.toString()).performClick()
        rule.onNodeWithText("09:00 AM").performClick()
        rule.onAllNodesWithText("Jhon Sam")[1].performClick()
        // Between them, the taps on the professional's name text and content description record
        // the professional details route for id 1 and leave professional 2 selected, as asserted
        // below.
        rule.onAllNodesWithContentDescription("Jhon Sam")[0].performClick()
        idle()
        assertEquals(Triple(2, date, "09:00 AM"), Triple(vm.selectedProfessionalId, vm.selectedDate, vm.selectedTime))
        rule.onNodeWithText("Next").performClick()
        assertEquals(listOf("ProfessionalDetailsScreenFlow/1", "HealthcareCheckoutScreenFlow"), routes)
    }

    @Test
    fun checkoutKeepsVoucherAndWalletApartAndPayOpensBookingComplete() {
        lateinit var vm: HealthcareCheckoutVM
        val dashboard = dashboard
        rule.setContent {
            vm = koinViewModel()
            HealthcareCheckoutScreenFlow(dashboard) { routes += it }
        }
        idle()
        rule.onNodeWithText("Apply").performClick()
        rule.onNodeWithText("Wallet").performClick()
        idle()
        // After Apply and then Wallet, only the wallet may count as applied, and the discount line
        // below must show.
        assertEquals(false to true, vm.isVoucherApplied to vm.isWalletApplied)
        rule.onNodeWithText("- GH₵ 150.00").assertIsDisplayed()
        rule.onNodeWithText("Pay").performClick()
        assertEquals(listOf("HealthcareBookingCompleteScreenFlow"), routes)
    }

    @Test
    fun bookingCompleteLeadsToMyBookingsAndBackToHome() {
        val dashboard = dashboard
        rule.setContent { HealthcareBookingCompleteScreenFlow(dashboard) { routes += it } }
        rule.onNodeWithText("My Bookings").performClick()
        // My Bookings records the bookings route; back from this step records the home route.
        rule.runOnIdle { (rule as AndroidComposeTestRule<*, *>).activity.onBackPressedDispatcher.onBackPressed() }
        assertEquals(listOf("LaunchBookingsFlow", "LaunchHomeScreenFlow"), routes)
    }
}
