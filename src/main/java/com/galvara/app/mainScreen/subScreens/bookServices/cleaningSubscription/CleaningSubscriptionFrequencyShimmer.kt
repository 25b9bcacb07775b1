/*
 * Draws a static loading placeholder with the same section order and vertical gaps as the
 * subscription frequency screen: 34, 28, 28 and 22 dp. The real content can then replace it
 * without the sections jumping. Counts of circles, pills, cards and lines are fixed here and are
 * not read from any view model.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.cleaningSubscription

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.BookingFooterShimmer
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

/** Placeholders in the places of the subscription screen's header, sections and footer. */
@Composable
fun CleaningSubscriptionFrequencyShimmer() {
    // navigationBarsPadding keeps the footer placeholder above the system navigation bar. The
    // weighted inner column takes the remaining height, which pins BookingFooterShimmer to the
    // bottom.
    Column(Modifier.fillMaxSize().background(white).navigationBarsPadding()) {
        Column(Modifier.weight(1f).padding(bottom = 16.dp)) {
            // The status-bar inset, 16dp and the toolbar height reserve the space above the
            // content, so the header placeholder sits below the toolbar.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(toolBarHeight))
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                ShimmerLine(Modifier.width(72.dp).height(14.dp))
                Spacer(Modifier.height(10.dp))
                ShimmerLine(Modifier.width(200.dp).height(26.dp))
            }

            Spacer(Modifier.height(34.dp))
            ShimmerLine(Modifier.padding(horizontal = 16.dp).width(200.dp).height(14.dp))
            Spacer(Modifier.height(14.dp))
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Six circles stand in for the hour options, whatever the number of options turns
                // out to be.
                repeat(6) { ShimmerBox(Modifier.size(48.dp), CircleShape) }
            }

            Spacer(Modifier.height(28.dp))
            ShimmerLine(Modifier.padding(horizontal = 16.dp).width(120.dp).height(14.dp))
            Spacer(Modifier.height(14.dp))
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Two fully rounded pills stand in for the one-month and three-month package
                // chips.
                ShimmerBox(Modifier.width(150.dp).height(40.dp), RoundedCornerShape(50.dp))
                ShimmerBox(Modifier.width(150.dp).height(40.dp), RoundedCornerShape(50.dp))
            }

            Spacer(Modifier.height(28.dp))
            ShimmerLine(Modifier.padding(horizontal = 16.dp).width(150.dp).height(14.dp))
            Spacer(Modifier.height(14.dp))
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Four weighted boxes share the row width equally, like the real frequency cards.
                // Their 10dp corners match CardShape.
                repeat(4) { ShimmerBox(Modifier.weight(1f).height(92.dp), RoundedCornerShape(10.dp)) }
            }

            Spacer(Modifier.height(22.dp))
            // Four lines stand in for the benefit lines, each followed by 10dp.
            repeat(4) {
                ShimmerLine(Modifier.padding(horizontal = 16.dp).width(180.dp).height(12.dp))
                Spacer(Modifier.height(10.dp))
            }

            Spacer(Modifier.height(12.dp))
            // Placeholder for the offer card, with the same 12dp corners as OfferShape.
            ShimmerBox(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(72.dp),
                RoundedCornerShape(12.dp)
            )
        }
        BookingFooterShimmer()
    }
}
