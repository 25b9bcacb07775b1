/*
 * Tracks whether the account screen shows its shimmer placeholder: loading starts true and clears
 * itself 1.5 seconds after the view model is created.
 */
package com.galvara.app.mainScreen.subScreens.account

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountVM : SharedBaseViewModel<AccountVM.ScreenInterface>() {

    var isShimmerLoading by mutableStateOf(true)
        private set

    /**
     * Runs in viewModelScope, so it is cancelled if the view model is cleared first; otherwise it
     * sets false even if updateShimmerLoading(true) was called during the wait.
     */
    init {
        viewModelScope.launch {
            delay(1500)
            isShimmerLoading = false
        }
    }

    fun updateShimmerLoading(loading: Boolean) {
        isShimmerLoading = loading
    }

    interface ScreenInterface : ShareViewModelInterface {

    }
}
