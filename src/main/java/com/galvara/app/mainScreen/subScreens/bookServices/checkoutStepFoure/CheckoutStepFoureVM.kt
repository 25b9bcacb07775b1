/*
 * Backs the fourth checkout step with Compose state for the shimmer, favorite, amount breakdown,
 * voucher and wallet choice, and service list, plus fixed price strings for display. Turning the
 * voucher or the wallet on turns the other off. Quantity changes and applyVoucher or applyWallet
 * start a pulse on nextLoading. onPay refuses to continue while that pulse runs.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure

import androidx.compose.runtime.mutableStateOf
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

class CheckoutStepFoureVM(
    val sharedPreferenceManager: SharedPreferenceManager,
    private val apiService: ApiService,
    private val commonLoading: CommonLoading,
) : SharedBaseViewModel<CheckoutStepFoureVM.ScreenInterface>() {

    /**
     * Built on viewModelScope, so its pulses end with the view model. Creating it starts the
     * initial 1300 ms pulse, so Pay is blocked for that long after the screen opens.
     */
    val nextLoading = NextButtonLoadingController(viewModelScope)

    private val _isShimmerLoading = mutableStateOf(true)
    val isShimmerLoading: Boolean get() = _isShimmerLoading.value

    private val _isFavorite = mutableStateOf(false)
    val isFavorite: Boolean get() = _isFavorite.value

    private val _showAmountBreakdown = mutableStateOf(false)
    val showAmountBreakdown: Boolean get() = _showAmountBreakdown.value

    /**
     * Starts true with the wallet false, which matches the rule the toggles keep that both are
     * never on together.
     */
    private val _isVoucherApplied = mutableStateOf(true)
    val isVoucherApplied: Boolean get() = _isVoucherApplied.value

    private val _isWalletApplied = mutableStateOf(false)
    val isWalletApplied: Boolean get() = _isWalletApplied.value

    /**
     * Seeded from defaultSummaryServices; only updateServiceQuantity replaces the list.
     */
    private val _summaryServices = mutableStateOf(defaultSummaryServices())
    val summaryServices: List<SummaryServiceItem> get() = _summaryServices.value

    val paymentMethodName: String = "Apple Pay"
    val voucherCode: String = "GHFIRST 150"
    val voucherDiscountLabel: String = "GH₵ 50 Off"
    val walletBalance: String = "GH₵ 150"
    val subtotal: String = "GH₵ 350"
    val voucherDiscount: String = "- GH₵ 150"
    val serviceFee: String = "GH₵ 9.90"
    val fuelSurchargeOriginal: String = "GH₵ 9.90"
    val totalIncVat: String = "GH₵ 150.50"
    val footerOriginalPrice: String = "GH₵ 250"
    val footerTotalPrice: String = "GH₵ 150"

    private fun setShimmerLoading(value: Boolean) {
        _isShimmerLoading.value = value
    }

    private fun setFavorite(value: Boolean) {
        _isFavorite.value = value
    }

    private fun setShowAmountBreakdown(value: Boolean) {
        _showAmountBreakdown.value = value
    }

    private fun setVoucherApplied(value: Boolean) {
        _isVoucherApplied.value = value
    }

    private fun setWalletApplied(value: Boolean) {
        _isWalletApplied.value = value
    }

    private fun setSummaryServices(value: List<SummaryServiceItem>) {
        _summaryServices.value = value
    }

    /**
     * Sets the flag to false at 1500 ms even if updateShimmerLoading(true) was called earlier. A
     * call made after that point is left in place.
     */
    init {
        viewModelScope.launch {
            delay(1500)
            setShimmerLoading(false)
        }
    }

    fun updateShimmerLoading(loading: Boolean) {
        setShimmerLoading(loading)
    }

    /**
     * Turning the voucher on clears the wallet. Turning it off leaves the wallet as it is, so both
     * can end up off. Unlike applyVoucher, this starts no loading pulse.
     */
    fun toggleVoucher() {
        val nextValue = !isVoucherApplied
        setVoucherApplied(nextValue)
        if (nextValue) {
            setWalletApplied(false)
        }
    }

    /**
     * Mirrors toggleVoucher for the wallet, also without a pulse.
     */
    fun toggleWallet() {
        val nextValue = !isWalletApplied
        setWalletApplied(nextValue)
        if (nextValue) {
            setVoucherApplied(false)
        }
    }

    fun toggleFavorite() {
        setFavorite(!isFavorite)
    }

    fun toggleAmountBreakdown() {
        setShowAmountBreakdown(!showAmountBreakdown)
    }

    fun dismissAmountBreakdown() {
        setShowAmountBreakdown(false)
    }

    fun updateServiceQuantity(id: Int, quantity: Int) {
        // Quantities below 1 are ignored, so a decrement from 1 to 0 keeps 1. An unknown id leaves
        // the items unchanged but still sets a new list and pulses.
        if (quantity < 1) return
        setSummaryServices(summaryServices.map { item ->
            if (item.id == id) item.copy(quantity = quantity) else item
        })
        nextLoading.pulse()
    }

    fun applyVoucher() {
        setVoucherApplied(true)
        setWalletApplied(false)
        nextLoading.pulse()
    }

    /**
     * Only clears the voucher: the wallet is not switched on and no pulse runs.
     */
    fun removeVoucher() {
        setVoucherApplied(false)
    }

    fun applyWallet() {
        setWalletApplied(true)
        setVoucherApplied(false)
        nextLoading.pulse()
    }

    /**
     * Drops the tap while any pulse is running, including the initial one, so the callback runs
     * only after loading has ended.
     */
    fun onPay(onContinue: () -> Unit) {
        if (nextLoading.isLoading) return
        onContinue()
    }

    /**
     * Seed data; the second item leaves originalPrice to the parameter's default.
     */
    private fun defaultSummaryServices(): List<SummaryServiceItem> = listOf(
        SummaryServiceItem(
            id = 1,
            title = "Home Cleaning",
            price = "GH₵ 169",
            originalPrice = "GH₵ 260",
            quantity = 1,
        ),
        SummaryServiceItem(
            id = 2,
            title = "Deep Clean Combo",
            price = "GH₵ 189.00",
            quantity = 1,
            includedItems = listOf(
                "Kitchen deep clean",
                "Bathroom sanitizing",
                "Floor mopping",
                "Dusting & wipe-down",
            ),
        ),
    )

    interface ScreenInterface : ShareViewModelInterface
}
