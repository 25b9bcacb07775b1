package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigationServiceSelectionAction(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // Hide bottom navigation
        dashboardViewModel.updateBottomNavigation(false)
        // Unlike the cleaning subscription, service add-on, date-time and checkout actions, this
        // turns on both share and search actions alongside back and call.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = true,
            showSupport = true,
            showShare = true,
            showSearch = true,
            showToolbar = true,
            backgroundColor = Color.Transparent
        )
    }
}
