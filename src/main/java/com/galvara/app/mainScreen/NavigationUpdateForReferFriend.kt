/*
 * Selects tab index 4, hides the bottom bar and shows a transparent toolbar with back text and
 * back image, the same flags the settings update passes.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun navigationUpdateForReferFriend(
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
