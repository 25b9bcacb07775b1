/*
 * Builds text styles in two steps. A size function makes a TextStyle holding only the font size
 * and platform style, and a weight function copies a style with a font weight added.
 */
package com.galvara.app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Base style of a size: the platform's extra font padding is removed. */
private fun textSize(size: Int) = TextStyle(fontSize = size.sp, platformStyle = noFontPaddingPlatformStyle())

/**
 * Sizes are in sp, so they scale with the user's font setting.
 */
fun TextSize9() = textSize(9)
fun TextSize10() = textSize(10)
fun TextSize11() = textSize(11)
fun TextSize12() = textSize(12)
fun TextSize13() = textSize(13)
fun TextSize14() = textSize(14)
fun TextSize15() = textSize(15)
fun TextSize16() = textSize(16)
fun TextSize17() = textSize(17)
fun TextSize18() = textSize(18)
fun TextSize20() = textSize(20)
fun TextSize22() = textSize(22)
fun TextSize24() = textSize(24)

/** Weights, called as bold(TextSize14()) or TextSize14().bold(); the default size is 14. */
fun bold(style: TextStyle = TextSize14()) = style.copy(fontWeight = FontWeight.Bold)
fun semiBold(style: TextStyle = TextSize14()) = style.copy(fontWeight = FontWeight.SemiBold)
fun Medium(style: TextStyle = TextSize14()) = style.copy(fontWeight = FontWeight.Medium)
fun Regular(style: TextStyle = TextSize14()) = style.copy(fontWeight = FontWeight.Normal)
/**
 * Normal and Regular give the same FontWeight.Normal style.
 */
fun Normal(style: TextStyle = TextSize14()) = style.copy(fontWeight = FontWeight.Normal)

/**
 * JvmName is needed because TextStyle.bold() and bold(TextStyle) would otherwise compile to the
 * same JVM method signature.
 */
@JvmName("boldOf") fun TextStyle.bold() = bold(this)
@JvmName("semiBoldOf") fun TextStyle.semiBold() = semiBold(this)
@JvmName("regularOf") fun TextStyle.Regular() = Regular(this)
