/*
 * Sets the shell for a home promo story: tab index 0 selected, bottom bar hidden, and the toolbar
 * shown.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigationHomePromoStoryAction(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        dashboardViewModel.navigationViewModel.selectedIndex = 0
        dashboardViewModel.updateBottomNavigation(false)
        // The back image is passed as false explicitly here, where the other actions turn it on.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = false,
            showToolbar = true,
            backgroundColor = Color.Transparent
        )
    }
}
