/*
 * Draws the skeleton layouts shown while the wallet screens load, using ShimmerBox and ShimmerLine
 * blocks sized and spaced to match the real content. Each public composable fills the screen with
 * a white Column and calls WalletTopSpacer first, so the placeholders start below the status bar
 * and toolbar area. CardShape and ChipShape are shared across the layouts. The composables take no
 * parameters and keep no state, so they can be shown in any order. The payment layout splits into
 * a weighted body and a bottom bar.
 */
package com.galvara.app.mainScreen.subScreens.wallet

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

/**
 * Used by every large card placeholder (the 102 dp wallet cards and the 145 by 270 dp package
 * cards).
 */
private val CardShape = RoundedCornerShape(16.dp)
/**
 * A 50 dp radius is more than half of both heights it is used on (40 dp chips and the 54 dp
 * button), which gives these shapes pill-like ends.
 */
private val ChipShape = RoundedCornerShape(50.dp)

/** Wallet overview loading state. */
@Composable
fun WalletScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // WalletTopSpacer has no wrapper of its own, so its three spacers become direct children
        // of this Column and stack vertically.
        WalletTopSpacer()
        // This box and the next are identical 102 dp cards separated by a 10 dp spacer.
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .height(102.dp),
            shape = CardShape,
        )
        Spacer(modifier = Modifier.height(10.dp))
        ShimmerBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .height(102.dp),
            shape = CardShape,
        )
        Spacer(modifier = Modifier.height(45.dp))
        // SpaceBetween pushes the 130 dp line to the start and the 64 dp line to the end, like a
        // section title paired with a short action.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ShimmerLine(modifier = Modifier.width(130.dp).height(16.dp))
            ShimmerLine(modifier = Modifier.width(64.dp).height(16.dp))
        }
        Spacer(modifier = Modifier.height(20.dp))
        // This row has no width fill or scroll. Its cards ask for 3 × 145 + 2 × 10 = 455 dp after
        // the 12 dp start padding.
        Row(
            modifier = Modifier.padding(start = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(3) {
                ShimmerBox(
                    modifier = Modifier
                        .width(145.dp)
                        .height(270.dp),
                    shape = CardShape,
                )
            }
        }
    }
}

/** Credit packages loading state. */
@Composable
fun CreditPackagesScreenShimmer() {
    // Only this layout and the payment bottom bar apply navigationBarsPadding, which keeps the
    // last list rows clear of the navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = white)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WalletTopSpacer()
        // Padding comes before width, so the 16 dp start and 18 dp top are added outside the 180
        // by 28 dp line.
        ShimmerLine(
            modifier = Modifier
                .padding(start = 16.dp, top = 18.dp)
                .width(180.dp)
                .height(28.dp)
        )
        ShimmerLine(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp)
                .width(150.dp)
                .height(16.dp)
        )
        // The full width minus 16 dp on each side, followed by a 70 % line, looks like a two-line
        // paragraph.
        ShimmerLine(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                .fillMaxWidth()
                .height(14.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Because the padding is applied first, the fraction is taken of the width that remains.
        // On a 360 dp screen that is (360 − 32) × 0.7 = 229.6 dp.
        ShimmerLine(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(0.7f)
                .height(14.dp)
        )
        Spacer(modifier = Modifier.height(18.dp))
        // This is the same three-card row as the wallet layout, but it is inset 16 dp to line up
        // with this screen's text.
        Row(
            modifier = Modifier.padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(3) {
                ShimmerBox(
                    modifier = Modifier
                        .width(145.dp)
                        .height(270.dp),
                    shape = CardShape,
                )
            }
        }
        // The 16 dp bottom padding plus each row's 8 dp vertical padding puts 24 dp between this
        // header and the first row's content.
        ShimmerLine(
            modifier = Modifier
                .padding(start = 16.dp, top = 22.dp, bottom = 16.dp)
                .width(120.dp)
                .height(16.dp)
        )
        // Each of the five rows has a 22 dp circle, a 12 dp gap and two stacked lines.
        repeat(5) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ShimmerBox(
                    modifier = Modifier.size(22.dp),
                    shape = CircleShape,
                )
                Spacer(modifier = Modifier.width(12.dp))
                // This Column has no width modifier, so the Row measures it against the width left
                // after the circle and gap. The fillMaxWidth line then takes that space: 360 − 32
                // − 22 − 12 = 294 dp on a 360 dp screen.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ShimmerLine(modifier = Modifier.width(140.dp).height(14.dp))
                    Spacer(modifier = Modifier.height(6.dp))
                    ShimmerLine(modifier = Modifier.fillMaxWidth().height(12.dp))
                }
            }
        }
    }
}

/** Wallet activity list loading state. */
@Composable
fun WalletActivityScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WalletTopSpacer()
        ShimmerLine(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp)
                .width(200.dp)
                .height(28.dp)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // There are three 110 dp chips with 8 dp gaps: 3 × 110 + 2 × 8 = 346 dp, plus the 16 dp
        // start inset.
        Row(
            modifier = Modifier.padding(start = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            repeat(3) {
                ShimmerBox(
                    modifier = Modifier
                        .width(110.dp)
                        .height(40.dp),
                    shape = ChipShape,
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        ShimmerLine(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .width(90.dp)
                .height(16.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // spacedBy puts 12 dp only between items, so the five 78 dp rows take 5 × 78 + 4 × 12 =
        // 438 dp with no gap after the last one.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            repeat(5) {
                ShimmerBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(78.dp),
                    shape = RoundedCornerShape(12.dp),
                )
            }
        }
    }
}

/** Wallet payment loading state. */
@Composable
fun WalletPaymentScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) measures the bottom Row first and gives this Column all the remaining height,
        // which pins the bar to the bottom of the screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WalletTopSpacer()
            ShimmerLine(
                modifier = Modifier
                    .padding(top = 18.dp)
                    .width(120.dp)
                    .height(28.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            // This box adds its own 16 dp horizontal padding on top of the parent's 16 dp, so it
            // sits 32 dp in from each edge, while its siblings sit 16 dp in.
            ShimmerBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(168.dp),
                shape = RoundedCornerShape(8.dp),
            )
            Spacer(modifier = Modifier.height(14.dp))
            // align overrides the parent's Start alignment for this line only, centering the 220
            // dp line.
            ShimmerLine(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(220.dp)
                    .height(14.dp)
            )
            Spacer(modifier = Modifier.height(28.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                ShimmerLine(modifier = Modifier.width(130.dp).height(16.dp))
                ShimmerLine(modifier = Modifier.width(64.dp).height(16.dp))
            }
            Spacer(modifier = Modifier.height(12.dp))
            // This is a full-width 46 dp box with 8 dp corners, placed under the title row.
            ShimmerBox(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(46.dp),
                shape = RoundedCornerShape(8.dp),
            )
        }
        // The navigation bar inset is applied before the 14 dp padding, so the bar content sits 14
        // dp above the system navigation bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A short 12 dp line over a wider 20 dp line gives a small label above a larger value.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ShimmerLine(modifier = Modifier.width(40.dp).height(12.dp))
                Spacer(modifier = Modifier.height(6.dp))
                ShimmerLine(modifier = Modifier.width(80.dp).height(20.dp))
            }
            // The 188 by 54 dp pill at the row's end is pushed right by SpaceBetween.
            ShimmerBox(
                modifier = Modifier
                    .width(188.dp)
                    .height(54.dp),
                shape = ChipShape,
            )
        }
    }
}

/**
 * Reserves the status bar height, then 10 dp, then toolBarHeight. Placeholders that follow
 * therefore start at the same offset on every screen that calls this. It emits sibling spacers, so
 * it only stacks vertically inside a Column, which is how each caller here uses it.
 */
@Composable
private fun WalletTopSpacer() {
    // Takes its height from the status bar inset. When no such inset is reported, this spacer adds
    // no height.
    Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
    Spacer(modifier = Modifier.height(10.dp))
    Spacer(modifier = Modifier.height(toolBarHeight))
}
