/*
 * Holds the healthcare checkout screen's state in Compose snapshot state: the service list,
 * voucher and wallet flags, an amount breakdown flag, and a shimmer flag cleared 1.5 seconds after
 * creation. Voucher and wallet stay mutually exclusive, because turning either on clears the
 * other. Changing a quantity or applying a voucher or wallet pulses the next-button loading
 * controller, and onPay does nothing while that controller reports loading. The price strings are
 * fixed text and are not derived from the service list.
 */
package com.galvara.app.mainScreen.subScreens.healthcare.checkoutStep4

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import com.galvara.app.common.bottomSheet.summary.SummaryServiceItem
import com.galvara.app.mainScreen.subScreens.bookServices.NextButtonLoadingController

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HealthcareCheckoutVM : SharedBaseViewModel<HealthcareCheckoutVM.ScreenInterface>() {
    /**
     * There is one controller per view model, tied to viewModelScope, and onPay checks its
     * isLoading state.
     */
    val nextLoading = NextButtonLoadingController(viewModelScope)

    interface ScreenInterface : ShareViewModelInterface

    /**
     * Each quantity change replaces this with a new list instead of mutating it, so readers of
     * this state see the update.
     */
    var summaryServices by mutableStateOf(defaultSummaryServices())
        private set

    var isVoucherApplied by mutableStateOf(false)
        private set

    var isWalletApplied by mutableStateOf(false)
        private set

    var showAmountBreakdown by mutableStateOf(false)
        private set

    var isShimmerLoading by mutableStateOf(true)
        private set

    val subtotal = "GH₵ 350"
    val voucherDiscount = "- GH₵ 150"
    val serviceFee = "GH₵ 9.90"
    val fuelSurchargeOriginal = "GH₵ 9.90"
    val totalIncVat = "GH₵ 150.50"
    val footerOriginalPrice = "GH₵ 250"
    val footerTotalPrice = "GH₵ 150"

    init {
        viewModelScope.launch {
            // This runs once per view model and is cancelled with viewModelScope if the view model
            // is cleared before 1500 ms pass.
            delay(1500)
            isShimmerLoading = false
        }
    }

    fun toggleVoucher() {
        val newState = !isVoucherApplied
        isVoucherApplied = newState
        // Only switching the voucher on clears the wallet; switching it off leaves the wallet flag
        // as it is.
        if (newState) isWalletApplied = false
    }

    fun toggleWallet() {
        val newState = !isWalletApplied
        isWalletApplied = newState
        if (newState) isVoucherApplied = false
    }

    fun toggleAmountBreakdown() {
        showAmountBreakdown = !showAmountBreakdown
    }

    fun dismissAmountBreakdown() {
        showAmountBreakdown = false
    }

    fun updateServiceQuantity(id: Int, quantity: Int) {
        // Quantities below 1 are ignored, so an item never reaches zero. An id with no match
        // changes no item but still pulses the controller.
        if (quantity < 1) return
        summaryServices = summaryServices.map { item ->
            if (item.id == id) item.copy(quantity = quantity) else item
        }
        nextLoading.pulse()
    }

    fun applyVoucher() {
        isVoucherApplied = true
        isWalletApplied = false
        nextLoading.pulse()
    }

    fun removeVoucher() {
        isVoucherApplied = false
    }

    fun applyWallet() {
        isWalletApplied = true
        isVoucherApplied = false
        nextLoading.pulse()
    }

    fun onPay(onContinue: () -> Unit) {
        if (nextLoading.isLoading) return
        onContinue()
    }

    private fun defaultSummaryServices() = listOf(
        SummaryServiceItem(
            id = 1,
            title = "Full Body Checkup",
            price = "GH₵ 169",
            originalPrice = "GH₵ 260",
            quantity = 2,
            showQuantity = true,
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
                "Doctor review call",
            ),
        ),
    )
}
