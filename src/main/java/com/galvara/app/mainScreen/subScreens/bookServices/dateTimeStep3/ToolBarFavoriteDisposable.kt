/*
 * On dispose, removes the toolbar's favorite click handler and resets its favorite flag, so
 * neither outlives the effect.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.dateTimeStep3

import androidx.compose.runtime.DisposableEffectResult

import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

class ToolBarFavoriteDisposable(
    private val toolBarViewModel: ToolBarViewModel
) : DisposableEffectResult {
    override fun dispose() {
        toolBarViewModel.onFavoriteClick = null
        toolBarViewModel.isFavorite = false
    }
}
