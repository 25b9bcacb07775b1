/*
 * Selects tab index 4, hides the bottom bar and shows a transparent toolbar with the back image
 * for the help CMS page.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun navigationUpdateForHelpCms(
    dashboardViewModel: DashboardViewModel
){
    dashboardViewModel.navigationViewModel.selectedIndex = 4
    dashboardViewModel.updateBottomNavigation(display = false)
    // Back text is passed as false and the heading as an empty string, the same values the help
    // update passes.
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackText = false,
        showBackImage = true,
        backHeading = "",
        backgroundColor = Color.Transparent
    )
}
