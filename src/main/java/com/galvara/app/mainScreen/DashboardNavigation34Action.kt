package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigation34Action(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // hide bottom nav
        dashboardViewModel.updateBottomNavigation(false)
        // Hides both toolbar and bottom navigation, the same toolbar state
        // DashboardNavigation28Action sets.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = false,
            showSupport = false,
            showToolbar = false,
            backgroundColor = Color.Transparent
        )
    }
}
