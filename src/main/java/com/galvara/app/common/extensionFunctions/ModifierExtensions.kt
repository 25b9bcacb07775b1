package com.galvara.app.common.extensionFunctions

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Clickable without an interaction source or indication, so no ripple is shown
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.onClicked(onClick: () -> Unit): Modifier =
    composed { clickable(interactionSource = null, indication = null, onClick = onClick) }
