/*
 * Selects tab index 3 and keeps the bottom bar visible; the toolbar shows back text headed by
 * notificationTitle plus a clear-all action that no other update here passes.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun navigationUpdateForNotifications(
    dashboardViewModel: DashboardViewModel,
    notificationTitle: String
){
    dashboardViewModel.navigationViewModel.selectedIndex = 3
    dashboardViewModel.updateBottomNavigation(display = true)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackText = true,
        backHeading = notificationTitle,
        showClearAll = true,
        backgroundColor = Color.Transparent
    )
}
