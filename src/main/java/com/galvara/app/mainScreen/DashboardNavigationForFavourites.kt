package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

/**
 * Sets the same state as DashboardNavigationForSendGift: tab index 4, no bottom bar, transparent
 * toolbar with back button.
 */
suspend fun DashboardNavigationForFavourites(dashboardViewModel: DashboardViewModel) {
    dashboardViewModel.navigationViewModel.selectedIndex = 4
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackImage = true,
        showBackText = true,
        backgroundColor = Color.Transparent,
    )
}
