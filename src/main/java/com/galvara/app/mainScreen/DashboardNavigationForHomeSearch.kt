/*
 * Selects tab index 0, the same index the home update sets, hides the bottom bar and shows a
 * transparent toolbar with back text.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun DashboardNavigationForHomeSearch(dashboardViewModel: DashboardViewModel) {
    dashboardViewModel.navigationViewModel.selectedIndex = 0
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackText = true,
        backgroundColor = Color.Transparent,
    )
}
