package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigationThanksAction(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // hide bottom nav
        dashboardViewModel.updateBottomNavigation(false)
        // Hides both toolbar and bottom navigation, the same toolbar state
        // DashboardNavigationWalletThanksAction sets.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = false,
            showSupport = false,
            showToolbar = false,
            backgroundColor = Color.Transparent
        )
    }
}
