package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun navigationUpdate14(
    dashboardViewModel: DashboardViewModel
){
    dashboardViewModel.navigationViewModel.selectedIndex = 4
    // Tab 4 stays selected with the bottom bar hidden; the toolbar shows title text and close.
    dashboardViewModel.updateBottomNavigation(display = false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        display = true,
        isTitleTextVisible = true,
        isCloseVisible = true,
        elevation = true,
        backgroundColor = Color.Transparent
    )
}
