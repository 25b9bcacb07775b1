/*
 * Holds the state for picking a cleaning subscription: hours per visit, package length, visits per
 * week and a one-time offer. Each state field can only be changed through a select or apply
 * method. These methods ignore invalid or unchanged input, and otherwise pulse nextLoading. Price,
 * session, label and summary getters are recomputed from those fields on every read. onNext runs
 * the caller's continuation only while nextLoading is not loading.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.cleaningSubscription

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import com.galvara.app.common.bottomSheet.summary.SummaryServiceItem
import com.galvara.app.di.CommonLoading
import com.galvara.app.di.SharedPreferenceManager
import com.galvara.app.mainScreen.subScreens.bookServices.NextButtonLoadingController
import com.galvara.app.network.ApiService

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleaningSubscriptionFrequencyVM(
    val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    private val commonLoading: CommonLoading
) :
    SharedBaseViewModel<CleaningSubscriptionFrequencyVM.ScreenInterface>() {

    interface ScreenInterface : ShareViewModelInterface

    /**
     * Pulsed after each selection change that takes effect; onNext checks its isLoading before it
     * continues.
     */
    val nextLoading = NextButtonLoadingController(viewModelScope)

    var isShimmerLoading by mutableStateOf(true)
        private set

    val hourOptions = (1..7).toList()

    /**
     * The default of 3 lies inside hourOptions (1..7).
     */
    var selectedHours by mutableIntStateOf(3)
        private set

    var selectedPackage by mutableStateOf(SubscriptionPackageType.OneMonth)
        private set

    /**
     * The default of 2 appears in both frequency tables, so selectedFrequency matches a row from
     * the start.
     */
    var selectedVisitsPerWeek by mutableIntStateOf(2)
        private set

    var offerApplied by mutableStateOf(false)
        private set

    var showAmountBreakdown by mutableStateOf(false)
        private set

    /**
     * Each row holds visits per week, hourly rate and save percent; the rate falls from 30 to 27
     * as visits rise.
     */
    val oneMonthFrequencies = listOf(
        FrequencyOption(1, 30, 10),
        FrequencyOption(2, 29, 15),
        FrequencyOption(3, 28, 18),
        FrequencyOption(4, 27, 22)
    )

    val threeMonthFrequencies = listOf(
        FrequencyOption(1, 28, 18),
        FrequencyOption(2, 27, 22),
        FrequencyOption(3, 26, 28),
        FrequencyOption(4, 25, 35)
    )

    /**
     * The shimmer is cleared after a fixed 1.5 s wait that is not tied to any request; it stays
     * set if viewModelScope is cancelled first.
     */
    init {
        viewModelScope.launch {
            delay(1500)
            isShimmerLoading = false
        }
    }

    val currentFrequencies: List<FrequencyOption>
        get() = when (selectedPackage) {
            SubscriptionPackageType.OneMonth -> oneMonthFrequencies
            SubscriptionPackageType.ThreeMonth -> threeMonthFrequencies
        }

    /**
     * Falls back to the table's first row when selectedVisitsPerWeek has no match.
     */
    val selectedFrequency: FrequencyOption
        get() = currentFrequencies.firstOrNull { it.visitsPerWeek == selectedVisitsPerWeek }
            ?: currentFrequencies.first()

    val packageMonths: Int
        get() = when (selectedPackage) {
            SubscriptionPackageType.OneMonth -> 1
            SubscriptionPackageType.ThreeMonth -> 3
        }

    /**
     * Each month counts as four weeks, so ThreeMonth gives 12 weeks.
     */
    val totalWeeks: Int
        get() = packageMonths * 4

    val totalSessions: Int
        get() = selectedVisitsPerWeek * totalWeeks

    val visitsPerMonth: Int
        get() = selectedVisitsPerWeek * 4

    val totalPrice: Int
        get() {
            // For example, OneMonth with 2 visits and 3 hours gives 29 × 3 × 8 sessions = 696, or
            // 546 once the offer is applied.
            val base = selectedFrequency.hourlyRate * selectedHours * totalSessions
            return if (offerApplied) {
                (base - OfferDiscount).coerceAtLeast(0)
            } else {
                base
            }
        }

    /**
     * Adds 4 to the hourly rate and ignores the offer; the example above gives (29 + 4) × 3 × 8 =
     * 792.
     */
    val originalPrice: Int
        get() = (selectedFrequency.hourlyRate + 4) * selectedHours * totalSessions

    val formattedTotalPrice: String
        get() = formatGhc(totalPrice)

    val formattedOriginalPrice: String
        get() = formatGhc(originalPrice)

    val footerMeta: String
        get() = "$totalWeeks Weeks • $totalSessions Sessions"

    val benefitLines: List<String>
        get() = listOf(
            "$visitsPerMonth visits per month",
            "$selectedHours hours per visit",
            "Same professional guaranteed",
            when (selectedPackage) {
                SubscriptionPackageType.OneMonth -> "Monthly contract"
                SubscriptionPackageType.ThreeMonth -> "3-month contract"
            }
        )

    val summaryServices: List<SummaryServiceItem>
        get() = listOf(
            SummaryServiceItem(
                1,
                "Cleaning Subscription",
                formattedTotalPrice,
                formattedOriginalPrice,
                1,
                false,
                listOf(
                    "Package Type: $packageMonths months",
                    "Frequency: $selectedVisitsPerWeek visits per week",
                    "Total Sessions: $totalSessions sessions",
                    "Duration Per Visit: $selectedHours hours",
                    "Professional: 1"
                )
            )
        )

    fun selectHours(hours: Int) {
        // Hours outside 1..7 are rejected.
        if (hours !in hourOptions || selectedHours == hours) return
        selectedHours = hours
        nextLoading.pulse()
    }

    fun selectPackage(type: SubscriptionPackageType) {
        if (selectedPackage == type) return
        selectedPackage = type
        // Keeps the visit count valid after the table switches. Both tables cover 1–4, so this
        // only matters if a table changes.
        if (currentFrequencies.none { it.visitsPerWeek == selectedVisitsPerWeek }) {
            selectedVisitsPerWeek = currentFrequencies.first().visitsPerWeek
        }
        nextLoading.pulse()
    }

    fun selectVisitsPerWeek(visits: Int) {
        // Only visit counts present in the current package's table are accepted.
        if (currentFrequencies.none { it.visitsPerWeek == visits }) return
        if (selectedVisitsPerWeek == visits) return
        selectedVisitsPerWeek = visits
        nextLoading.pulse()
    }

    fun applyOffer() {
        // The offer can be applied once, and this class never clears it.
        if (offerApplied) return
        offerApplied = true
        nextLoading.pulse()
    }

    fun toggleAmountBreakdown() {
        // dismissAmountBreakdown below always hides it, whatever its current state.
        showAmountBreakdown = !showAmountBreakdown
    }

    fun dismissAmountBreakdown() {
        showAmountBreakdown = false
    }

    fun updateSummaryQuantity(id: Int, quantity: Int) {
    }

    fun onNext(onContinue: () -> Unit) {
        // Ignores taps while the next button is loading, so a continuation cannot run during a
        // pulse.
        if (nextLoading.isLoading) return
        onContinue()
    }

    /**
     * Amounts are whole numbers, so ".00" is always appended.
     */
    private fun formatGhc(amount: Int): String = "GH₵ $amount.00"

    private companion object {
        /**
         * Subtracted from totalPrice when offerApplied is true.
         */
        const val OfferDiscount = 150
    }

}
