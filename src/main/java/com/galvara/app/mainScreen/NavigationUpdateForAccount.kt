/*
 * Selects tab index 4 but keeps the bottom bar visible, unlike every other index-4 update, under a
 * transparent toolbar whose back heading is accountTitle.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun navigationUpdateForAccount(
    dashboardViewModel: DashboardViewModel,
    accountTitle: String
){
    dashboardViewModel.navigationViewModel.selectedIndex = 4
    dashboardViewModel.updateBottomNavigation(display = true)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackText = true,
        backHeading = accountTitle,
        backgroundColor = Color.Transparent
    )
}
