package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

/**
 * Hides both toolbar and bottom navigation, the same toolbar state DashboardNavigation34Action
 * sets.
 */
class DashboardNavigation28Action(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // Hide bottom navigation
        dashboardViewModel.updateBottomNavigation(false)
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBack = false,
            actionCall = false,
            showToolBar = false,
            backgroundColor = Color.Transparent
        )
    }
}
