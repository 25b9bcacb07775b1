/*
 * Sets the category listing's shell: bottom bar hidden, and a toolbar with back and call that is
 * then adjusted directly on the toolbar ViewModel.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

class DashboardNavigationCategoryListingAction(private val dashboardViewModel: DashboardViewModel) {

    operator fun invoke() {
        // Hide bottom navigation
        dashboardViewModel.updateBottomNavigation(false)
        // The direct assignments below run after this call, so they are the last values written to
        // those toolbar fields.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showBackImage = true,
            showSupport = true,
            showToolbar = true,
            backgroundColor = Color.Transparent
        )
        // Toolbar: white background, drawable action icons
        dashboardViewModel.toolBarViewModel.backgroundColor = Color.White
        dashboardViewModel.toolBarViewModel.useDrawableActionIcons = true
    }
}
