/*
 * Resets the toolbar's favorite click handler, favorite flag and drawable-icon mode when the
 * effect ends, leaving those toolbar fields unset.
 */
package com.galvara.app.mainScreen.subScreens.saloon.addonStep2

import androidx.compose.runtime.DisposableEffectResult

import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

class SalonAddonScreenStepDisposable(
    private val toolBarViewModel: ToolBarViewModel
) : DisposableEffectResult {
    override fun dispose() {
        toolBarViewModel.onFavoriteClick = null
        toolBarViewModel.isFavorite = false
        toolBarViewModel.useDrawableActionIcons = false
    }
}
