/*
 * Lays out a loading placeholder sized like the real list. It shows a 160 × 20 dp title line, then
 * two boxes 190 dp high with the 12 dp card corners, each after a 14 dp gap that matches the
 * list's item spacing.
 */
package com.galvara.app.mainScreen.subScreens.bookings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine

/** Placeholder for the bookings list under the tabs: a section title and two booking cards. */
@Composable
fun BookingsScreenShimmer() {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(16.dp))
        ShimmerLine(Modifier.width(160.dp).height(20.dp))
        // The count is fixed at two boxes, whatever number of bookings loads later.
        repeat(2) {
            Spacer(Modifier.height(14.dp))
            ShimmerBox(Modifier.fillMaxWidth().height(190.dp), shape = RoundedCornerShape(12.dp))
        }
    }
}
