package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigation29Action(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // Hide bottom navigation
        dashboardViewModel.updateBottomNavigation(false)
        // Unlike DashboardNavigation30Action to 33Action, this turns on both share and search
        // actions alongside back and call.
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
