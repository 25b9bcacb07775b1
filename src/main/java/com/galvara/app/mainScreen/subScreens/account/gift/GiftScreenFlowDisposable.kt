/*
 * Compose DisposableEffect result whose dispose switches the dashboard toolbar's glass background
 * off once the effect leaves composition.
 */
package com.galvara.app.mainScreen.subScreens.account.gift

import androidx.compose.runtime.DisposableEffectResult

import com.galvara.app.mainScreen.DashboardViewModel

class GiftScreenFlowDisposable(val dashboardViewModel: DashboardViewModel) : DisposableEffectResult{
    override fun dispose() {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(false)
    }
}
