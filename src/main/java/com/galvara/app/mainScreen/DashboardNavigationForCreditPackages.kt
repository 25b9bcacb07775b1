/*
 * Hides the bottom bar and shows a transparent toolbar with back text for credit packages, leaving
 * the selected tab index untouched.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun DashboardNavigationForCreditPackages(dashboardViewModel: DashboardViewModel) {
    dashboardViewModel.updateBottomNavigation(false)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackText = true,
        backgroundColor = Color.Transparent,
    )
}
