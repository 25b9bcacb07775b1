/*
 * Exposes a shimmer-loading flag as Compose state that starts true and is cleared by a coroutine
 * about 1.5 seconds after the view model is created.
 */
package com.galvara.app.mainScreen.subScreens.bookings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookingsVM : SharedBaseViewModel<BookingsVM.ScreenInterface>() {


    interface ScreenInterface : ShareViewModelInterface

    /**
     * Readers recompose when this changes, and only this class can set it.
     */
    var isShimmerLoading by mutableStateOf(true)
        private set

    init {
        viewModelScope.launch {
            // The delay is cancelled with viewModelScope, so if the view model is cleared first,
            // the flag stays true.
            delay(1500)
            isShimmerLoading = false
        }
    }

}
