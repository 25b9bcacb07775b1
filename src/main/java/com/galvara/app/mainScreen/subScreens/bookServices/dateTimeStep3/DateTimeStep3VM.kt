/*
 * Holds the Compose state for a booking step where the user picks a frequency, a date in the
 * current month and a time slot, then reviews a price summary. Each selection method checks for a
 * real change, updates state and calls nextLoading.pulse(), while onNext runs its callback only
 * when nextLoading is not loading. The dates and the default date are computed once at
 * construction from today, so the calendar stays fixed even if the screen stays open past
 * midnight. Prices are fixed starting values, and summaryServices changes only through
 * updateSummaryQuantity.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.dateTimeStep3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import com.galvara.app.common.bottomSheet.chooseFrequency.FrequencyType
import com.galvara.app.common.bottomSheet.slots.defaultTimeSlots
import com.galvara.app.common.bottomSheet.summary.SummaryServiceItem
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

class DateTimeStep3VM(
    @Suppress("unused") val sharedPreferenceManager: SharedPreferenceManager,
    @Suppress("unused") private val apiService: ApiService,
    @Suppress("unused") private val commonLoading: CommonLoading
) : SharedBaseViewModel<DateTimeStep3VM.ScreenInterface>() {

    /**
     * Shared gate for the Next button: the selection methods pulse it, and onNext reads isLoading
     * to decide whether to proceed.
     */
    val nextLoading = NextButtonLoadingController(viewModelScope)

    // ── Loading ────────────────────────────────────────────────────────────────
    var isShimmerLoading by mutableStateOf(true)
        private set


    // ── Calendar helpers ───────────────────────────────────────────────────────
    val today: LocalDate = currentLocalDate()

    /** All calendar dates for the current month. Past dates are returned but flagged
     *  unselectable via [isDateSelectable] so the UI can render them disabled. */
    val availableDates: List<LocalDate> = buildDates(today)

    // ── Time slots ─────────────────────────────────────────────────────────────
    val availableTimes: List<String> = defaultTimeSlots.take(5)

    /** Full list of predefined time slots. */
    val allTimeSlots: List<String> = defaultTimeSlots

    // ── Frequency state ────────────────────────────────────────────────────────
    var frequencyType by mutableStateOf(FrequencyType.ONE_TIME)
        private set

    /**
     * Starts as Mon and Fri, but selectFrequency replaces it with an empty set for any type other
     * than MULTIPLE_TIMES_A_WEEK.
     */
    var preferredDays by mutableStateOf(setOf("Mon", "Fri"))
        private set

    // ── Date & time state ──────────────────────────────────────────────────────
    var selectedDate by mutableStateOf(defaultSelectedDate(availableDates, today))
        private set

    /**
     * first() requires defaultTimeSlots to hold at least one entry.
     */
    var selectedTime by mutableStateOf(availableTimes.first())
        private set

    // ── Toolbar favorite ───────────────────────────────────────────────────────
    var isFavorite by mutableStateOf(false)
        private set

    // ── UI state ───────────────────────────────────────────────────────────────
    var showAmountBreakdown by mutableStateOf(false)
        private set

    /**
     * Starts true, so the frequency sheet is open before any action; selectFrequency and
     * dismissFrequencySheet both close it.
     */
    var showFrequencySheet by mutableStateOf(true)
        private set

    // ── Mock data ──────────────────────────────────────────────────────────────
    var originalPrice by mutableIntStateOf(250)
        private set
    var totalPrice by mutableIntStateOf(150)
        private set
    var summaryServices by mutableStateOf(defaultSummaryServices())
        private set

    init {
        // Keep the skeleton loader visible briefly
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled with the ViewModel; it still sets the
            // flag to false after 1.5 s even if updateShimmerLoading changed it earlier.
            delay(1500)
            isShimmerLoading = false
        }
    }

    /**
     * With the starting value this reads "GH₵ 250".
     */
    val formattedOriginalPrice: String
        get() = "GH₵ $originalPrice"

    val formattedTotalPrice: String
        get() = "GH₵ $totalPrice"

    // ── Actions ────────────────────────────────────────────────────────────────
    fun updateShimmerLoading(loading: Boolean) {
        isShimmerLoading = loading
    }

    fun openFrequencySheet() {
        showFrequencySheet = true
    }

    fun dismissFrequencySheet() {
        showFrequencySheet = false
    }

    /**
     * Leaving out days passes the current preferredDays, so only the type changes.
     */
    fun selectFrequency(type: FrequencyType, days: Set<String> = preferredDays) {
        showFrequencySheet = false
        // Non-weekly types store an empty set, so switching from weekly with Mon and Fri to
        // ONE_TIME leaves preferredDays empty and the next comparison sees no stale days.
        val normalizedDays = if (type == FrequencyType.MULTIPLE_TIMES_A_WEEK) days else emptySet()
        // The sheet is already closed, but an unchanged choice returns here without pulsing.
        if (frequencyType == type && preferredDays == normalizedDays) return
        frequencyType = type
        preferredDays = normalizedDays
        nextLoading.pulse()
    }

    /** Only dates from today onwards are selectable; past dates remain visible but disabled. */
    fun isDateSelectable(date: LocalDate): Boolean {
        // LocalDate compares chronologically, so today itself counts as selectable.
        return date >= today
    }

    fun selectDate(date: LocalDate) {
        // Past dates are ignored without a pulse.
        if (!isDateSelectable(date)) return
        if (selectedDate != date) {
            selectedDate = date
            nextLoading.pulse()
        }
    }

    fun selectTime(time: String) {
        if (selectedTime == time) return
        selectedTime = time
        nextLoading.pulse()
    }

    fun toggleFavorite() {
        isFavorite = !isFavorite
    }

    fun toggleAmountBreakdown() {
        showAmountBreakdown = !showAmountBreakdown
    }

    fun dismissAmountBreakdown() {
        showAmountBreakdown = false
    }

    fun updateSummaryQuantity(id: Int, quantity: Int) {
        if (quantity < 0) return
        // A zero quantity removes an item whose showQuantity is true, so updateSummaryQuantity(2,
        // 0) drops Deep Clean Combo, while items with showQuantity false stay even at zero. An
        // unknown id leaves the list unchanged but still pulses.
        summaryServices = summaryServices.map { item ->
            if (item.id == id) item.copy(quantity = quantity.coerceAtLeast(0)) else item
        }.filter { !(it.quantity <= 0 && it.showQuantity) }
        nextLoading.pulse()
    }

    fun onNext(onContinue: () -> Unit) {
        // Taps during the loading pulse do nothing, and the callback is not queued for later.
        if (nextLoading.isLoading) return
        onContinue()
    }

    // ── Mock data builders ─────────────────────────────────────────────────────
    private fun defaultSummaryServices(): List<SummaryServiceItem> = listOf(
        SummaryServiceItem(
            id = 1,
            title = "Home Cleaning",
            price = "GH₵ 150",
            originalPrice = "GH₵ 250",
            quantity = 1,
            showQuantity = true
        ),
        SummaryServiceItem(
            id = 2,
            title = "Deep Clean Combo",
            price = "GH₵ 189.00",
            quantity = 1,
            showQuantity = true,
            includedItems = listOf(
                "Kitchen deep clean",
                "Bathroom sanitizing",
                "Floor mopping",
                "Dusting & wipe-down"
            )
        )
    )

    // Generates from the 1st of the current month so past dates also exist.
    private fun buildDates(today: LocalDate): List<LocalDate> {
        val monthStart = LocalDate(today.year, today.month, 1)
        // Each step adds one day and returns null once the month changes, which ends the sequence;
        // a 30-day month yields 30 entries starting at day 1.
        return generateSequence(monthStart) { current ->
            val next = current.plus(DatePeriod(days = 1))
            if (next.month == monthStart.month) next else null
        }.toList()
    }

    // Default selection: first selectable date (i.e. today or later).
    private fun defaultSelectedDate(dates: List<LocalDate>, today: LocalDate): LocalDate =
        dates.firstOrNull { it >= today } ?: dates.last()

    private fun currentLocalDate(): LocalDate {
        // Uses the device's default time zone at the moment the ViewModel is built.
        return Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    }

    /**
     * Adds no members of its own beyond ShareViewModelInterface.
     */
    interface ScreenInterface : ShareViewModelInterface
}
