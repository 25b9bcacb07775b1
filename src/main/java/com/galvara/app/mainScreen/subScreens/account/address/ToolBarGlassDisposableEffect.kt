/*
 * Cleanup result for a DisposableEffect: when the effect leaves composition or restarts, it turns
 * off the toolbar's glass background.
 */
package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.runtime.DisposableEffectResult
import com.galvara.app.mainScreen.DashboardViewModel

class ToolBarGlassDisposableEffect(
    private val dashboardViewModel: DashboardViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(false)
    }
}
