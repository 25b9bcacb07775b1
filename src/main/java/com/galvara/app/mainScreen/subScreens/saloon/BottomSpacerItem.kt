/*
 * Supplies a lazy-list item lambda that only emits an empty spacer 200 dp tall; its LazyItemScope
 * receiver lets it serve as an item's content.
 */
package com.galvara.app.mainScreen.subScreens.saloon

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(200.dp)) }
