package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigationCleaningSubscriptionAction(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // hide bottom nav
        dashboardViewModel.updateBottomNavigation(false)
        // Same settings as the service add-on, date-time and checkout actions: back and call shown,
        // share passed explicitly as false.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = true,
            showSupport = true,
            showShare = false,
            showToolbar = true,
            backgroundColor = Color.Transparent
        )
    }
}
