/*
 * Holds the Compose state for the salon date-and-time booking step: the chosen professional,
 * start-time mode, date, time, instructions, the service summary and the price breakdown sheet.
 * Most mutators ignore a repeated value and, on a real change, update state and then call
 * nextLoading.pulse(). onNext refuses to continue while that controller reports loading. The list
 * of dates is built once from the system clock when the view model is created.
 */
package com.galvara.app.mainScreen.subScreens.saloon.dateTimeStep3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import com.galvara.app.common.bottomSheet.slots.defaultTimeSlots
import com.galvara.app.common.bottomSheet.startTime.StartTimeMode
import com.galvara.app.common.bottomSheet.summary.SummaryServiceItem
import com.galvara.app.mainScreen.subScreens.bookServices.NextButtonLoadingController

import kotlin.time.Clock

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.logo_blue
import galvara.composeapp.generated.resources.prof2
import galvara.composeapp.generated.resources.prof3

class SaloonDateTimeVM : SharedBaseViewModel<SaloonDateTimeVM.ScreenInterface>() {

    val nextLoading = NextButtonLoadingController(viewModelScope)


    var isShimmerLoading by mutableStateOf(true)
        private set

    init {
        // Runs in viewModelScope, so the coroutine is cancelled with the view model and the flag
        // then stays true.
        viewModelScope.launch {
            delay(1500) // keep the shimmer visible for a short while
            isShimmerLoading = false
        }
    }

    /**
     * The first entry's id 0 equals the initial selectedProfessionalId, so it is the default
     * selection.
     */
    val professionals = listOf(
        SalonProfessional(
            0,
            "Auto Assign",
            Res.drawable.logo_blue,
            null,
            "We'll assign the best professional.",
            true
        ),
        SalonProfessional(
            2,
            "Jhon Sam",
            Res.drawable.prof2,
            "4.8",
            "Recommend in your area."
        ),
        SalonProfessional(
            3,
            "Jhon Sam",
            Res.drawable.prof3,
            "4.8",
            "Recommend in your area."
        ),

        )
    /**
     * These lists must stay declared above selectedDate and selectedTime, whose initializers read
     * them.
     */
    val availableDates: List<LocalDate> = buildDates()
    /**
     * Offers only the first five slots here, while allTimeSlots keeps the whole list.
     */
    val availableTimes = defaultTimeSlots.take(5)
    val allTimeSlots: List<String> = defaultTimeSlots

    var selectedProfessionalId by mutableIntStateOf(0)
        private set

    /**
     * Starts true, so the sheet shows on entry until it is dismissed or a mode is picked.
     */
    var showStartTimeSheet by mutableStateOf(true)
        private set

    var startTimeMode by mutableStateOf(StartTimeMode.INSTANT)
        private set

    var selectedDate by mutableStateOf(defaultSelectedDate(availableDates))
        private set

    /**
     * first() throws on an empty list, so defaultTimeSlots needs at least one entry.
     */
    var selectedTime by mutableStateOf(availableTimes.first())
        private set

    var instructions by mutableStateOf("")
        private set

     var showAmountBreakdown by mutableStateOf(false)
        private set

    var originalPrice by mutableIntStateOf(250)
        private set

    var totalPrice by mutableIntStateOf(150)
        private set

    fun selectProfessional(id: Int) {
        if (selectedProfessionalId == id) return
        selectedProfessionalId = id
        nextLoading.pulse()
    }

    fun dismissStartTimeSheet() {
        showStartTimeSheet = false
    }

    fun selectStartTimeMode(mode: StartTimeMode) {
        // Closes the sheet even when the same mode is picked again, but skips the pulse in that
        // case.
        showStartTimeSheet = false
        if (startTimeMode == mode) return
        startTimeMode = mode
        nextLoading.pulse()
    }

    fun selectDate(date: LocalDate) {
        if (selectedDate == date) return
        selectedDate = date
        nextLoading.pulse()
    }

    fun selectTime(time: String) {
        if (selectedTime == time) return
        selectedTime = time
        nextLoading.pulse()
    }

    fun updateInstructions(value: String) {
        if (instructions == value) return
        instructions = value
        nextLoading.pulse()
    }

    fun toggleAmountBreakdown() {
        showAmountBreakdown = !showAmountBreakdown
    }

    fun dismissAmountBreakdown() {
        showAmountBreakdown = false
    }

    var summaryServices by mutableStateOf(defaultSummaryServices())
        private set

    fun updateSummaryQuantity(id: Int, quantity: Int) {
        // Negative quantities are dropped outright. An id that matches no item leaves the list
        // unchanged but still pulses.
        if (quantity < 0) return

        summaryServices = summaryServices.map { item ->
            if (item.id == id) {
                item.copy(quantity = quantity.coerceAtLeast(0))
            } else {
                item
            }
        }.filterNot { it.quantity <= 0 && it.showQuantity }

        nextLoading.pulse()
    }

    private fun defaultSummaryServices(): List<SummaryServiceItem> = listOf(
        SummaryServiceItem(
            id = 1,
            title = "Gel Polish Mani-Pedi Combo",
            price = "GH₵ 169",
            originalPrice = "GH₵ 260",
            quantity = 2,
            showQuantity = true
        ),
        SummaryServiceItem(
            id = 2,
            title = "Make Your Own Combo",
            price = "GH₵ 189.00",
            quantity = 1,
            showQuantity = true,
            includedItems = listOf(
                "Classic Manicure",
                "Classic Pedicure",
                "Half Legs Waxing (Up to knees only)",
                "Oil Massage (Head & Scalp)"
            )
        )

    )

    fun onNext(onContinue: () -> Unit) {
        // While the controller is loading, the tap is swallowed and onContinue is not called.
        if (nextLoading.isLoading) return
        onContinue()
    }

    /**
     * Formats the integer price with the currency prefix, so 250 becomes "GH₵ 250".
     */
    val formattedOriginalPrice: String
        get() = "GH₵ $originalPrice"

    val formattedTotalPrice: String
        get() = "GH₵ $totalPrice"

    private fun buildDates(): List<LocalDate> {

        val today = Clock.System
            .now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date

        // Yields today followed by the next 13 days, 14 in all, using the device's current time
        // zone.
        return generateSequence(today) { it.plus(DatePeriod(days = 1)) }
            .take(14)
            .toList()
    }


    /**
     * The fallback to today applies only if the list is empty, which buildDates never returns.
     */
    private fun defaultSelectedDate(dates: List<LocalDate>): LocalDate =
        dates.firstOrNull() ?: Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault()).date

    interface ScreenInterface : ShareViewModelInterface {}
}
