/*
 * Selects the tab at index 2, hides the bottom navigation and shows a transparent toolbar with
 * back image and search.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

class SelectTabHideNavigationForReschedule(private val dashboardViewModel: DashboardViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Keep the third bottom navigation tab selected while the bar is hidden
        dashboardViewModel.navigationViewModel.selectedIndex = 2
        dashboardViewModel.updateBottomNavigation(false)
        // These arguments match the cancel-booking variant exactly; only back image and search are
        // switched on besides the toolbar itself.
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showToolbar = true,
            showBackImage = true,
            showSearch = true,
            backgroundColor = Color.Transparent
        )
    }
}
