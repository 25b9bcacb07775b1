/*
 * Cleanup for a Compose DisposableEffect: when disposed, it resets the shared toolbar view model's
 * favorite handler, favorite flag and drawable-icon mode, so later screens do not inherit them.
 */
package com.galvara.app.mainScreen.subScreens.professional

import androidx.compose.runtime.DisposableEffectResult

import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

class ProfessionalDetailsScreenFlowOnDispose(
    private val toolBarViewModel: ToolBarViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        toolBarViewModel.apply {
            onFavoriteClick = null
            isFavorite = false
            useDrawableActionIcons = false
        }
    }
}
