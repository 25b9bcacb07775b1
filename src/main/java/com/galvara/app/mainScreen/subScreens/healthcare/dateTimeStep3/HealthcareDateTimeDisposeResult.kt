/*
 * Acts as a Compose DisposableEffectResult whose dispose sets the given toolbar view model back to
 * not using drawable action icons.
 */
package com.galvara.app.mainScreen.subScreens.healthcare.dateTimeStep3

import androidx.compose.runtime.DisposableEffectResult

import com.galvara.app.mainScreen.toolbar.ToolBarViewModel

internal class HealthcareDateTimeDisposeResult(
    private val toolBarViewModel: ToolBarViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        toolBarViewModel.setUseDrawableActionIcons(false)
    }
}
