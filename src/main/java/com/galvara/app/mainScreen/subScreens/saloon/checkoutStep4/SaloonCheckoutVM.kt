/*
 * Holds the salon checkout screen state as Compose-observable properties: a shimmer flag cleared
 * after a delay, a breakdown toggle, voucher and wallet flags, and an editable list of summary
 * services. Quantity edits and applying a voucher or wallet call pulse on the shared loading
 * controller, and onPay checks that controller before continuing. Price labels are fixed strings
 * and are not recomputed from the service list.
 */
package com.galvara.app.mainScreen.subScreens.saloon.checkoutStep4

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

class SaloonCheckoutVM : SharedBaseViewModel<SaloonCheckoutVM.ScreenInterface>() {
    interface ScreenInterface : ShareViewModelInterface
    /**
     * Shared by the quantity and apply actions and read by onPay, so a pay tap while it reports
     * loading is dropped.
     */
    val nextLoading = NextButtonLoadingController(viewModelScope)

    var isShimmerLoading by mutableStateOf(true)
        private set
    var showAmountBreakdown by mutableStateOf(false)
        private set

    val subtotal = "GH₵ 350"
    val voucherDiscount = "- GH₵ 150"
    val serviceFee = "GH₵ 9.90"
    val fuelSurchargeOriginal = "GH₵ 9.90"
    val totalIncVat = "GH₵ 150.50"
    val footerOriginalPrice = "GH₵ 250"
    val footerTotalPrice = "GH₵ 150"

    var isVoucherApplied by mutableStateOf(false)
        private set

    var isWalletApplied by mutableStateOf(false)
        private set

    var summaryServices by mutableStateOf(defaultSummaryServices())
        private set

    /**
     * Runs in viewModelScope, so the coroutine is cancelled if the view model is cleared before
     * the 1500 ms elapse.
     */
    init {
        viewModelScope.launch {
            delay(1500)
            isShimmerLoading = false
        }
    }

    fun toggleAmountBreakdown() {
        showAmountBreakdown = !showAmountBreakdown
    }

    fun dismissAmountBreakdown() {
        showAmountBreakdown = false
    }

    fun updateServiceQuantity(id: Int, quantity: Int) {
        // Quantities below 1 are ignored rather than clamped, so 0 leaves the item unchanged and
        // skips the pulse.
        if (quantity < 1) return

        // A new list is assigned so Compose sees the change; an unknown id changes nothing but
        // still pulses.
        summaryServices = summaryServices.map { service ->
            if (service.id == id) service.copy(quantity = quantity) else service
        }
        nextLoading.pulse()
    }

    fun applyVoucher() {
        isVoucherApplied = true
        isWalletApplied = false
        nextLoading.pulse()
    }

    /**
     * Unlike applying, removing neither touches the wallet flag nor pulses loading.
     */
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

    /**
     * Turning the voucher on clears the wallet, turning it off leaves the wallet alone, so no
     * method here leaves both flags true.
     */
    fun toggleVoucher() {
        isVoucherApplied = !isVoucherApplied
        if (isVoucherApplied) {
            isWalletApplied = false
        }
    }

    fun toggleWallet() {
        isWalletApplied = !isWalletApplied
        if (isWalletApplied) {
            isVoucherApplied = false
        }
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
}
