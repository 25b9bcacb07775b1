/*
 * Draws a static placeholder skeleton made of shimmer shapes for an add-on selection screen. The
 * layout has a small title block, a section label, two rows of three tiles, a wide rounded box,
 * and a footer placeholder pinned to the bottom. The private AddonCardShimmer draws each tile, and
 * the caller's modifier sets the tile's width.
 */
package com.galvara.app.mainScreen.subScreens.healthcare.addonStep2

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
fun HealthcareAddonStep2Shimmer() {
    // The navigation bar padding keeps the footer placeholder clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding(),
    ) {
        // weight(1f) gives this body all the height left after BookingFooterShimmer is measured,
        // so the footer stays at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 16.dp),
        ) {
            // These three spacers reserve the status bar, a 16dp gap and the toolbar height, so
            // the shapes start below the toolbar position even though no toolbar is drawn here.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(toolBarHeight))

            // Title block.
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

            // Two rows of three add-on tiles.
            repeat(2) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Each tile gets an equal share of the width left after two 10dp gaps. On a
                    // 360dp screen that is 360 - 32 - 20 = 308dp, so each tile is about 102.7dp
                    // wide.
                    repeat(3) { AddonCardShimmer(Modifier.weight(1f)) }
                }
                Spacer(Modifier.height(16.dp))
            }

            // This adds to the 16dp spacer after the last row, leaving a 22dp gap above the box.
            Spacer(Modifier.height(6.dp))
            ShimmerBox(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(56.dp),
                RoundedCornerShape(8.dp)
            )
        }

        BookingFooterShimmer()
    }
}

@Composable
private fun AddonCardShimmer(modifier: Modifier = Modifier) {
    // aspectRatio(1f) makes the image area square, so a tile's height follows the width it
    // receives from the row.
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
