/*
 * Selects tab index 2, the only update here to do so, hides the bottom bar and shows a transparent
 * toolbar with the back image.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun navigationUpdateForPolicy(
    dashboardViewModel: DashboardViewModel
){
    dashboardViewModel.navigationViewModel.selectedIndex = 2
    dashboardViewModel.updateBottomNavigation(display = false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackImage = true,
        backgroundColor = Color.Transparent
    )
}
