/*
 * Draws a static loading skeleton: a full-screen white column whose upper part stacks fixed-size
 * shimmer lines and boxes, with the shared booking footer shimmer pinned beneath it. The upper
 * column takes weight 1f, so it gets all the height the footer does not measure for itself, which
 * keeps the footer at the bottom. No state is read or held, and every size is a fixed dp value
 * except the status-bar inset and the theme's toolbar height.
 */
package com.galvara.app.mainScreen.subScreens.bookServices.checkoutStepFoure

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galvara.app.common.shimmer.ShimmerBox
import com.galvara.app.common.shimmer.ShimmerLine
import com.galvara.app.mainScreen.subScreens.bookServices.serviceSelectionStep1.BookingFooterShimmer
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.white

@Composable
fun CheckoutStepFoureShimmer() {
   // navigationBarsPadding on the outer column keeps the footer above the system navigation bar,
   // while the white background still fills the whole screen behind it.
   Column(
      modifier = Modifier.fillMaxSize().background(white).navigationBarsPadding(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
   ) {
      // Content area above the footer
      Column(
         modifier = Modifier.weight(1f).padding(bottom = 16.dp),
         verticalArrangement = Arrangement.Top,
         horizontalAlignment = Alignment.Start
      ) {
         // These three spacers leave an empty band equal to the status-bar inset plus 16dp plus
         // the theme's toolbar height, so the first placeholder starts below that band.
         Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
         Spacer(Modifier.height(16.dp))
         Spacer(Modifier.height(toolBarHeight))
         Column (
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
         ){
            ShimmerLine(modifier = Modifier.width(72.dp).height(14.dp))
            Spacer(Modifier.height(10.dp))
            ShimmerLine(modifier = Modifier.width(140.dp).height(26.dp))
         }

         // Offer applied
         Spacer(Modifier.height(28.dp))
         // SpaceBetween pushes the two short lines to opposite edges inside the 16dp side padding.
         Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
         ) {
            ShimmerLine(Modifier.width(120.dp).height(14.dp))
            ShimmerLine(Modifier.width(52.dp).height(14.dp))
         }
         Spacer(Modifier.height(12.dp))
         // Padding comes before fillMaxWidth, so the box fills the width left after a 16dp inset
         // on each side rather than the full width.
         ShimmerBox(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(8.dp)
         )

         // Offer info card placeholder
         Spacer(Modifier.height(16.dp))
         ShimmerBox(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(64.dp),
            shape = RoundedCornerShape(8.dp)
         )

         // Choose offer title
         Spacer(Modifier.height(28.dp))
         // Padding is applied before width, so this row occupies 252dp in all: a 16dp inset on
         // each side of a 220dp bar.
         ShimmerLine(
            modifier = Modifier.padding(horizontal = 16.dp).width(220.dp).height(14.dp)
         )

         // Row of two offer cards
         Spacer(Modifier.height(14.dp))
         // Both cards have weight 1f, so each gets half of the width left after padding and the
         // 10dp gap; on a 360dp-wide screen that is (360 - 32 - 10) / 2 = 159dp per card.
         Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
         ) {
            ShimmerBox(modifier = Modifier.weight(1f).height(92.dp), shape = RoundedCornerShape(10.dp))
            ShimmerBox(modifier = Modifier.weight(1f).height(92.dp), shape = RoundedCornerShape(10.dp))
         }

         // Margins info card
         Spacer(Modifier.height(28.dp))
         // At 210dp, this box is the tallest fixed placeholder in the stack.
         ShimmerBox(
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().height(210.dp),
            shape = RoundedCornerShape(12.dp)
         )
      }

      // Bottom booking footer
      BookingFooterShimmer()
   }

}
