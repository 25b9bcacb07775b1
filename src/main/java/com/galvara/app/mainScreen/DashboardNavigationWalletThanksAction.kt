package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

/**
 * Hides both toolbar and bottom navigation, the same toolbar state DashboardNavigationThanksAction
 * sets.
 */
class DashboardNavigationWalletThanksAction(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // Hide bottom navigation
        dashboardViewModel.updateBottomNavigation(false)
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = false,
            showSupport = false,
            showToolbar = false,
            backgroundColor = Color.Transparent
        )
    }
}
