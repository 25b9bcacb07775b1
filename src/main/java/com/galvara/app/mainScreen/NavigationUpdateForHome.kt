/*
 * Selects tab index 0 and shows the bottom bar, with a transparent toolbar carrying notification,
 * home data and location, the only update here that passes those three flags.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun navigationUpdateForHome(
    dashboardViewModel: DashboardViewModel
){
    dashboardViewModel.navigationViewModel.selectedIndex = 0
    dashboardViewModel.updateBottomNavigation(display = true)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showNotification = true,
        showHomeData = true,
        showLocation = true,
        backgroundColor = Color.Transparent
    )
}
