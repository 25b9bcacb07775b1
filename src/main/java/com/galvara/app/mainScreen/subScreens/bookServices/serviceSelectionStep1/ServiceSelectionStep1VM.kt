/*
 * Holds the state for the first booking step, where the user picks hours, number of professionals,
 * cleaning materials, instructions and a favorite flag. Each setter that affects the order ignores
 * unchanged values, stores the new one in Compose state, recomputes originalPrice and totalPrice
 * from the companion price table, and pulses nextLoading. summaryServices is derived on every read
 * from that same state, so the summary sheet follows the prices with no separate bookkeeping.
 * onNext forwards to the caller's continuation only while nextLoading is not loading.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1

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

class ServiceSelectionStep1VM(val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    private val commonLoading: CommonLoading) : SharedBaseViewModel<ServiceSelectionStep1VM.ScreenInterface>() {

    /**
     * Shared with the screen's Next button: setters pulse it after each change, and onNext checks
     * isLoading before continuing.
     */
    val nextLoading = NextButtonLoadingController(viewModelScope)
    // Shimmer loading state
    var isShimmerLoading by mutableStateOf(true)
        private set

    init {
        // Simulate loading for 1.5 seconds, then hide shimmer
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled if the ViewModel is cleared before the
            // delay ends.
            delay(1500)
            isShimmerLoading = false
        }
    }

    /**
     * The init coroutine still sets the flag to false when its delay ends, overriding any true
     * written here before then.
     */
    fun updateShimmerLoading(loading: Boolean) {
        isShimmerLoading = loading
    }
    val hourOptions = listOf(1, 2, 3, 4, 5, 6, 7, 8)
    val professionalOptions = listOf(1, 2, 3, 4)

    var selectedHours by mutableIntStateOf(1)
        private set
    var selectedProfessionals by mutableIntStateOf(1)
        private set
    var needsMaterials by mutableStateOf(false)
        private set
    var isFavorite by mutableStateOf(false)
        private set
    var instructions by mutableStateOf("")
        private set

    /**
     * Rebuilt on each read from snapshot state, so readers in composition update when hours,
     * professionals or materials change; the materials line appears only when needsMaterials is
     * true.
     */
    val summaryServices: List<SummaryServiceItem>
        get() = buildList {
            add(
                SummaryServiceItem(
                    id = 1,
                    title = "Home Cleaning · ${selectedHours}h · $selectedProfessionals pro",
                    price = formatGhc(totalPrice),
                    originalPrice = formatGhc(originalPrice),
                    quantity = 1,
                    showQuantity = false
                )
            )
            if (needsMaterials) {
                add(
                    SummaryServiceItem(
                        id = 2,
                        title = "Cleaning Materials",
                        price = formatGhc(MaterialsTotalPrice),
                        originalPrice = formatGhc(MaterialsOriginalPrice),
                        quantity = 1,
                        showQuantity = false,
                        includedItems = listOf("Eco-friendly detergents", "Microfiber cloths", "Disinfectants")
                    )
                )
            }
        }


    var showAmountBreakdown by mutableStateOf(false)
        private set
    /**
     * Both start at the base prices, which match what recalculatePrices gives for the defaults of
     * 1 hour, 1 professional and no materials.
     */
    var originalPrice by mutableIntStateOf(BaseOriginalPrice)
        private set
    var totalPrice by mutableIntStateOf(BaseTotalPrice)
        private set

    fun selectHours(hours: Int) {
        // Values outside hourOptions and repeated taps on the current value return early, skipping
        // recalculation and the pulse.
        if (hours !in hourOptions || selectedHours == hours) return
        selectedHours = hours
        recalculatePrices()
        nextLoading.pulse()
    }

    fun selectProfessionals(count: Int) {
        if (count !in professionalOptions || selectedProfessionals == count) return
        selectedProfessionals = count
        recalculatePrices()
        nextLoading.pulse()
    }

    fun updateMaterialsNeeded(needed: Boolean) {
        if (needsMaterials == needed) return
        needsMaterials = needed
        recalculatePrices()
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
        // No-op on this step
    }

    fun updateInstructions(value: String) {
        if (instructions == value) {
            return
        }
        instructions = value
        nextLoading.pulse()
    }

    fun onNext(onContinue: () -> Unit) {
        // Taps while nextLoading is active are dropped, not queued.
        if (nextLoading.isLoading) return
        onContinue()
    }

    /**
     * Each hour and each professional beyond the first adds its surcharge; for example, 3 hours, 2
     * professionals and materials give original 250+100+80+40=470 and total 150+60+50+25=285.
     */
    private fun recalculatePrices() {
        val extraHours = (selectedHours - 1).coerceAtLeast(0)
        val extraProfessionals = (selectedProfessionals - 1).coerceAtLeast(0)

        val materialsOriginal = if (needsMaterials) MaterialsOriginalPrice else 0
        val materialsTotal = if (needsMaterials) MaterialsTotalPrice else 0

        originalPrice = BaseOriginalPrice +
            (extraHours * ExtraHourOriginalPrice) +
            (extraProfessionals * ExtraProfessionalOriginalPrice) +
            materialsOriginal

        totalPrice = BaseTotalPrice +
            (extraHours * ExtraHourTotalPrice) +
            (extraProfessionals * ExtraProfessionalTotalPrice) +
            materialsTotal
    }

    /**
     * Produces labels like GH₵ 285, with no thousands separators or decimals.
     */
    private fun formatGhc(amount: Int): String = "GH₵ $amount"

    interface ScreenInterface : ShareViewModelInterface

    private companion object {
        const val BaseOriginalPrice = 250
        const val BaseTotalPrice = 150

        const val ExtraHourOriginalPrice = 50
        const val ExtraHourTotalPrice = 30

        const val ExtraProfessionalOriginalPrice = 80
        const val ExtraProfessionalTotalPrice = 50

        const val MaterialsOriginalPrice = 40
        const val MaterialsTotalPrice = 25
    }
}
