package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigation30Action(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // hide bottom nav
        dashboardViewModel.updateBottomNavigation(false)
        // Same settings as DashboardNavigation31Action to 33Action: back and call shown, share
        // passed explicitly as false.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = true,
            showSupport = true,
            showShare = false,
            showToolbar = true,
            backgroundColor = Color.Transparent
        )
    }
}
