/*
 * Drives the add-on step of a service booking. The add-on list is kept as an immutable list in
 * Compose state, and every quantity change goes through updateQuantity, which swaps in a new list,
 * recomputes both totals and pulses the next-button controller. summaryServices is rebuilt on each
 * read, with a fixed base-service row before the selected add-ons. The favorite, amount-breakdown
 * and shimmer flags are plain state flags, and the shimmer flag turns itself off 1500 ms after
 * creation.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.serviceAddOnStep2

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

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.a1
import galvara.composeapp.generated.resources.a2
import galvara.composeapp.generated.resources.a3
import galvara.composeapp.generated.resources.a4
import galvara.composeapp.generated.resources.a5
import galvara.composeapp.generated.resources.a6

class ServiceAddonStep2VM(
    val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    private val commonLoading: CommonLoading
) : SharedBaseViewModel<ServiceAddonStep2VM.ScreenInterface>() {

    private companion object {
        /**
         * Base price of the cleaning service itself; both totals start from these two values and
         * add add-on amounts on top.
         */
        private const val BaseTotalPrice = 150
        private const val BaseOriginalPrice = 250
    }

    interface ScreenInterface : ShareViewModelInterface

    /**
     * Built on viewModelScope, so its work ends with this view model.
     */
    val nextLoading = NextButtonLoadingController(viewModelScope)

    var isShimmerLoading by mutableStateOf(true)
        private set

    /**
     * Replaced as a whole list rather than mutated, so that Compose sees each change as a new
     * state value.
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

    /**
     * The shimmer shows for a fixed 1500 ms and is then switched off, unless updateShimmerLoading
     * changes it first.
     */
    init {
        viewModelScope.launch {
            delay(1500)
            isShimmerLoading = false
        }
    }

    val formattedOriginalPrice get() = formatGhc(originalPrice)
    val formattedTotalPrice get() = formatGhc(totalPrice)

    /**
     * The base row uses id -1, which updateSummaryQuantity ignores, so its quantity cannot change
     * from the summary.
     */
    val summaryServices: List<SummaryServiceItem> get() {
        val baseServices = listOf(
            SummaryServiceItem(
                id = -1,
                title = "Selected Cleaning Service",
                price = formatGhc(BaseTotalPrice),
                originalPrice = formatGhc(BaseOriginalPrice),
                quantity = 1,
                showQuantity = false
            )
        )

        // Only add-ons with a quantity above zero appear in the summary, in list order, after the
        // base row.
        val addonServices = addons
            .filter { it.isSelected }
            .map {
                SummaryServiceItem(
                    id = it.id,
                    title = it.title,
                    price = formatGhc(it.price),
                    originalPrice = formatGhc(it.originalPrice),
                    quantity = it.quantity
                )
            }

        return baseServices + addonServices
    }

    fun updateShimmerLoading(loading: Boolean) {
        isShimmerLoading = loading
    }

    fun addAddon(id: Int) {
        // With quantities never below zero, this gives the same result as increaseQuantity; the
        // floor of 1 only matters if a quantity were negative.
        updateQuantity(id) { (it + 1).coerceAtLeast(1) }
    }

    fun increaseQuantity(id: Int) {
        updateQuantity(id) { it + 1 }
    }

    fun decreaseQuantity(id: Int) {
        // Stops at zero, so decreasing an unselected add-on leaves the list unchanged and triggers
        // no recalculation.
        updateQuantity(id) { (it - 1).coerceAtLeast(0) }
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
        // Negative ids, such as the base row's -1, are ignored; an unknown positive id matches
        // nothing and so changes nothing.
        if (id < 0) return
        updateQuantity(id) { quantity.coerceAtLeast(0) }
    }

    fun onNext(onContinue: () -> Unit) {
        // Continuing is blocked while the next button is loading; the call is not queued.
        if (nextLoading.isLoading) return
        onContinue()
    }

    /**
     * The transform runs only on the item with the matching id. Prices are recalculated and the
     * controller pulsed only when a quantity actually changes, so repeated no-op taps do nothing.
     */
    private fun updateQuantity(id: Int, transform: (Int) -> Int) {
        var changed = false
        addons = addons.map {
            if (it.id == id) {
                val newQuantity = transform(it.quantity)
                if (newQuantity != it.quantity) {
                    changed = true
                    it.copy(quantity = newQuantity)
                } else {
                    it
                }
            } else {
                it
            }
        }

        if (!changed) return

        recalculatePrices()
        nextLoading.pulse()
    }

    private fun recalculatePrices() {
        // Example: one add-on at quantity 2 with price 50 gives an originalPrice of 250 + 100 =
        // 350 and a totalPrice of 150 + 100 = 250.
        val addonOriginalTotal = addons.sumOf { it.originalPrice * it.quantity }
        originalPrice = BaseOriginalPrice + addonOriginalTotal

        val addonTotal = addons.sumOf { it.price * it.quantity }
        totalPrice = BaseTotalPrice + addonTotal
    }

    /**
     * Prefixes the whole-number amount with the Ghanaian cedi sign, for example "GH₵ 150".
     */
    private fun formatGhc(amount: Int): String = "GH\u20B5 $amount"

    /**
     * All six entries share one title and one price and start unselected; only their ids and
     * images differ.
     */
    private fun defaultAddons(): List<ServiceAddonItem> {
        return listOf(
            ServiceAddonItem(
                id = 1,
                title = "Balcony Cleaning",
                image = Res.drawable.a1,
                price = 50,
                originalPrice = 50,
                quantity = 0
            ),
            ServiceAddonItem(
                id = 2,
                title = "Balcony Cleaning",
                image = Res.drawable.a2,
                price = 50,
                originalPrice = 50,
                quantity = 0
            ),
            ServiceAddonItem(
                id = 3,
                title = "Balcony Cleaning",
                image = Res.drawable.a3,
                price = 50,
                originalPrice = 50,
                quantity = 0
            ),
            ServiceAddonItem(
                id = 4,
                title = "Balcony Cleaning",
                image = Res.drawable.a4,
                price = 50,
                originalPrice = 50,
                quantity = 0
            ),
            ServiceAddonItem(
                id = 5,
                title = "Balcony Cleaning",
                image = Res.drawable.a5,
                price = 50,
                originalPrice = 50,
                quantity = 0
            ),
            ServiceAddonItem(
                id = 6,
                title = "Balcony Cleaning",
                image = Res.drawable.a6,
                price = 50,
                originalPrice = 50,
                quantity = 0
            )
        )
    }
}
