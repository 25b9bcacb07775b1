/*
 * Draws a static skeleton of the policy screen from shimmer bars, using no state or parameters. A
 * white, full-height column reserves the status bar, a gap and the toolbar height. Below that,
 * fixed and fractional-width bars stand in for a title, a heading, a paragraph and a four-row
 * list. A weighted spacer pushes a pill-shaped button bar and a centered line to the bottom.
 */
package com.galvara.app.mainScreen.subScreens.bookings.cancel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

private val LineShape = RoundedCornerShape(6.dp)
/**
 * 50.dp is more than half of the 46.dp button height, so the corners are reduced to fit and the
 * button gets fully rounded ends.
 */
private val ButtonShape = RoundedCornerShape(50.dp)

@Composable
fun PolicyScreenShimmer() {
    // Background comes before the navigation-bar and horizontal padding, so white fills the whole
    // screen while the bars are inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // The column is not padded for the status bar, so this spacer keeps the first placeholders
        // from sitting under it.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))


        Spacer(Modifier.height(16.dp))


        // Reserves the toolbar's height so the bars start where the real content begins below the
        // toolbar.
        Spacer(Modifier.height(toolBarHeight))


        ShimmerLine(
            modifier = Modifier
                .width(80.dp)
                .height(28.dp),
            shape = LineShape
        )
        Spacer(Modifier.height(24.dp))


        ShimmerLine(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .height(18.dp),
            shape = LineShape
        )
        Spacer(Modifier.height(16.dp))


        // Only index 3, the last of four lines, is cut to 65% width to look like a paragraph's
        // final line. Each line's 10.dp gap adds to the 16.dp spacer that follows.
        repeat(4) { i ->
            ShimmerLine(
                modifier = Modifier
                    .fillMaxWidth(fraction = if (i == 3) 0.65f else 1f)
                    .height(14.dp),
                shape = LineShape
            )
            Spacer(Modifier.height(10.dp))
        }


        Spacer(Modifier.height(16.dp))
        ShimmerLine(
            modifier = Modifier
                .width(140.dp)
                .height(16.dp),
            shape = LineShape
        )
        Spacer(Modifier.height(12.dp))
        repeat(4) {
            ShimmerLine(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(14.dp),
                shape = LineShape
            )
            Spacer(Modifier.height(8.dp))
        }
        // Takes all leftover height in the column, which holds the button and last line at the
        // bottom on any screen size.
        Spacer(Modifier.weight(1f))


        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp),
            shape = ButtonShape
        )
        Spacer(Modifier.height(16.dp))
        // The Box spans the full width so the 160.dp line can be centered while the column aligns
        // its children to the start.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            ShimmerLine(
                modifier = Modifier
                    .width(160.dp)
                    .height(16.dp),
                shape = LineShape
            )
        }
        Spacer(Modifier.height(24.dp))
    }
}
