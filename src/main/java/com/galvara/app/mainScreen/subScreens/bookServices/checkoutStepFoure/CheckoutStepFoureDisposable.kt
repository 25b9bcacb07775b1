/*
 * Cleanup for a Compose DisposableEffect. On dispose it removes the toolbar's favorite click
 * handler and sets the favorite flag back to false.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure

import androidx.compose.runtime.DisposableEffectResult
import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

class CheckoutStepFoureDisposable(
    private val toolBarViewModel: ToolBarViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        toolBarViewModel.setOnFavoriteClick(null)
        toolBarViewModel.setFavorite(false)
    }
}
