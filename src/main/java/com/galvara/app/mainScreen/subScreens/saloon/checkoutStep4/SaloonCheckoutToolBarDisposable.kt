/*
 * Sets the toolbar's drawable-action-icons flag back to false when the owning DisposableEffect is
 * disposed, on leaving composition or restarting.
 */
package com.galvara.app.mainScreen.subScreens.saloon.checkoutStep4

import androidx.compose.runtime.DisposableEffectResult
import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

class SaloonCheckoutToolBarDisposable(
    private val toolBarViewModel: ToolBarViewModel
) : DisposableEffectResult {

    override fun dispose() {
        toolBarViewModel.setUseDrawableActionIcons(useDrawableActionIcons = false)
    }

}
