/*
 * Provides a lazy-list item that draws nothing but a blank 200 dp tall spacer.
 */
package com.galvara.app.mainScreen.subScreens.healthcare

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object HealthcareDetailListItems {
  /**
   * Typed as a LazyItemScope extension lambda, so it can be passed directly as an item's content.
   */
  internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(200.dp))
  }
}
