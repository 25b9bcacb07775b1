/*
 * Cleanup returned from a Compose DisposableEffect. When the effect leaves composition, it turns
 * off the toolbar's glass background through the dashboard view model.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.bookingComplete

import androidx.compose.runtime.DisposableEffectResult
import com.galvara.app.mainScreen.DashboardViewModel

class OrderCompleteDisposable(
    private val dashboardViewModel: DashboardViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(false)
    }
}
