package com.galvara.app.mainScreen.subScreens.bookings.reschedule

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import com.galvara.app.common.bottomSheet.slots.defaultTimeSlots
import com.galvara.app.di.CommonLoading
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.mainScreen.subScreens.bookServices.NextButtonLoadingController
import com.galvara.app.network.ApiService

import kotlin.time.Clock

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

class RescheduleVM(
    val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    private val commonLoading: CommonLoading
) : SharedBaseViewModel<RescheduleVM.ScreenInterface>() {

    /** Drives the full-screen skeleton shown before loading has resolved. */
    var isShimmerLoading by mutableStateOf(true)
        private set

    /** Drives the Reschedule button spinner after a Date/Time change. */
    val rescheduleLoading = NextButtonLoadingController(viewModelScope)

    /** Fixed date list: every day of the current month. */
    val availableDates: List<LocalDate> = buildDates()

    /** Inline time chips: the first five slots of the generic slot catalog. */
    val availableTimes: List<String> = defaultTimeSlots.take(5)

    /** Full slot list. */
    val allTimeSlots: List<String> = defaultTimeSlots

    /**
     * Declared after availableDates, which must already be built; first() cannot throw because the
     * list always holds the 1st.
     */
    var selectedDate: LocalDate by mutableStateOf(defaultSelectedDate(availableDates))
        private set

    /**
     * Throws if defaultTimeSlots is empty.
     */
    var selectedTime: String by mutableStateOf(availableTimes.first())
        private set

    init {
        // Fixed delay before the skeleton is hidden.
        viewModelScope.launch {
            // Cancelled along with viewModelScope, so if the ViewModel is cleared within 1500 ms
            // the flag never turns false.
            delay(1500)
            isShimmerLoading = false
        }
    }

    fun selectDate(date: LocalDate) {
        // Re-picking the current value returns early so the button spinner does not restart.
        if (selectedDate == date) return
        selectedDate = date
        rescheduleLoading.pulse()
    }

    fun selectTime(time: String) {
        if (selectedTime == time) return
        selectedTime = time
        rescheduleLoading.pulse()
    }

    /**
     * Invokes [onComplete]. No-op while the Reschedule button is still loading.
     */
    fun onReschedule(onComplete: () -> Unit) {
        // Taps during a spinner pulse are dropped rather than queued.
        if (rescheduleLoading.isLoading) return
        onComplete()
    }

    private fun buildDates(): List<LocalDate> {
        // Today in the device time zone, read once at construction; the list stays on that month
        // even if the screen outlives it.
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        val monthStart = LocalDate(today.year, today.month, 1)
        // Walks day by day from the 1st and stops when the month changes; e.g. February 2024
        // yields 29 dates.
        return generateSequence(monthStart) { day ->
            val next = day.plus(DatePeriod(days = 1))
            next.takeIf { it.month == monthStart.month }
        }.toList()
    }

    // Pre-selects today when it is in the list; otherwise falls back to the
    // first date.
    private fun defaultSelectedDate(dates: List<LocalDate>): LocalDate {
        // Read again here, so if midnight ends the month between the two reads, today is missing
        // and the 1st is chosen.
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        return dates.firstOrNull { it == today } ?: dates.first()
    }

    interface ScreenInterface : ShareViewModelInterface
}
