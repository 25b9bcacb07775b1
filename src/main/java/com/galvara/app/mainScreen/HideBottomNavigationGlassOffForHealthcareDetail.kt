package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

/**
 * Helper to show toolbar with the glass background switched off
 */
fun DashboardViewModel.HideBottomNavigationGlassOffForHealthcareDetail() {
    updateBottomNavigation(false)
    toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackImage = true,
        showSearch = true,
        backgroundColor = Color.Transparent
    )
    // Glass starts off here; the screen turns it on when its content scrolls.
    toolBarViewModel.showGlassBackground = false
}
