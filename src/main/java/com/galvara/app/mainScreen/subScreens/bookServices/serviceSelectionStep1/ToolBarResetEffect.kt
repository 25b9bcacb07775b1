/*
 * Clears the shared toolbar's support button, click callbacks and favorite flag when the owning
 * DisposableEffect is disposed, so later screens don't inherit them.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1

import androidx.compose.runtime.DisposableEffectResult

import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

class ToolBarResetEffect(private val toolBarViewModel: ToolBarViewModel) : DisposableEffectResult {
    override fun dispose() {
        toolBarViewModel.showSupport = false
        toolBarViewModel.onSupportClick = null
        toolBarViewModel.onFavoriteClick = null
        toolBarViewModel.isFavorite = false
    }
}
