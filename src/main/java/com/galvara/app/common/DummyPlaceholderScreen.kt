/*
 * Fills all available space with an empty box, so the screen shows no content.
 */
package com.galvara.app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun DummyPlaceholderScreen() {
    Box(modifier = Modifier.fillMaxSize())
}
