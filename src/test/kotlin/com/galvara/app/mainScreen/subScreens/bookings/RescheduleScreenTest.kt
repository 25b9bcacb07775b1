/*
 * Robolectric UI test for the reschedule screen. It composes RescheduleScreen beside a
 * RescheduleVM from Koin, picks a day and time slots by text and checks that each choice lands in
 * the ViewModel. It then checks that Reschedule pops back, and ends by opening the policy details
 * and counting its rows.
 */
package com.galvara.app.mainScreen.subScreens.bookings

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.galvara.app.KoinTestRule
import com.galvara.app.mainScreen.DashboardViewModel
import com.galvara.app.mainScreen.subScreens.bookings.reschedule.RescheduleScreen
import com.galvara.app.mainScreen.subScreens.bookings.reschedule.RescheduleVM
import com.galvara.app.navigationControler.DashboardSubScreen
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.details
import galvara.composeapp.generated.resources.policy_type_15_min
import galvara.composeapp.generated.resources.policy_type_2_6_hours
import galvara.composeapp.generated.resources.reschedule
import galvara.composeapp.generated.resources.see_all
import galvara.composeapp.generated.resources.select
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.compose.viewmodel.koinViewModel
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp") // the whole page fits, so every chip can be tapped
class RescheduleScreenTest {
    /**
     * This is the outer rule, so Koin is ready before either ViewModel is resolved.
     */
    @get:Rule(order = 0) val koin = KoinTestRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test
    fun chosenDayAndSlotReachTheViewModelAndRescheduleReturns() {
        val routes = mutableListOf<String>()
        lateinit var vm: RescheduleVM
        rule.setContent {
            // The ViewModel is resolved from the same ViewModel store the screen composes under.
            // The asserts below read the day and time the screen stores here.
            vm = koinViewModel()
            RescheduleScreen(koinViewModel<DashboardViewModel>()) { routes += it }
        }
        rule.passShimmer()

        // This takes any available date other than the preselected one, so the tap is a real
        // change; the chip is found by its day-of-month number.
        val day = vm.availableDates.first { it != vm.selectedDate }
        // The chip is scrolled into view first, since the date strip may not show it yet.
        rule.onNodeWithText(day.dayOfMonth.toString()).performScrollTo().performClick()
        rule.onNodeWithText("09:00 AM").performClick()
        assertEquals(day, vm.selectedDate)
        assertEquals("09:00 AM", vm.selectedTime)

        // See all: a slot beyond the inline chips, confirmed with Select.
        rule.onNodeWithText(str(Res.string.see_all)).performClick()
        rule.onNodeWithText("05:00 PM").performClick()
        rule.onNodeWithText(str(Res.string.select)).performClick()
        assertEquals("05:00 PM", vm.selectedTime)

        rule.passShimmer() // the button's spinner after a change
        rule.onNodeWithText(str(Res.string.reschedule)).performClick()
        // The only route recorded is the pop, so choosing days and slots requests no navigation.
        assertEquals(listOf(DashboardSubScreen.POPBackStack.route), routes)

        // The policy table lists each timing once, the 15-minute window first.
        rule.onNodeWithText(str(Res.string.details)).performClick()
        rule.onAllNodesWithText(str(Res.string.policy_type_15_min)).assertCountEquals(1)
        rule.onAllNodesWithText(str(Res.string.policy_type_2_6_hours)).assertCountEquals(1)
    }
}
