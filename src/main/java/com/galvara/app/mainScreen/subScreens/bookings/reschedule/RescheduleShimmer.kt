/*
 * Draws a fixed loading skeleton that follows the vertical rhythm of the reschedule screen, so the
 * real content can replace it without a jump. Every size is a constant dp value and nothing here
 * reads state or takes parameters. The only flexible part is a weighted spacer, which pins the
 * button placeholder to the bottom.
 */
package com.galvara.app.mainScreen.subScreens.bookings.reschedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

/**
 * Placeholder for RescheduleScreen: title, policy banner, the date circles, the time chips and the
 * Reschedule button pinned to the bottom.
 */
@Composable
fun RescheduleShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
            .padding(horizontal = 16.dp)
    ) {
        // The status-bar inset, the toolbar height and 5 dp together put the first placeholder
        // where the title sits below the toolbar.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
        Spacer(Modifier.height(toolBarHeight))
        Spacer(Modifier.height(5.dp))
        ShimmerLine(Modifier.width(180.dp).height(28.dp))
        Spacer(Modifier.height(20.dp))
        ShimmerBox(Modifier.fillMaxWidth().height(80.dp), shape = RoundedCornerShape(8.dp))
        Spacer(Modifier.height(28.dp))
        ShimmerLine(Modifier.width(220.dp).height(18.dp))
        Spacer(Modifier.height(14.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Six 48 dp circles with 12 dp gaps need 6 × 48 + 5 × 12 = 348 dp of width.
            repeat(6) { ShimmerBox(Modifier.size(48.dp), shape = CircleShape) }
        }
        Spacer(Modifier.height(28.dp))
        ShimmerLine(Modifier.width(220.dp).height(18.dp))
        Spacer(Modifier.height(14.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // RoundedCornerShape(50) is a percentage, so each 80 by 36 dp chip gets fully rounded
            // ends.
            repeat(4) { ShimmerBox(Modifier.width(80.dp).height(36.dp), shape = RoundedCornerShape(50)) }
        }
        // In the fillMaxSize Column this weighted spacer takes all the leftover height. That
        // pushes the button placeholder and its 22 dp bottom gap down to the navigation-bar
        // padding.
        Spacer(Modifier.weight(1f))
        ShimmerBox(Modifier.fillMaxWidth().height(46.dp), shape = RoundedCornerShape(50))
        Spacer(Modifier.height(22.dp))
    }
}
