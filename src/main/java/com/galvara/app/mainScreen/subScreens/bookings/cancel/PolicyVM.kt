/*
 * Holds a Compose-backed shimmer flag that starts true and is set to false by a viewModelScope
 * coroutine after a fixed 1500 ms delay, with no loading work tied to it.
 */
package com.galvara.app.mainScreen.subScreens.bookings.cancel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PolicyVM : SharedBaseViewModel<PolicyVM.ScreenInterface>() {
    private val shimmerLoadingState = mutableStateOf(true)

    init {
        viewModelScope.launch {
            delay(1500) // Keep the shimmer visible for a fixed time
            setShimmerLoading(false)
        }
    }

    /**
     * Reads Compose state, so a screen reading this recomposes when it flips.
     */
    val isShimmerLoading: Boolean
        get() = shimmerLoadingState.value

    private fun setShimmerLoading(isLoading: Boolean) {
        shimmerLoadingState.value = isLoading
    }
    interface ScreenInterface:ShareViewModelInterface {
    }
}
