package com.galvara.app.mainScreen.subScreens.healthcare.addonStep2

import androidx.compose.runtime.DisposableEffectResult

import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

/** Resets the toolbar's favorite action when the addon step leaves composition. */
class ToolBarDisposable(
    private val toolBarViewModel: ToolBarViewModel
) : DisposableEffectResult {
    /**
     * Clears the click handler as well as both flags, so none of this step's toolbar state
     * outlives it.
     */
    override fun dispose() {
        toolBarViewModel.onFavoriteClick = null
        toolBarViewModel.isFavorite = false
        toolBarViewModel.useDrawableActionIcons = false
    }
}
