/*
 * A composable lambda that emits a Box with zero height.
 */
package com.galvara.app.common.bottomSheets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * It adds a node to the layout but takes up no vertical space, so it can fill a required slot
 * invisibly.
 */
val countrySelectionSpacer: @Composable () -> Unit = @Composable {
	Box(Modifier.height(0.dp))
}
