/*
 * Exposes a Compose-observable shimmer flag that starts true and is cleared 1.5 seconds after
 * creation by a coroutine in viewModelScope, which is cancelled if the view model is cleared
 * first; updateShimmerLoading can change the flag at any time.
 */
package com.galvara.app.mainScreen.subScreens.wallet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WalletVM : SharedBaseViewModel<WalletVM.ScreenInterface>() {
    init {
        viewModelScope.launch {
            // Keep the shimmer placeholder visible for a fixed time
            delay(1500)
            isShimmerLoading = false
        }
    }
    interface ScreenInterface : ShareViewModelInterface
    var isShimmerLoading by mutableStateOf(true)
        private set

    /**
     * If this sets true before the initial delay ends, the timed coroutine still resets the flag
     * to false when it finishes.
     */
    fun updateShimmerLoading(loading: Boolean) {
        isShimmerLoading = loading
    }
}
