/*
 * Draws a loading skeleton for the booking detail screen as one full-height white column of
 * ShimmerBox and ShimmerLine placeholders. BookingDetailsShimmer is a fixed entry point that calls
 * BookingGiftStyleShimmer with both optional sections turned on. BookingGiftStyleShimmer builds a
 * colored header, an overlapping card, an optional help line, a full-width bar, and a padded
 * content column whose last large block is optional.
 */
package com.galvara.app.mainScreen.subScreens.bookings.bookingDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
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
import com.galvara.app.theme.giftTopColor
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

/**
 * The card is pulled up by this amount into the header's 53dp bottom spacer, so 18dp of header
 * color stays visible between the title line and the card top.
 */
private val HeaderOverlap = 35.dp

@Composable
fun BookingDetailsShimmer() {
    BookingGiftStyleShimmer(
        showPriceSection = true,
        showHelpRow = true
    )
}

@Composable
fun BookingGiftStyleShimmer(
    showPriceSection: Boolean,
    showHelpRow: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(white)
    ) {
        // Top section, same structure as gift details.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(giftTopColor)
                .padding(horizontal = 20.dp)
        ) {
            // Makes the header background run up under the status bar by reserving exactly its
            // inset height.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(toolBarHeight))
            Spacer(Modifier.height(5.dp))
            ShimmerLine(Modifier.width(200.dp).height(28.dp))
            // Leaves room for the overlapping card; reducing it below HeaderOverlap would push the
            // card up over the title placeholder.
            Spacer(Modifier.height(53.dp))
        }
        // Mirrors the booking id card: pulled up over the header, height 120 — then the optional help row.
        ShimmerBox(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .offset(y = -HeaderOverlap)
                .height(120.dp),
            shape = RoundedCornerShape(12.dp)
        )
        // When false, the 10dp spacer and full-width bar follow the card directly.
        if (showHelpRow) {
            Spacer(Modifier.height(10.dp))
            ShimmerLine(
                Modifier
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .width(120.dp)
                    .height(20.dp)
            )
        }
        Spacer(Modifier.height(10.dp))
        // Spans the whole width with square corners, unlike the padded, rounded blocks around it.
        ShimmerBox(
            Modifier
                .fillMaxWidth()
                .height(44.dp),
            shape = RoundedCornerShape(0.dp)
        )
        Spacer(Modifier.height(18.dp))
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            ShimmerBox(
                Modifier
                    .fillMaxWidth()
                    .height(180.dp),
                shape = RoundedCornerShape(10.dp)
            )
            Spacer(Modifier.height(8.dp))
            ShimmerLine(
                Modifier
                    .padding(vertical = 12.dp)
                    .width(160.dp)
                    .height(20.dp)
            )
            // When false, the column ends after the 160dp line placeholder.
            if (showPriceSection) {
                Spacer(Modifier.height(8.dp))
                ShimmerBox(
                    Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    shape = RoundedCornerShape(10.dp)
                )
            }
        }
    }
}
