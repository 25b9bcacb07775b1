/*
 * Keeps a Compose-observable loading flag true for a set time, running each timer as a coroutine
 * in the given scope. Creating the controller starts a 1300 ms pulse, so isLoading is already true
 * afterwards.
 */
package com.galvara.app.mainScreen.subScreens.bookServices

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NextButtonLoadingController(
    private val scope: CoroutineScope,
) {
    private val _isLoading = mutableStateOf(false)
    var isLoading: Boolean
        get() = _isLoading.value
        private set(value) {
            _isLoading.value = value
        }

    private var job: Job? = null

    init {
        pulse(InitialDurationMs)
    }

    // Shows the loading state for the given duration, restarting any running pulse.
    fun pulse(durationMs: Long = SelectionDurationMs) {
        // Cancelling first stops an older pulse from clearing the flag early, so the newest pulse
        // decides when loading ends.
        job?.cancel()
        job = scope.launch {
            isLoading = true
            delay(durationMs)
            isLoading = false
        }
    }

    companion object {
        const val InitialDurationMs = 1300L
        const val SelectionDurationMs = 1000L
    }
}
