/*
 * Supplies a reusable lazy-list item that pads the top of a notification list, so the first real
 * entry starts below both the system status bar and the app toolbar.
 */
package com.galvara.app.mainScreen.subScreens.notification

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galvara.app.theme.toolBarHeight

object NotificationListItems {
  // Leading list item that keeps content below the status bar and the toolbar.
  internal val topSpacerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    // The status bar height differs by device, so it is read from window insets rather than fixed.
    Spacer(modifier = Modifier.windowInsetsTopHeight(insets = WindowInsets.Companion.statusBars),)
    Spacer(modifier = Modifier.height(height = toolBarHeight,),)
  }
}
