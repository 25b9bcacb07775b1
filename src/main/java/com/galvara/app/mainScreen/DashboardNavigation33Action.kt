package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigation33Action(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // hide bottom nav
        dashboardViewModel.updateBottomNavigation(false)
        // Same settings as DashboardNavigation30Action to 32Action: back and call shown, share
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
