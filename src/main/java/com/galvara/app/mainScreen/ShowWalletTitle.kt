package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

fun DashboardViewModel.ShowWalletTitle(title: String) {
    // Index 1 is selected before the bottom navigation is shown, so it appears already chosen.
    navigationViewModel.selectedIndex = 1
    updateBottomNavigation(true)
    toolBarViewModel.updateToolBar(
        showToolBar = true,
        centerText = true,
        customTitle = title,
        showWalletTitleAndBack = true,
        useCustomToolbarBackground = true,
        toolbarBackgroundColor = Color.Transparent
    )
}
