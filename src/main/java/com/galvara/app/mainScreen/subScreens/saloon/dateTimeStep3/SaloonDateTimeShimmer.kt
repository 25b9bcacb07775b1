/*
 * Builds a static loading layout out of ShimmerLine and ShimmerBox shapes and takes no state or
 * parameters. An outer full-screen column holds two children. The first is a weighted content
 * column that stacks these groups top to bottom: a two-line header, a row of three cards, a row of
 * six labelled circles, a row with a title and a short line, four pill boxes, and two full-width
 * boxes. The second is BookingFooterShimmer, which stays pinned below the content column.
 */
package com.galvara.app.mainScreen.subScreens.saloon.dateTimeStep3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.BookingFooterShimmer
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

@Composable
fun SaloonDateTimeShimmer() {
    // The navigation-bar padding sits on the outer column, so it lifts the footer above the system
    // navigation bar as well as the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        // weight(1f) gives this column all the height the footer leaves free, so the footer stays
        // at the bottom of the screen. Without it the footer would follow straight after the last
        // placeholder.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 16.dp)
        ) {
            // These three spacers reserve the status-bar inset, a 16dp gap and the theme's toolbar
            // height. No toolbar is drawn here, so the first placeholders start below the area a
            // toolbar would use.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(toolBarHeight))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // A short 72dp line over a taller 160dp line, set 10dp apart, to form the header
                // block.
                ShimmerLine(Modifier.width(72.dp).height(14.dp))
                Spacer(modifier = Modifier.height(10.dp))
                ShimmerLine(Modifier.width(160.dp).height(26.dp))
            }
            Spacer(modifier = Modifier.height(28.dp))
            ShimmerLine(Modifier.padding(horizontal = 16.dp).width(220.dp).height(14.dp))
            Spacer(modifier = Modifier.height(14.dp))
            // Only start padding is applied, so the cards run to the right edge. Their total width
            // is 3 × 148 + 2 × 12 = 468dp, plus the 16dp start padding.
            Row(
                modifier = Modifier.padding(start = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                repeat(3) {
                    ShimmerBox(
                        modifier = Modifier.width(148.dp).height(168.dp),
                        shape = RoundedCornerShape(12.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(28.dp))
            ShimmerLine(Modifier.padding(horizontal = 16.dp).width(220.dp).height(14.dp))
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each of the six items is a 10dp label line stacked 8dp above a 48dp circle. The
                // row is 6 × 48 + 5 × 12 = 348dp wide before padding.
                repeat(6) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        ShimmerLine(Modifier.width(28.dp).height(10.dp))
                        Spacer(modifier = Modifier.height(8.dp))
                        ShimmerBox(modifier = Modifier.size(48.dp), shape = CircleShape)
                    }
                }
            }
            Spacer(modifier = Modifier.height(28.dp))
            // SpaceBetween pushes the 180dp line to the left edge and the 48dp line to the right
            // edge of the padded width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                ShimmerLine(Modifier.width(180.dp).height(14.dp))
                ShimmerLine(Modifier.width(48.dp).height(14.dp))
            }
            Spacer(modifier = Modifier.height(14.dp))
            // RoundedCornerShape(50.dp) is larger than half of the 36dp height, so each 100dp box
            // is drawn as a pill.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                repeat(4) {
                    ShimmerBox(
                        modifier = Modifier.width(100.dp).height(36.dp),
                        shape = RoundedCornerShape(50.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(22.dp))
            // The 72dp box and the 52dp box below it both fill the padded width and differ only in
            // height and corner radius.
            ShimmerBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(72.dp),
                shape = RoundedCornerShape(8.dp)
            )
            Spacer(modifier = Modifier.height(14.dp))
            ShimmerBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(16.dp)
            )
        }
        // The footer is laid out after the weighted column, so it takes its own height first and
        // the content column shrinks to fit the rest.
        BookingFooterShimmer()
    }
}
