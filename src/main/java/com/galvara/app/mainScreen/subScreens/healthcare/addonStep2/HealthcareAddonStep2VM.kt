/*
 * Holds the state for the second healthcare add-on step: a fixed list of add-ons whose quantities
 * the screen edits, plus a base service price. Every quantity change goes through updateQuantity,
 * which replaces the addons list with a copied item, then recomputes originalPrice and totalPrice
 * and pulses nextLoading. summaryServices rebuilds the bottom-sheet rows from the current addons
 * on every read. onNext forwards the continue callback only while nextLoading is not loading.
 */
package com.galvara.app.mainScreen.subScreens.healthcare.addonStep2

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import com.galvara.app.common.bottomSheet.summary.SummaryServiceItem
import com.galvara.app.mainScreen.subScreens.bookServices.NextButtonLoadingController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.hca1
import galvara.composeapp.generated.resources.hca2
import galvara.composeapp.generated.resources.hca3
import galvara.composeapp.generated.resources.hca4
import galvara.composeapp.generated.resources.hca5
import galvara.composeapp.generated.resources.hca6

class HealthcareAddonStep2VM : SharedBaseViewModel<HealthcareAddonStep2VM.ScreenInterface>() {

    interface ScreenInterface : ShareViewModelInterface

    /**
     * Base prices of the selected service; both price totals start from these, and each
     * recalculation adds add-on amounts to them.
     */
    private companion object {
        const val BaseOriginalPrice = 250
        const val BaseTotalPrice = 150
    }

    val nextLoading = NextButtonLoadingController(viewModelScope)

    var isShimmerLoading by mutableStateOf(true)
        private set

    /**
     * Replaced with a new list rather than mutated, so Compose sees each change.
     */
    var addons by mutableStateOf(defaultAddons())
        private set

    var isFavorite by mutableStateOf(false)
        private set

    var showAmountBreakdown by mutableStateOf(false)
        private set

    var originalPrice by mutableIntStateOf(BaseOriginalPrice)
        private set

    var totalPrice by mutableIntStateOf(BaseTotalPrice)
        private set

    init {
        // Shows the shimmer for 1.5 seconds; the job runs in viewModelScope, so it is cancelled if
        // the view model is cleared first.
        viewModelScope.launch {
            delay(1500L)
            isShimmerLoading = false
        }
    }

    val formattedOriginalPrice: String
        get() = formatGhc(originalPrice)

    val formattedTotalPrice: String
        get() = formatGhc(totalPrice)

    /**
     * Built fresh on each read: a base row with id -1 and a hidden quantity, then one row per
     * add-on with quantity above zero, so add-ons at 0 drop out.
     */
    val summaryServices: List<SummaryServiceItem>
        get() = listOf(
            SummaryServiceItem(
                id = -1,
                title = "Selected Healthcare Service",
                price = formatGhc(BaseTotalPrice),
                originalPrice = formatGhc(BaseOriginalPrice),
                quantity = 1,
                showQuantity = false
            )
        ) + addons
            .filter { it.quantity > 0 }
            .map { addon ->
                SummaryServiceItem(
                    id = addon.id,
                    title = addon.title,
                    price = formatGhc(addon.price),
                    originalPrice = formatGhc(addon.originalPrice),
                    quantity = addon.quantity,
                    showQuantity = true
                )
            }

    fun addAddon(id: Int) {
        // Acts as an increment, except that a negative quantity jumps straight to 1.
        updateQuantity(id) { (it + 1).coerceAtLeast(1) }
    }

    fun increaseQuantity(id: Int) {
        updateQuantity(id) { it + 1 }
    }

    fun decreaseQuantity(id: Int) {
        // Floors at 0; decreasing an add-on already at 0 yields the same quantity, so
        // updateQuantity skips recalculation.
        updateQuantity(id) { quantity -> (quantity - 1).coerceAtLeast(0) }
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
        // The base service row (negative id) has a fixed quantity.
        if (id < 0) return
        // Negative requested quantities are clamped to 0, which removes the row from
        // summaryServices.
        updateQuantity(id) { quantity.coerceAtLeast(0) }
    }

    fun onNext(onContinue: () -> Unit) {
        // Ignores the tap while nextLoading reports loading.
        if (nextLoading.isLoading) return
        onContinue()
    }

    /**
     * Applies transform only to the add-on with a matching id; an unknown id, or a transform that
     * returns the same quantity, leaves changed false, so prices are not recomputed and
     * nextLoading is not pulsed.
     */
    private fun updateQuantity(id: Int, transform: (Int) -> Int) {
        var changed = false
        addons = addons.map { addon ->
            if (addon.id == id) {
                val nextQuantity = transform(addon.quantity)
                if (nextQuantity != addon.quantity) {
                    changed = true
                    addon.copy(quantity = nextQuantity)
                } else {
                    addon
                }
            } else {
                addon
            }
        }

        if (changed) {
            recalculatePrices()
            nextLoading.pulse()
        }
    }

    private fun recalculatePrices() {
        // Example: one add-on at quantity 2 with price and originalPrice 50 gives originalPrice
        // 250 + 100 = 350 and totalPrice 150 + 100 = 250.
        val originalFromAddons = addons.sumOf { addon -> addon.originalPrice * addon.quantity }
        originalPrice = BaseOriginalPrice + originalFromAddons

        val totalFromAddons = addons.sumOf { addon -> addon.price * addon.quantity }
        totalPrice = BaseTotalPrice + totalFromAddons
    }

    /**
     * Whole amounts only, prefixed with the cedi sign, e.g. 250 becomes GH₵ 250.
     */
    private fun formatGhc(amount: Int): String = "GH₵ $amount"

    private fun defaultAddons(): List<HealthcareAddonItem> = listOf(
        HealthcareAddonItem(1, "Vitamin B Boost", Res.drawable.hca1, 50, 50),
        HealthcareAddonItem(2, "Hydration IV Top-up", Res.drawable.hca2, 50, 50),
        HealthcareAddonItem(3, "Glucose Check", Res.drawable.hca3, 50, 50),
        HealthcareAddonItem(4, "Blood Pressure Check", Res.drawable.hca4, 50, 50),
        HealthcareAddonItem(5, "ECG Screening", Res.drawable.hca5, 50, 50),
        HealthcareAddonItem(6, "Nurse Follow-up", Res.drawable.hca6, 50, 50)
    )
}
