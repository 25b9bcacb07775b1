/*
 * Keeps the dashboard on the tab at index 2 while hiding the bottom navigation and showing a
 * transparent toolbar with back image, notification and search, but no back text.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

class SelectTabHideNavigation(private val dashboardViewModel: DashboardViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Keep the third bottom navigation tab selected while the bar is hidden
        dashboardViewModel.navigationViewModel.selectedIndex = 2
        dashboardViewModel.updateBottomNavigation(false)
        // This is the only one of the hidden-navigation variants that passes showNotification.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showToolbar = true,
            showBackText = false,
            showBackImage = true,
            showNotification = true,
            showSearch = true,
            backgroundColor = Color.Transparent
        )
    }
}
