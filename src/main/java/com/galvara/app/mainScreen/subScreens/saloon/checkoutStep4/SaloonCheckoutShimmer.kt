/*
 * Draws a static placeholder for the salon checkout while its view model loads. Shimmer lines and
 * boxes are stacked in the same order and with the same gaps as the real step, above the shared
 * booking footer shimmer. Every size is a fixed dp value, so the placeholder needs no data.
 */
package com.galvara.app.mainScreen.subScreens.saloon.checkoutStep4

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
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.BookingFooterShimmer
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

/**
 * Fills the screen on a white background and pads for the navigation bar, so the footer
 * placeholder sits above the system navigation area.
 */
@Composable
fun SaloonCheckoutShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding(),
    ) {
        // Weight 1f gives the upper column all the height the footer does not take, which keeps
        // BookingFooterShimmer at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = 16.dp),
        ) {
            // These three spacers reserve the status bar inset, a 16 dp gap and the toolbar
            // height, so the first placeholder starts below the toolbar area.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(toolBarHeight))

            // Two lines of different heights stand in for the header's step label and title.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                ShimmerLine(
                    modifier = Modifier.width(72.dp).height(14.dp),
                )
                Spacer(Modifier.height(10.dp))
                ShimmerLine(
                    modifier = Modifier.width(140.dp).height(26.dp),
                )
            }
            Spacer(Modifier.height(28.dp))

            // SpaceBetween pushes the two lines to opposite ends of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                ShimmerLine(Modifier.width(120.dp).height(14.dp))
                ShimmerLine(Modifier.width(56.dp).height(14.dp))
            }
            Spacer(Modifier.height(12.dp))
            // The 48 and 56 dp boxes follow with the checkout's 12 and 16 dp gaps, standing in for
            // the voucher box and the info box.
            ShimmerBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(8.dp),
            )
            Spacer(Modifier.height(16.dp))
            ShimmerBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(8.dp),
            )

            Spacer(Modifier.height(28.dp))
            ShimmerLine(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .width(220.dp)
                    .height(14.dp),
            )
            Spacer(Modifier.height(14.dp))
            // Two equal-weight boxes 10 dp apart match the checkout's paired voucher and wallet
            // cards.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                ShimmerBox(
                    modifier = Modifier
                        .weight(1f)
                        .height(110.dp),
                    shape = RoundedCornerShape(10.dp),
                )
                ShimmerBox(
                    modifier = Modifier
                        .weight(1f)
                        .height(110.dp),
                    shape = RoundedCornerShape(10.dp),
                )
            }

            Spacer(Modifier.height(28.dp))
            // A single tall box covers the area below the cards.
            ShimmerBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(180.dp),
                shape = RoundedCornerShape(12.dp),
            )
        }

        BookingFooterShimmer()
    }
}
