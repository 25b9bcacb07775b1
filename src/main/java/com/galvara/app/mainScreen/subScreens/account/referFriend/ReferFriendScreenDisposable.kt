/*
 * When its effect is disposed, it switches the toolbar's glass background off through the
 * dashboard view model's toolbar view model.
 */
package com.galvara.app.mainScreen.subScreens.account.referFriend

import androidx.compose.runtime.DisposableEffectResult

import com.galvara.app.mainScreen.DashboardViewModel

class ReferFriendScreenDisposable(private val dashboardViewModel: DashboardViewModel) :
    DisposableEffectResult {
    override fun dispose() {
        dashboardViewModel.toolBarViewModel.setShowGlassBackground(false)
    }
}
