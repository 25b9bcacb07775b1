/*
 * Lets a composable pick dark or light status-bar icons by setting the window's light-status-bar
 * flag after each composition that calls it.
 */
package com.galvara.app.shared.statusBarStyle

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/** The colour of the status bar's icons: Dark on light screens. */
enum class StatusBarIconColor { Dark, Light }

@Composable
fun setStatusBarIconColor(color: StatusBarIconColor) {
    val view = LocalView.current
    SideEffect {
        // When the view's context is not itself an Activity, the effect returns without changing
        // anything.
        val window = (view.context as? Activity)?.window ?: return@SideEffect
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars =
            color == StatusBarIconColor.Dark
    }
}
