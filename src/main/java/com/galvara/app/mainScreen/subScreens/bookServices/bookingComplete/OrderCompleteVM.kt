/*
 * Holds the order-complete screen's shimmer flag as Compose state, starting true. The init
 * coroutine clears it after 1500 ms, so the shimmer shows for that fixed time after creation.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OrderCompleteVM : SharedBaseViewModel<OrderCompleteVM.ScreenInterface>() {

    private val _isShimmerLoading = mutableStateOf(true)
    val isShimmerLoading: Boolean get() = _isShimmerLoading.value

    private fun setShimmerLoading(value: Boolean) {
        _isShimmerLoading.value = value
    }

    init {
        // Runs in viewModelScope, so the timer is cancelled if the view model is cleared first.
        viewModelScope.launch {
            delay(1500)
            setShimmerLoading(false)
        }
    }

    interface ScreenInterface : ShareViewModelInterface
}
