package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigation31Action(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // hide bottom nav
        dashboardViewModel.updateBottomNavigation(false)
        // Same settings as DashboardNavigation30Action, 32Action and 33Action: back and call
        // shown, share passed as false.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = true,
            showSupport = true,
            showShare = false,
            showToolbar = true,
            backgroundColor = Color.Transparent
        )
    }
}
