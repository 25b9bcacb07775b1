/*
 * Hides the bottom bar, shows a transparent toolbar with the back image, and turns on drawable
 * action icons after updateToolBar, so that write comes last.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

/**
 * Helper to show toolbar with drawable resource icons
 */
fun DashboardViewModel.HideBottomNavigationDrawableIconsForHealthcareCheckout() {
    updateBottomNavigation(false)
    toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackImage = true,
        backgroundColor = Color.Transparent
    )
    toolBarViewModel.useDrawableActionIcons = true
}
