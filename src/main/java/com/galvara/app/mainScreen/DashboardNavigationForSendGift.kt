/*
 * Selects tab index 4, hides the bottom bar and shows a transparent toolbar with the back image
 * and back text, as the favourites update does.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun DashboardNavigationForSendGift(dashboardViewModel: DashboardViewModel){
    dashboardViewModel.navigationViewModel.selectedIndex = 4
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackImage = true,
        showBackText = true,
        backgroundColor = Color.Transparent,
    )
}
