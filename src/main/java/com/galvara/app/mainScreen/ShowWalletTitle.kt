/*
 * Puts the dashboard into a wallet state: selects bottom-navigation tab 1, shows the bottom bar,
 * and sets a transparent toolbar with back text, the given title as heading, and wallet activity
 * shown.
 */
package com.galvara.app.mainScreen

import androidx.compose.ui.graphics.Color

fun DashboardViewModel.ShowWalletTitle(title: String) {
    navigationViewModel.selectedIndex = 1
    updateBottomNavigation(true)
    toolBarViewModel.updateToolBar(
        showToolbar = true,
        showBackText = true,
        backHeading = title,
        showWalletActivity = true,
        backgroundColor = Color.Transparent
    )
}
