/*
 * Draws a static skeleton of shimmer shapes with no state or inputs of its own. Fixed spacers
 * repeat the status-bar, toolbar and 5 dp header offsets used at the top of BookingDetailsScreen,
 * so the title placeholder lines up with a real title. A weighted spacer takes all free height
 * between the two boxes, so the second box is pushed to the bottom.
 */
package com.galvara.app.mainScreen.subScreens.bookings.cancel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

/**
 * Both placeholder boxes use this shape, matching the 10 dp corners of the booking cards.
 */
private val CardShape = RoundedCornerShape(10.dp)

/**
 * Placeholder for CancelBookingScreen: the title, the reschedule card at the top and the
 * cancellation policy card pinned to the bottom.
 */
@Composable
fun CancelBookingShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Spacer(Modifier.height(toolBarHeight))
        Spacer(Modifier.height(5.dp))
        ShimmerLine(Modifier.width(200.dp).height(28.dp))
        Spacer(Modifier.height(20.dp))
        ShimmerBox(Modifier.fillMaxWidth().height(200.dp), shape = CardShape)
        // The weight works only because the column fills the screen; it absorbs the height left
        // after the fixed pieces, which keeps the second box at the bottom on any screen size.
        Spacer(Modifier.weight(1f))
        ShimmerBox(Modifier.fillMaxWidth().height(190.dp), shape = CardShape)
        Spacer(Modifier.height(24.dp))
    }
}
