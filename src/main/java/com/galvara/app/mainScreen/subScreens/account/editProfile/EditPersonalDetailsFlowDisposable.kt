/*
 * Compose DisposableEffect result that turns off the dashboard toolbar's glass background when the
 * effect leaves composition.
 */
package com.galvara.app.mainScreen.subScreens.account.editProfile

import androidx.compose.runtime.DisposableEffectResult

import com.galvara.app.mainScreen.DashboardViewModel

class EditPersonalDetailsFlowDisposable(val dashboardViewModel: DashboardViewModel) : DisposableEffectResult {
    override fun dispose() {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(false)
    }
}
