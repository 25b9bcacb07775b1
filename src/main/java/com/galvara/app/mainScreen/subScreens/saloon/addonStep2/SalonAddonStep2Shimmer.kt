/*
 * Draws the loading placeholder for the second add-on step. A column takes all the space above
 * BookingFooterShimmer through weight(1f), so the footer placeholder stays at the bottom. Its top
 * reserves the status bar, 16 dp and the toolbar height, then shows two title lines, a section
 * label, two rows of three card placeholders and a wide 56 dp box.
 */
package com.galvara.app.mainScreen.subScreens.saloon.addonStep2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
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
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.BookingFooterShimmer
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

@Composable
fun SalonAddonStep2Shimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding(),
    ) {
        // The bottom padding leaves 16 dp between the placeholders and the footer.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 16.dp),
        ) {
            // The same spacer stack as the salon screen's browse mode, so the placeholders start
            // below the toolbar.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(toolBarHeight))

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)) {
                ShimmerLine(Modifier.width(72.dp).height(14.dp))
                Spacer(Modifier.height(10.dp))
                ShimmerLine(Modifier.width(170.dp).height(26.dp))
            }
            Spacer(Modifier.height(34.dp))
            ShimmerLine(
                Modifier.padding(horizontal = 16.dp).width(140.dp).height(14.dp)
            )
            Spacer(Modifier.height(14.dp))

            // Two rows of three give six card placeholders; weight(1f) splits each row into equal
            // thirds after the two 10 dp gaps.
            repeat(2) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    repeat(3) { AddonCardShimmer(Modifier.weight(1f)) }
                }
                Spacer(Modifier.height(16.dp))
            }

            Spacer(Modifier.height(6.dp))
            ShimmerBox(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(56.dp),
                RoundedCornerShape(8.dp)
            )
        }

        // Drawn after the weighted column, so it gets only its own height at the bottom.
        BookingFooterShimmer()
    }
}

/**
 * A square image placeholder rounded only at the top, above three 12 dp lines at 90% width, 55%
 * width and a fixed 48 dp.
 */
@Composable
private fun AddonCardShimmer(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        ShimmerBox(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        )
        Spacer(Modifier.height(8.dp))
        ShimmerLine(Modifier.fillMaxWidth(0.9f).height(12.dp))
        Spacer(Modifier.height(6.dp))
        ShimmerLine(Modifier.fillMaxWidth(0.55f).height(12.dp))
        Spacer(Modifier.height(6.dp))
        ShimmerLine(Modifier.width(48.dp).height(12.dp))
    }
}
