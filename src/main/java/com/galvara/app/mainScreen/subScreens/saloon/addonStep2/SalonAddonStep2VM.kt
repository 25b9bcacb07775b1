/*
 * Manages a salon add-on selection step with six fixed add-ons, their quantities and the running
 * prices. Every quantity change goes through updateQuantity. It swaps in a new add-on list,
 * recomputes both totals from the base service plus each add-on's price times quantity, and pulses
 * the next-button loading controller. summaryServices is rebuilt from that list on every read, and
 * a shimmer flag clears 1.5 seconds after creation.
 */
package com.galvara.app.mainScreen.subScreens.saloon.addonStep2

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
import galvara.composeapp.generated.resources.sal1
import galvara.composeapp.generated.resources.sal2
import galvara.composeapp.generated.resources.sal3
import galvara.composeapp.generated.resources.sal4
import galvara.composeapp.generated.resources.sal5
import galvara.composeapp.generated.resources.sal6

class SalonAddonStep2VM : SharedBaseViewModel<SalonAddonStep2VM.ScreenInterface>() {
    val nextLoading = NextButtonLoadingController(viewModelScope)

    var isShimmerLoading by mutableStateOf(true)
        private set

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
        viewModelScope.launch {
            delay(1500)
            isShimmerLoading = false
        }
    }

    val formattedOriginalPrice: String
        get() = formatGhc(originalPrice)

    val formattedTotalPrice: String
        get() = formatGhc(totalPrice)

    /**
     * Built fresh on each read. The base service row comes first with id -1 and a fixed quantity,
     * which updateSummaryQuantity ignores; only add-ons with a positive quantity follow.
     */
    val summaryServices: List<SummaryServiceItem>
        get() = listOf(
            SummaryServiceItem(
                id = -1,
                title = "Selected Salon Service",
                price = formatGhc(BaseTotalPrice),
                originalPrice = formatGhc(BaseOriginalPrice),
                quantity = 1,
                showQuantity = false
            )
        ) + addons.filter { it.quantity > 0 }.map { addon ->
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
        // From 0 this gives 1. For any non-negative quantity the clamp never changes the result,
        // so this acts like increaseQuantity.
        updateQuantity(id) { qty -> (qty + 1).coerceAtLeast(1) }
    }

    fun increaseQuantity(id: Int) {
        updateQuantity(id) { qty -> qty + 1 }
    }

    fun decreaseQuantity(id: Int) {
        // The clamp at zero means decreasing an unselected add-on produces no change, so
        // updateQuantity returns early.
        updateQuantity(id) { qty -> (qty - 1).coerceAtLeast(0) }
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
        // Negative ids belong to the base service row, which has a fixed quantity
        if (id < 0) return
        updateQuantity(id) { quantity.coerceAtLeast(0) }
    }

    fun onNext(onContinue: () -> Unit) {
        // While the controller reports loading, the continue callback is dropped rather than
        // queued.
        if (nextLoading.isLoading) return
        onContinue()
    }

    private fun updateQuantity(id: Int, transform: (Int) -> Int) {
        var changed = false
        // Assigning a new list triggers state observers. An unknown id matches nothing, so every
        // element is kept and changed stays false.
        addons = addons.map { addon ->
            if (addon.id != id) return@map addon
            val next = transform(addon.quantity)
            if (next == addon.quantity) return@map addon
            changed = true
            addon.copy(quantity = next)
        }
        // When nothing changed, prices stay as they are and the loading pulse is skipped.
        if (!changed) return

        recalculatePrices()
        nextLoading.pulse()
    }

    private fun recalculatePrices() {
        // Example: two units of a 50/50 add-on give an original price of 250 + 100 = 350 and a
        // total of 150 + 100 = 250.
        originalPrice = BaseOriginalPrice + addons.sumOf { it.originalPrice * it.quantity }
        totalPrice = BaseTotalPrice + addons.sumOf { it.price * it.quantity }
    }

    private fun formatGhc(amount: Int): String = "GH₵ $amount"

    private fun defaultAddons() = listOf(
        SalonAddonItem(1, "Foot Massage (15 min)", Res.drawable.sal1, 50, 50),
        SalonAddonItem(2, "Head, Neck & Shoulder", Res.drawable.sal2, 50, 50),
        SalonAddonItem(3, "Blackhead Removal", Res.drawable.sal3, 50, 50),
        SalonAddonItem(4, "Nose wax", Res.drawable.sal4, 50, 50),
        SalonAddonItem(5, "Cheeks Threading", Res.drawable.sal5, 50, 50),
        SalonAddonItem(6, "Ear Wax", Res.drawable.sal6, 50, 50)
    )

    private companion object {
        // These are the base service's undiscounted and charged prices, and they are also the
        // starting totals before any add-on is chosen.
        const val BaseOriginalPrice = 250
        const val BaseTotalPrice = 150
    }

    interface ScreenInterface : ShareViewModelInterface
}
