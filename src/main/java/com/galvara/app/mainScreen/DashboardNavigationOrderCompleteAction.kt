/*
 * Hides the bottom bar and shows a transparent toolbar with back and call for the completed order;
 * the selected tab index is left unchanged.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigationOrderCompleteAction(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // hide bottom navigation and customize toolbar
        dashboardViewModel.updateBottomNavigation(false)
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = true,
            showSupport = true,
            showToolbar = true,
            backgroundColor = Color.Transparent
        )
    }
}
