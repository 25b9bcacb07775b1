package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

/**
 * Sets the same state as DashboardNavigationStep19: tab index 4, no bottom bar, transparent
 * toolbar with back button.
 */
suspend fun DashboardNavigationStep20(dashboardViewModel: DashboardViewModel) {
    dashboardViewModel.navigationViewModel.selectedIndex = 4
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackImage = true,
        showBackText = true,
        backgroundColor = Color.Transparent,
    )
}
