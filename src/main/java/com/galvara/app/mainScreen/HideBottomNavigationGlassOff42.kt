package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

/**
 * Helper to show toolbar with the glass background switched off
 */
fun DashboardViewModel.HideBottomNavigationGlassOff42() {
    updateBottomNavigation(false)
    toolBarViewModel.updateToolBar(
        showToolBar = true,
        shadowVisibility = true,
        navBand = true,
        showGlassBackground = true,
        useCustomToolbarBackground = true,
        toolbarBackgroundColor = Color.Transparent
    )
    // Runs last, overriding the showGlassBackground = true given to updateToolBar, so glass ends
    // up off.
    toolBarViewModel.showGlassBackground = false
}
