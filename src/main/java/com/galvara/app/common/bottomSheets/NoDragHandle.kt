/*
 * An empty composable lambda that draws nothing, for slots that must be filled.
 */
package com.galvara.app.common.bottomSheets

import androidx.compose.runtime.Composable

val noDragHandle: @Composable () -> Unit = @Composable {}
