/*
 * Serves as a Compose DisposableEffectResult: on dispose it clears the toolbar's favorite click
 * handler and resets the favorite flag to false.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.serviceAddOnStep2

import androidx.compose.runtime.DisposableEffectResult

import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

class ToolBarFavoriteDisposable(
    private val toolBarViewModel: ToolBarViewModel
) : DisposableEffectResult {
    override fun dispose() {
        toolBarViewModel.setOnFavoriteClick(null)
        toolBarViewModel.setFavorite(false)
    }
}
