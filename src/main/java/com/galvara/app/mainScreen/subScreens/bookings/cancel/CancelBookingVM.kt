/*
 * Holds the cancel-booking loading flag. It starts true and is cleared once by a coroutine on
 * viewModelScope, so that coroutine is cancelled if the view model is cleared before the delay
 * ends.
 */
package com.galvara.app.mainScreen.subScreens.bookings.cancel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CancelBookingVM : SharedBaseViewModel<CancelBookingVM.ScreenInterface>() {

    interface ScreenInterface : ShareViewModelInterface

    /**
     * Compose state, so composables reading it recompose when it flips; the private setter keeps
     * writes inside this view model.
     */
    var isShimmerLoading by mutableStateOf(true)
        private set

    init {
        viewModelScope.launch {
            // The shimmer hides after a fixed 1500 ms, like the other booking screens.
            delay(1500)
            isShimmerLoading = false
        }
    }
}
