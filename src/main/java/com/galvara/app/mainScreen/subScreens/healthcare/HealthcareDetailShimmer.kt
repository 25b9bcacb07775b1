/*
 * Draws a fixed skeleton of a detail screen out of ShimmerBox and ShimmerLine blocks with
 * hard-coded sizes. A full-width hero block sits on top. Below it, a padded column stacks a title
 * row with a side chip, a three-row grid of four tiles, a header with two wide cards, and a header
 * with a banner and three rows from ServiceRowShimmer. It takes no parameters and holds no state,
 * so every call draws the same layout.
 */
package com.galvara.app.mainScreen.subScreens.healthcare

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.theme.white

@Composable
fun HealthcareDetailShimmer() {
    // The column has no scroll modifier, so content taller than the screen cannot be scrolled into
    // view; navigationBarsPadding keeps the bottom clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding(),
    ) {
        // Hero
        ShimmerBox(
            modifier = Modifier.fillMaxWidth().height(240.dp),
            shape = RoundedCornerShape(0.dp),
        )
        // The two padding calls add up to 16dp on each side and 18dp above, under the hero.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 18.dp),
        ) {
            // Title row + chip
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives this column whatever width the 108dp chip leaves, and the end
                // padding keeps 12dp between them.
                Column(Modifier.weight(1f).padding(end = 12.dp)) {
                    ShimmerLine(Modifier.width(72.dp).height(14.dp))
                    Spacer(Modifier.height(10.dp))
                    ShimmerLine(Modifier.width(160.dp).height(26.dp))
                    Spacer(Modifier.height(10.dp))
                    ShimmerLine(Modifier.width(140.dp).height(12.dp))
                }
                ShimmerBox(
                    modifier = Modifier.width(108.dp).height(56.dp),
                    shape = RoundedCornerShape(10.dp),
                )
            }
            Spacer(Modifier.height(22.dp))

            // Grid 4×3
            repeat(3) {
                // Each tile takes weight(1f), so four tiles share the width left after three 10dp
                // gaps; on a 360dp screen that is 328dp minus 30dp, or 74.5dp per tile.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    repeat(4) {
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // aspectRatio(1f) makes each tile square at its weighted width, so
                            // tile height grows with screen width.
                            ShimmerBox(
                                modifier = Modifier.fillMaxWidth().aspectRatio(1f),
                                shape = RoundedCornerShape(10.dp),
                            )
                            Spacer(Modifier.height(6.dp))
                            ShimmerLine(Modifier.fillMaxWidth(0.8f).height(10.dp))
                        }
                    }
                }
                // This spacer also follows the last grid row, so 16dp plus the 8dp below leave
                // 24dp before the next header.
                Spacer(Modifier.height(16.dp))
            }
            Spacer(Modifier.height(8.dp))

            // Section header + horizontal cards
            ShimmerLine(Modifier.width(180.dp).height(16.dp))
            Spacer(Modifier.height(12.dp))
            // Two 260dp cards with a 10dp gap need 530dp, and this row neither scrolls nor wraps,
            // so on narrower screens the second card is cut at the edge.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                repeat(2) {
                    ShimmerBox(
                        modifier = Modifier.width(260.dp).height(64.dp),
                        shape = RoundedCornerShape(12.dp),
                    )
                }
            }

            Spacer(Modifier.height(28.dp))
            // Section header + banner + service rows
            ShimmerLine(Modifier.width(110.dp).height(16.dp))
            Spacer(Modifier.height(12.dp))
            ShimmerBox(
                modifier = Modifier.fillMaxWidth().height(100.dp),
                shape = RoundedCornerShape(12.dp),
            )
            Spacer(Modifier.height(14.dp))
            repeat(3) {
                ServiceRowShimmer()
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

/**
 * One service row: a 78dp square thumbnail, a weighted text column, and a 60 by 32dp box at the
 * end, aligned to the top.
 */
@Composable
private fun ServiceRowShimmer() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        ShimmerBox(
            modifier = Modifier.size(78.dp),
            shape = RoundedCornerShape(10.dp),
        )
        Spacer(Modifier.width(12.dp))
        // The text column gets the row width minus 158dp, which is the thumbnail, both spacers and
        // the end box.
        Column(Modifier.weight(1f)) {
            ShimmerLine(Modifier.width(120.dp).height(14.dp))
            Spacer(Modifier.height(8.dp))
            ShimmerLine(Modifier.fillMaxWidth().height(12.dp))
            Spacer(Modifier.height(6.dp))
            ShimmerLine(Modifier.fillMaxWidth(0.7f).height(12.dp))
            Spacer(Modifier.height(10.dp))
            ShimmerLine(Modifier.width(90.dp).height(12.dp))
        }
        Spacer(Modifier.width(8.dp))
        ShimmerBox(
            modifier = Modifier.width(60.dp).height(32.dp),
            shape = RoundedCornerShape(8.dp),
        )
    }
}
