package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigationCheckoutAction(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // hide bottom nav
        dashboardViewModel.updateBottomNavigation(false)
        // Same settings as the cleaning subscription, service add-on and date-time actions: back
        // and call shown, share passed explicitly as false.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = true,
            showSupport = true,
            showShare = false,
            showToolbar = true,
            backgroundColor = Color.Transparent
        )
    }
}
