/*
 * Selects tab index 4, hides the bottom bar and shows a transparent toolbar with back text and
 * back image; contact us, refer friend and settings match it.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun navigationUpdateForAddresses(
    dashboardViewModel: DashboardViewModel
){
    dashboardViewModel.navigationViewModel.selectedIndex = 4
    dashboardViewModel.updateBottomNavigation(display = false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackText = true,
        showBackImage = true,
        backgroundColor = Color.Transparent
    )
}
