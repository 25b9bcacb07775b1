/*
 * Keeps the bottom bar visible and shows a transparent toolbar with back text, the same flags the
 * available promotions update passes.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

suspend fun DashboardNavigationForWalletActivity(dashboardViewModel: DashboardViewModel) {
    dashboardViewModel.updateBottomNavigation(true)
    dashboardViewModel.toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackText = true,
        backgroundColor = Color.Transparent
    )
}
