/*
 * Holds the home feed's loading flag as Compose state; only this class can change it, and it turns
 * false on its own 1.5 seconds after the view model is created.
 */
package com.galvara.app.mainScreen.subScreens.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.galvara.app.base.ShareViewModelInterface
import com.galvara.app.base.SharedBaseViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The home feed's state: the shimmer shows while [isLoading]. */
class HomeVM : SharedBaseViewModel<HomeVM.ScreenInterface>() {
    interface ScreenInterface : ShareViewModelInterface

    var isLoading by mutableStateOf(true)
        private set

    init {
        viewModelScope.launch {
            // The wait runs in viewModelScope, so if the view model is cleared sooner the flag
            // stays true.
            delay(1500)
            isLoading = false
        }
    }
}
