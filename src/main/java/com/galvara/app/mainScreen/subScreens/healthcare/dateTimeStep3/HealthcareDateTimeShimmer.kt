/*
 * Draws a static skeleton screen made of shimmer lines and boxes in fixed sizes. A full-screen
 * white column holds two children: a weighted content column and BookingFooterShimmer beneath it.
 * The content column stacks the skeleton rows top to bottom, separated by fixed spacers. There is
 * no state or input, so every call draws the same layout.
 */
package com.galvara.app.mainScreen.subScreens.healthcare.dateTimeStep3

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
fun HealthcareDateTimeShimmer() {
    // navigationBarsPadding on the outer column lifts everything, including the footer shimmer,
    // above the system navigation bar, while the white background still fills the area behind it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column whatever height is left once the footer is measured, so the
        // footer sits at the bottom of the screen. The skeleton rows get only that space, however
        // tall they are.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // These three spacers leave an empty band the height of the status bar, plus 16 dp,
            // plus toolBarHeight. No shimmer is drawn in that band.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(toolBarHeight))
            // The column's horizontal padding insets both lines by 16 dp, so their fixed widths
            // are measured inside that inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ShimmerLine(
                    modifier = Modifier
                        .width(72.dp)
                        .height(14.dp)
                )
                Spacer(modifier = Modifier.height(10.dp))
                ShimmerLine(
                    modifier = Modifier
                        .width(160.dp)
                        .height(26.dp)
                )
            }
            Spacer(modifier = Modifier.height(28.dp))
            // Padding comes before width here, so the line itself stays 220 dp wide and the 16 dp
            // inset is added on top of that, not taken out of it.
            ShimmerLine(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .width(220.dp)
                    .height(14.dp)
            )
            Spacer(modifier = Modifier.height(14.dp))
            // Only start padding is set. The content is 3 × 148 + 2 × 12 = 468 dp wide, so on a
            // narrower screen the Row cannot show all three boxes at full width.
            Row(
                modifier = Modifier.padding(start = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                repeat(3) {
                    ShimmerBox(
                        modifier = Modifier
                            .width(148.dp)
                            .height(168.dp),
                        shape = RoundedCornerShape(12.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(28.dp))
            ShimmerLine(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .width(220.dp)
                    .height(14.dp)
            )
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each column is 48 dp wide because the circle is wider than the 28 dp line above
                // it. Six columns give 6 × 48 + 5 × 12 = 348 dp, plus 32 dp of padding, for 380 dp
                // in total.
                repeat(6) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ShimmerLine(
                            modifier = Modifier
                                .width(28.dp)
                                .height(10.dp)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        ShimmerBox(
                            modifier = Modifier.size(48.dp),
                            shape = CircleShape
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(28.dp))
            // fillMaxWidth together with SpaceBetween puts the 180 dp line at the left inset and
            // the 48 dp line flush against the right inset.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                ShimmerLine(
                    modifier = Modifier
                        .width(180.dp)
                        .height(14.dp)
                )
                ShimmerLine(
                    modifier = Modifier
                        .width(48.dp)
                        .height(14.dp)
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Four pills at 100 dp with 10 dp gaps need 4 × 100 + 3 × 10 = 430 dp before
                // padding.
                repeat(4) {
                    // A 50 dp corner radius is more than half the 36 dp height, and corner sizes
                    // are clamped to half the shorter side, so both ends come out fully round.
                    ShimmerBox(
                        modifier = Modifier
                            .width(100.dp)
                            .height(36.dp),
                        shape = RoundedCornerShape(50.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.height(22.dp))
            // fillMaxWidth is applied after padding, so the box spans the full width minus 2 × 16
            // = 32 dp.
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
        // Because it comes after the weighted column, this footer is measured at its own height
        // and placed below all the skeleton rows.
        BookingFooterShimmer()
    }
}
