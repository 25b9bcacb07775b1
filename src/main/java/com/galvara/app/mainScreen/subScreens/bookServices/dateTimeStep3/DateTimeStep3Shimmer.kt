/*
 * Draws a static loading skeleton for the date-and-time booking step out of shimmer lines and
 * boxes. A white full-screen column splits into a weighted body and a footer placeholder from the
 * service-selection step. The body stacks two heading lines, a wide rounded card, a labelled row
 * of six circles with captions, a labelled row of four pills and a second card. It takes no
 * parameters and holds no state.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.dateTimeStep3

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.BookingFooterShimmer
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

@Composable
fun DateTimeStep3Shimmer() {
    // navigationBarsPadding on the outer column keeps the footer above the system navigation bar.
    Column(
        Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        // weight(1f) gives this body whatever height the footer leaves, which pins the footer to
        // the bottom. Nothing scrolls, so overflowing content is clipped.
        Column(
            Modifier
                .weight(1f)
                .padding(bottom = 16.dp)
        ) {
            // These three spacers together push the first placeholder down by the status bar
            // height plus 16dp plus toolBarHeight.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(toolBarHeight))

            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                ShimmerLine(Modifier.width(72.dp).height(14.dp))
                Spacer(Modifier.height(10.dp))
                ShimmerLine(Modifier.width(160.dp).height(26.dp))
            }

            Spacer(Modifier.height(28.dp))

            // Padding comes before fillMaxWidth, so the card is the screen width minus 32dp.
            ShimmerBox(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(72.dp),
                RoundedCornerShape(8.dp)
            )

            Spacer(Modifier.height(28.dp))

            // SpaceBetween pushes the short 48dp line to the right edge, opposite the long label.
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerLine(Modifier.width(180.dp).height(14.dp))
                ShimmerLine(Modifier.width(48.dp).height(14.dp))
            }
            Spacer(Modifier.height(14.dp))
            // This row has no fillMaxWidth. Six 48dp circles with five 12dp gaps take 348dp, or
            // 380dp with padding, so narrow screens give the trailing items less room.
            Row(
                Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                repeat(6) {
                    // Centring keeps each 28dp caption under its 48dp circle.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        ShimmerBox(Modifier.size(48.dp), CircleShape)
                        Spacer(Modifier.height(6.dp))
                        ShimmerLine(Modifier.width(28.dp).height(10.dp))
                    }
                }
            }

            Spacer(Modifier.height(28.dp))

            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerLine(Modifier.width(170.dp).height(14.dp))
                ShimmerLine(Modifier.width(48.dp).height(14.dp))
            }
            Spacer(Modifier.height(14.dp))
            // Four 88dp pills with three 10dp gaps take 382dp, or 414dp with padding.
            Row(
                Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                repeat(4) {
                    // A 50dp corner radius is more than half the 40dp height, so both ends are
                    // fully rounded.
                    ShimmerBox(
                        Modifier.width(88.dp).height(40.dp),
                        RoundedCornerShape(50.dp)
                    )
                }
            }

            Spacer(Modifier.height(22.dp))

            ShimmerBox(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(72.dp),
                RoundedCornerShape(8.dp)
            )
        }
        // Declared after the weighted body, so it lays out directly below it.
        BookingFooterShimmer()
    }
}
