package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun navigationUpdate11(
    dashboardViewModel: DashboardViewModel,
    notificationTitle: String
){
    dashboardViewModel.navigationViewModel.selectedIndex = 3
    dashboardViewModel.updateBottomNavigation(display = true)
    // Tab 3 keeps the bottom bar and shows the caller's notificationTitle as toolbar text, plus
    // refresh.
    dashboardViewModel.toolBarViewModel.updateToolBar(
        display = true,
        isTitleTextVisible = true,
        title = notificationTitle,
        isRefreshVisible = true,
        elevation = true,
        backgroundColor = Color.Transparent
    )
}
