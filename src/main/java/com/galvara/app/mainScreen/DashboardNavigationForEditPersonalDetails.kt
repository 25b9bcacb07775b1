/*
 * Hides the bottom bar and shows a transparent toolbar whose back heading is the caller's
 * editDetailsTitle, so the heading text comes from the calling screen.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun DashboardNavigationForEditPersonalDetails(dashboardViewModel: DashboardViewModel, editDetailsTitle: String) {
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackText = true,
        backHeading = editDetailsTitle,
        backgroundColor = Color.Transparent
    )
}
