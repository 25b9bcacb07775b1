/*
 * Holds the state for the healthcare booking step where the user picks a professional, a start
 * mode, a date and time, and instructions, then reviews a price summary. Every selection is
 * Compose state with a private setter, so it changes only through the methods here. Most of the
 * selection methods return early when the value is unchanged and otherwise pulse the shared
 * next-button loading controller. onNext runs the caller's continuation only while that controller
 * is not loading. The lists are built once at construction, and a coroutine clears the shimmer
 * flag after 1.5 seconds.
 */
package com.galvara.app.mainScreen.subScreens.healthcare.dateTimeStep3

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

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

import kotlin.time.Clock

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.logo_blue
import galvara.composeapp.generated.resources.prof1
import galvara.composeapp.generated.resources.prof2
import galvara.composeapp.generated.resources.prof3

class HealthcareDateTimeVM : SharedBaseViewModel<HealthcareDateTimeVM.ScreenInterface>() {
    interface ScreenInterface : ShareViewModelInterface

    /**
     * Each changing selection method calls pulse() on this controller, and onNext reads its
     * isLoading flag to hold back navigation.
     */
    val nextLoading = NextButtonLoadingController(viewModelScope)
    var isShimmerLoading by mutableStateOf(true)
        private set

    val professionals = listOf(
        HealthcareProfessional(
            id = 0,
            name = "Auto Assign",
            image = Res.drawable.logo_blue,
            subtitle = "We'll assign the best professional.",
            isAutoAssign = true
        ),
        HealthcareProfessional(
            id = 1,
            name = "Jhon Sam",
            image = Res.drawable.prof1,
            rating = "4.8",
            subtitle = "Recommend in your area.",
        ),
        HealthcareProfessional(
            id = 2,
            name = "Jhon Sam",
            image = Res.drawable.prof2,
            rating = "4.8",
            subtitle = "Recommend in your area.",
        ),
        HealthcareProfessional(
            id = 3,
            name = "Jhon Sam",
            image = Res.drawable.prof3,
            rating = "4.8",
            subtitle = "Recommend in your area.",
        )
    )

    /**
     * Must stay declared above selectedDate, because property initializers run in declaration
     * order and defaultSelectedDate reads this list.
     */
    val availableDates = buildDates()
    /**
     * Only the first five slots are offered as quick picks, while allTimeSlots keeps the full
     * list. selectedTime starts at the first of these, so defaultTimeSlots must not be empty or
     * first() throws.
     */
    val availableTimes = defaultTimeSlots.take(5)
    val allTimeSlots = defaultTimeSlots

    /**
     * Starts at 0, which is the auto-assign entry in professionals.
     */
    var selectedProfessionalId by mutableIntStateOf(0)
        private set
    var showStartTimeSheet by mutableStateOf(true)
        private set
    var startTimeMode by mutableStateOf(StartTimeMode.INSTANT)
        private set
    var selectedDate by mutableStateOf(defaultSelectedDate(availableDates))
        private set
    var selectedTime by mutableStateOf(availableTimes.first())
        private set
    var instructions by mutableStateOf("")
        private set
    var showAmountBreakdown by mutableStateOf(false)
        private set
    /**
     * No method in this class changes either price, so the formatted getters return these starting
     * values.
     */
    var originalPrice by mutableIntStateOf(250)
        private set
    var totalPrice by mutableIntStateOf(150)
        private set
    var summaryServices by mutableStateOf(defaultSummaryServices())
        private set

    init {
        viewModelScope.launch {
            // The shimmer placeholder shows for 1.5 seconds, and the job is cancelled with
            // viewModelScope if the ViewModel is cleared first.
            delay(1_500)
            isShimmerLoading = false
        }
    }

    fun selectProfessional(id: Int) {
        if (selectedProfessionalId == id) return
        selectedProfessionalId = id
        nextLoading.pulse()
    }

    fun dismissStartTimeSheet() {
        showStartTimeSheet = false
    }

    fun selectStartTimeMode(mode: StartTimeMode) {
        // The sheet closes even when the same mode is picked again, and only an actual change
        // pulses the loader.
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

    fun updateSummaryQuantity(id: Int, quantity: Int) {
        // Negative quantities are ignored. For example, setting item 1 from 2 to 0 drops it from
        // the list. Items whose showQuantity is false stay even at zero. An unknown id leaves the
        // list as it was, but the loader is still pulsed.
        if (quantity < 0) return
        // Items with a visible quantity that dropped to zero are removed from the summary
        summaryServices = summaryServices.map { item ->
            if (item.id == id) item.copy(quantity = quantity.coerceAtLeast(0)) else item
        }.filterNot { item ->
            item.quantity <= 0 && item.showQuantity
        }
        nextLoading.pulse()
    }

    fun onNext(onContinue: () -> Unit) {
        // Taps are dropped while the controller reports loading, so the continuation runs only
        // once it settles.
        if (nextLoading.isLoading) return
        onContinue()
    }

    fun getFormattedOriginalPrice(): String = "GH₵ $originalPrice"

    fun getFormattedTotalPrice(): String = "GH₵ $totalPrice"

    private fun defaultSummaryServices(): List<SummaryServiceItem> = listOf(
        SummaryServiceItem(
            id = 1,
            title = "Full Body Checkup",
            price = "GH₵ 169",
            originalPrice = "GH₵ 260",
            quantity = 2,
            showQuantity = true
        ),
        SummaryServiceItem(
            id = 2,
            title = "Wellness Combo",
            price = "GH₵ 189.00",
            quantity = 1,
            showQuantity = true,
            includedItems = listOf(
                "Blood sample collection",
                "Certified lab processing",
                "Digital report delivery",
                "Doctor review call"
            )
        )
    )

    private fun buildDates(): List<LocalDate> {
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        // Produces 14 consecutive days starting today in the device's time zone, and
        // plus(DatePeriod) carries month and year rollover.
        return generateSequence(today) { date -> date.plus(DatePeriod(days = 1)) }
            .take(14)
            .toList()
    }

    private fun defaultSelectedDate(dates: List<LocalDate>): LocalDate {
        // Falls back to today only for an empty list, which buildDates never returns.
        return dates.firstOrNull() ?: Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .date
    }

}
