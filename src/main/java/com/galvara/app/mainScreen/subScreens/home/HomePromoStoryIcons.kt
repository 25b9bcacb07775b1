/*
 * Holds a shared composable lambda that draws a white, 28dp filled Close icon.
 */
package com.galvara.app.mainScreen.subScreens.home

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvara.app.theme.white

object HomePromoStoryIcons {
  /**
   * The content description is null, so accessibility services skip the icon and any label must
   * come from the enclosing control.
   */
  internal val closeIcon: @Composable () -> Unit = {
      Icon(
          imageVector = Icons.Filled.Close,
          contentDescription = null,
          modifier = Modifier.size(28.dp),
          tint =     white,
          )
  }
}
