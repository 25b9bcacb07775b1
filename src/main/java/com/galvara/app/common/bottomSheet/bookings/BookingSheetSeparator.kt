/*
 * Draws a 1dp horizontal rule in the theme's border color across the full width, with an optional
 * equal gap above and below.
 */
package com.galvara.app.common.bottomSheet.bookings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvara.app.theme.borderColor

@Composable
internal fun BookingSheetSeparator(verticalPadding: Dp = 0.dp) {
    // Padding comes before height, so the line stays 1dp tall and the gap adds to the total; for
    // example, 8dp padding gives a 17dp-tall box.
    Box(
        modifier = Modifier
            .padding(vertical = verticalPadding)
            .fillMaxWidth()
            .height(1.dp)
            .background(borderColor)
    )
}
