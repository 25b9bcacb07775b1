/*
 * Turns the toolbar's glass background off when the Compose DisposableEffect returning this result
 * is disposed.
 */
package com.galvara.app.mainScreen.subScreens.bookings.reschedule

import androidx.compose.runtime.DisposableEffectResult
import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

class RescheduleScreenDisposableEffect(private val toolBarViewModel: ToolBarViewModel):DisposableEffectResult {
    /**
     * Sets the flag to false without restoring any earlier value.
     */
    override fun dispose() {
        toolBarViewModel.showGlassBackground = false
    }
}
