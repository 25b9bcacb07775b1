/*
 * Lays out a fixed skeleton of ShimmerBox and ShimmerLine blocks in one column: a full-width 240dp
 * top block, a header row, a 3-by-4 grid of square tiles with captions, two wide cards, a 100dp
 * block and three rows built by ServiceRowShimmer. It takes no parameters and holds no state, so
 * every call draws the same layout. Sizes come only from constant dp values and the width the
 * parent gives.
 */
package com.galvara.app.mainScreen.subScreens.saloon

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
fun SaloonDetailShimmer() {
    // The background comes before navigationBarsPadding, so the white fills the inset area too and
    // only the children are pushed up.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        // Hero
        ShimmerBox(Modifier.fillMaxWidth().height(240.dp), RoundedCornerShape(0.dp))

        // The two padding calls stack, giving 16dp on each side and 18dp on top.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 18.dp)
        ) {
            // Header row
            Row(Modifier.fillMaxWidth()) {
                // weight(1f) gives this column whatever width the 108dp box leaves, and the end
                // padding keeps a 12dp gap between them.
                Column(Modifier.weight(1f).padding(end = 12.dp)) {
                    ShimmerLine(Modifier.width(72.dp).height(14.dp))
                    Spacer(Modifier.height(10.dp))
                    ShimmerLine(Modifier.width(160.dp).height(26.dp))
                    Spacer(Modifier.height(10.dp))
                    ShimmerLine(Modifier.width(140.dp).height(12.dp))
                }
                ShimmerBox(Modifier.width(108.dp).height(56.dp), RoundedCornerShape(10.dp))
            }

            Spacer(Modifier.height(22.dp))

            // 3 rows of 4 boxes (grid)
            repeat(3) {
                // With four weighted columns and three 10dp gaps, each tile is (width - 30dp) / 4
                // wide; at 328dp of content that is 74.5dp.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    repeat(4) {
                        Column(
                            Modifier.weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // aspectRatio(1f) makes the tile as tall as its weighted width, so the
                            // tiles stay square at any screen width.
                            ShimmerBox(
                                Modifier.fillMaxWidth().aspectRatio(1f),
                                RoundedCornerShape(10.dp)
                            )
                            Spacer(Modifier.height(6.dp))
                            // The caption is 80% of the column width, about 59.6dp for a 74.5dp
                            // tile, and is centred by the column's alignment.
                            ShimmerLine(Modifier.fillMaxWidth(0.8f).height(10.dp))
                        }
                    }
                }
                Spacer(Modifier.height(16.dp))
            }

            // The grid loop also adds its 16dp spacer after the last row, so this makes a 24dp gap
            // above the next line.
            Spacer(Modifier.height(8.dp))
            ShimmerLine(Modifier.width(180.dp).height(16.dp))
            Spacer(Modifier.height(12.dp))

            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                repeat(2) {
                    ShimmerBox(Modifier.width(260.dp).height(64.dp), RoundedCornerShape(12.dp))
                }
            }

            Spacer(Modifier.height(28.dp))
            ShimmerLine(Modifier.width(110.dp).height(16.dp))
            Spacer(Modifier.height(12.dp))
            ShimmerBox(Modifier.fillMaxWidth().height(100.dp), RoundedCornerShape(12.dp))

            Spacer(Modifier.height(14.dp))

            // Service list (3 rows)
            repeat(3) {
                ServiceRowShimmer()
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}

@Composable
private fun ServiceRowShimmer() {
    // Top alignment lines up the 78dp square, the text column and the 32dp box at their upper
    // edges.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        ShimmerBox(Modifier.size(78.dp), RoundedCornerShape(10.dp))
        Spacer(Modifier.width(12.dp))
        // The text column takes the width left after 158dp of fixed items: 78dp, 12dp, 8dp and
        // 60dp.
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
        ShimmerBox(Modifier.width(60.dp).height(32.dp), RoundedCornerShape(8.dp))
    }
}
