/*
 * Builds a platform text style that turns off Android's extra font padding.
 */
package com.galvara.app.theme

import androidx.compose.ui.text.PlatformTextStyle

internal fun noFontPaddingPlatformStyle(): PlatformTextStyle =
    PlatformTextStyle(includeFontPadding = false)
