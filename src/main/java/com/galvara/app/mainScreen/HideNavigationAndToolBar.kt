/*
 * Hides the dashboard's bottom navigation and its toolbar, also switching off the back image and
 * search and giving the toolbar a transparent background.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

class HideNavigationAndToolBar(private val dashboardViewModel: DashboardViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        dashboardViewModel.updateBottomNavigation(false)
       dashboardViewModel.toolBarViewModel.updateToolBar(
            showToolbar = false,
            showBackImage = false,
            showSearch = false,
            backgroundColor = Color.Transparent
        )
    }
}
