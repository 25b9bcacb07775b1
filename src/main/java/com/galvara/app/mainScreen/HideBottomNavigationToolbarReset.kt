package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

/**
 * Helper to hide both toolbar and bottom navigation
 */
fun DashboardViewModel.HideBottomNavigationToolbarReset() {
    updateBottomNavigation(false)
    // Shadow and the custom background are switched off too, not only the toolbar.
    toolBarViewModel.updateToolBar(
        showToolbar = false,
        showBackImage = false,
        backgroundColor = Color.Transparent
    )
}
