/*
 * Shows the bookings tab in its normal state: tab index 2 selected, bottom navigation visible and
 * a transparent toolbar with back text headed by bookingsTitle, plus search.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

class ShowBookingsTab(
    private val dashboardViewModel: DashboardViewModel,
    private val bookingsTitle: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        dashboardViewModel.navigationViewModel.selectedIndex = 2
        // The variants that pass false here select the same tab, but this one leaves the bottom
        // bar visible.
        dashboardViewModel.updateBottomNavigation(true)
        dashboardViewModel.toolBarViewModel.updateToolBar(
            showToolbar = true,
            showBackText = true,
            backHeading = bookingsTitle,
            showSearch = true,
            backgroundColor = Color.Transparent
        )
    }
}
