package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

/**
 * Convenience functions for common toolbar states
 */
fun DashboardViewModel.HideBottomNavigationGlassOff() {
    updateBottomNavigation(false)
    toolBarViewModel.updateToolBar(
        showToolBar = true,
        shadowVisibility = true,
        navBand = true,
        showGlassBackground = true,
        useCustomToolbarBackground = true,
        toolbarBackgroundColor = Color.Transparent
    )
    // Assigned after updateToolBar so it overrides the showGlassBackground = true passed in that
    // call.
    toolBarViewModel.showGlassBackground = false
}
