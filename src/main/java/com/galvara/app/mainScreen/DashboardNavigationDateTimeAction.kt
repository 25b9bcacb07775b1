package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigationDateTimeAction(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // hide bottom nav
        dashboardViewModel.updateBottomNavigation(false)
        // Same settings as the cleaning subscription, service add-on and checkout actions: back and
        // call shown, share passed as false.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = true,
            showSupport = true,
            showShare = false,
            showToolbar = true,
            backgroundColor = Color.Transparent
        )
    }
}
