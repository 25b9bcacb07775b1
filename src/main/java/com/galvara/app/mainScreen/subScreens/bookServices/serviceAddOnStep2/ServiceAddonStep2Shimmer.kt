/*
 * Draws a static loading skeleton for the add-on step, built only from ShimmerLine and ShimmerBox
 * placeholders and a shared footer shimmer. The public composable stacks header lines, a grid of
 * private AddonCardShimmer cards and a wide box inside a weighted column, with the footer below
 * it. It keeps no state and takes no input, so every call draws the same layout.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.serviceAddOnStep2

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

/**
 * Loading placeholder for the addon step.
 * Shows a header, a grid of addon card placeholders, then the footer shimmer.
 */
@Composable
fun ServiceAddonStep2Shimmer() {
    // The grid draws placeholderCards / columns rows using integer division, so 6 / 3 gives 2 rows
    // of 3. A count that is not a multiple of columns loses the remainder, for example 7 / 3 still
    // gives 2 rows and 6 cards.
    val placeholderCards = 6
    val columns = 3
    val pageH = 16.dp
    val gridGap = 10.dp
    val cardGap = 16.dp

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column all the height the footer does not use, which keeps
        // BookingFooterShimmer at the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = pageH),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The status-bar inset, the page padding and toolbarHeight together push the first
            // placeholder down by that combined height.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(pageH))
            Spacer(Modifier.height(toolBarHeight))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = pageH),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ShimmerLine(Modifier.width(72.dp).height(14.dp))
                Spacer(Modifier.height(10.dp))
                ShimmerLine(Modifier.width(170.dp).height(26.dp))
            }
            Spacer(Modifier.height(34.dp))
            ShimmerLine(
                Modifier
                    .padding(horizontal = pageH)
                    .width(140.dp)
                    .height(14.dp),
            )
            Spacer(Modifier.height(14.dp))

            repeat(placeholderCards / columns) {
                // Each card takes an equal share of the row after the gaps are removed. On a
                // 360dp-wide screen, 360 − 2×16 = 328, then 328 − 2×10 = 308, and 308 / 3 ≈
                // 102.7dp per card.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = pageH),
                    horizontalArrangement = Arrangement.spacedBy(gridGap),
                    verticalAlignment = Alignment.Top,
                ) {
                    repeat(columns) {
                        AddonCardShimmer(Modifier.weight(1f))
                    }
                }
                // This spacer also follows the last row, so the wide box below sits 16 + 6 = 22dp
                // under the grid.
                Spacer(modifier = Modifier.height(cardGap))
            }
            Spacer(Modifier.height(6.dp))
            ShimmerBox(
                Modifier
                    .padding(horizontal = pageH)
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(8.dp),
            )
        }
        BookingFooterShimmer()
    }
}

/**
 * Draws one card placeholder whose width comes entirely from the caller's modifier, which is the
 * row weight in the grid above.
 */
@Composable
private fun AddonCardShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // aspectRatio(1f) makes the image placeholder square, so its height follows the card
        // width.
        ShimmerBox(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        )
        Spacer(Modifier.height(8.dp))
        // fillMaxWidth fractions are measured against the card width, so these two lines shrink
        // along with the card, while the last line keeps a fixed 48dp.
        ShimmerLine(Modifier.fillMaxWidth(0.9f).height(12.dp))
        Spacer(Modifier.height(6.dp))
        ShimmerLine(Modifier.fillMaxWidth(0.55f).height(12.dp))
        Spacer(Modifier.height(6.dp))
        ShimmerLine(Modifier.width(48.dp).height(12.dp))
    }
}
