/*
 * Hides the bottom navigation, shows a toolbar with back image and search, then sets a white
 * background and switches to drawable action icons.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

class ShowLightToolBarWithIcons( private val dashboardViewModel: DashboardViewModel) {


    suspend operator fun invoke(scope: CoroutineScope) {
        dashboardViewModel.updateBottomNavigation(false)
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showToolbar = true,
            showBackImage = true,
            showSearch = true,
            backgroundColor = Color.Transparent
        )
        // This runs after updateToolBar, so white is the background set last, replacing the
        // Transparent passed just above.
        dashboardViewModel.toolBarViewModel.setBackgroundColor(Color.White)
        dashboardViewModel.toolBarViewModel.useDrawableActionIcons=true
    }
}
