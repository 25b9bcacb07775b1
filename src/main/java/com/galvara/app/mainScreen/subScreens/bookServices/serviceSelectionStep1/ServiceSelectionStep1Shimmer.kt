/*
 * Draws a grey shimmer skeleton for the first service-selection booking step while real content is
 * unavailable. A full-screen white column splits into a weighted upper area of stacked ShimmerLine
 * and ShimmerBox shapes and a footer from BookingFooterShimmer beneath it. NumberCircleRowShimmer
 * supplies the rows of circles. Nothing here holds state, so each call just emits the same fixed
 * layout.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1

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
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

@Composable
fun ServiceSelectionStep1Shimmer() {
    // Background comes before navigationBarsPadding, so the white fill covers the navigation bar
    // area while children are pushed above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all height left after the footer is measured, which keeps
        // the footer at the bottom edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These three spacers offset the first shimmer by status bar height plus 16dp plus
            // toolBarHeight.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(toolBarHeight))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted column takes the row width minus the 78dp pill and its own 12dp end
                // padding: on a 360dp screen, 360 - 32 - 78 = 250dp, and 12dp of that is end
                // padding.
                Column(
                    modifier = Modifier.weight(1f).padding(end = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ShimmerLine(Modifier.width(72.dp).height(14.dp))
                    Spacer(Modifier.height(10.dp))
                    ShimmerLine(Modifier.width(180.dp).height(26.dp))
                }
                // The 50dp corner radius is larger than the 28dp height, giving fully rounded
                // ends.
                ShimmerBox(
                    modifier = Modifier.width(78.dp).height(28.dp),
                    shape = RoundedCornerShape(50.dp)
                )
            }

            Spacer(Modifier.height(34.dp))

            ShimmerLine(Modifier.padding(horizontal = 16.dp).width(130.dp).height(14.dp))
            Spacer(Modifier.height(14.dp))
            // Eight 48dp circles with 12dp gaps span 8*48 + 7*12 = 468dp plus 16dp start padding,
            // and the Row does not scroll.
            NumberCircleRowShimmer(count = 8)

            Spacer(Modifier.height(28.dp))

            ShimmerLine(Modifier.padding(horizontal = 16.dp).width(170.dp).height(14.dp))
            Spacer(Modifier.height(14.dp))
            // Four circles span 4*48 + 3*12 = 228dp.
            NumberCircleRowShimmer(count = 4)

            Spacer(Modifier.height(28.dp))

            ShimmerLine(Modifier.padding(horizontal = 16.dp).width(190.dp).height(14.dp))
            Spacer(Modifier.height(14.dp))
            // The two pills with a 10dp gap span 130 + 10 + 100 = 240dp.
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                ShimmerBox(modifier = Modifier.width(130.dp).height(40.dp), shape = RoundedCornerShape(50.dp))
                ShimmerBox(modifier = Modifier.width(100.dp).height(40.dp), shape = RoundedCornerShape(50.dp))
            }

            Spacer(Modifier.height(28.dp))

            // Padding is applied before fillMaxWidth, so the box is the parent width minus 32dp.
            ShimmerBox(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(16.dp)
            )

            Spacer(Modifier.height(22.dp))

            ShimmerBox(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(45.dp),
                shape = RoundedCornerShape(8.dp)
            )
        }

        // Placed after the weighted column, so it receives its natural height first.
        BookingFooterShimmer()
    }
}

/**
 * Emits count 48dp circles in a padded row; for zero or negative count, repeat runs nothing and
 * only the empty padded row remains.
 */
@Composable
private fun NumberCircleRowShimmer(count: Int) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        repeat(count) { ShimmerBox(Modifier.size(48.dp), CircleShape) }
    }
}

/**
 * Public, so it can be reused; its row paints its own white background instead of relying on the
 * caller's.
 */
@Composable
fun BookingFooterShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().background(white).padding(horizontal = 16.dp, vertical = 8.dp).padding(top = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because this weighted column takes all leftover width beside the 148dp button,
            // SpaceBetween has no free space to distribute.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ShimmerLine(Modifier.width(90.dp).height(12.dp))
                Spacer(Modifier.height(8.dp))
                ShimmerLine(Modifier.width(110.dp).height(24.dp))
            }
            ShimmerBox(
                modifier = Modifier.width(148.dp).height(44.dp),
                shape = RoundedCornerShape(50.dp)
            )
        }
    }
}
