/*
 * Renders a modal summary sheet for a list of booking services and three amount strings, all shown
 * exactly as passed with no arithmetic here. SummaryServiceRow draws each item inside a capped,
 * scrolling column. The item's minus and plus icons change nothing locally: they call
 * onQuantityChange with the item's id and a quantity one lower or one higher. The caller must
 * therefore rebuild services for the shown count to move. Below the list sit a totals row, then a
 * payable row with the Next button, whose loading state comes from nextLoading.
 */
package com.galvara.app.common.bottomSheet.summary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.bottomSheet.bookings.BookingSheetSeparator
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_minus_btn
import galvara.composeapp.generated.resources.ic_plus_btns
import galvara.composeapp.generated.resources.next
import galvara.composeapp.generated.resources.summary
import galvara.composeapp.generated.resources.total
import galvara.composeapp.generated.resources.total_incl_vat
import galvara.composeapp.generated.resources.what_is_included
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The amount breakdown of a booking step: one row per service (with a quantity stepper where the
 * item shows one), the total against the original price, and the payable amount with the step's
 * Next action. Amounts are shown as passed; quantity changes go to [onQuantityChange].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SummaryBottomSheet(
    services: List<SummaryServiceItem>,
    totalAmount: String,
    originalAmount: String,
    payableAmount: String,
    onDismiss: () -> Unit,
    onQuantityChange: (id: Int, quantity: Int) -> Unit,
    onNext: () -> Unit,
    nextLoading: Boolean = false,
) {
    // Opens fully expanded with no library drag handle, since the bar below is drawn by hand; only
    // the bottom safe-drawing inset goes to the content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = white,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) },
    ) {
        // navigationBarsPadding keeps the payable row and Next button clear of the system
        // navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )
            Text(
                text = stringResource(Res.string.summary),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                color = black,
                style = bold(TextSize18())
            )
            Spacer(Modifier.height(12.dp))
            BookingSheetSeparator()

            // heightIn caps the list's viewport at 420 dp before verticalScroll. A long list
            // therefore scrolls inside the sheet while the totals and Next stay in view. Padding
            // placed after the scroll modifier belongs to the scrolled content, so it moves with
            // the items.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 420.dp)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 20.dp)
            ) {
                // Each item gets 16 dp above and below and is followed by a separator, so the last
                // item also ends with a line before the totals.
                services.forEach { item ->
                    Spacer(Modifier.height(16.dp))
                    // The lambdas capture the item as composed now, and a tap reports its quantity
                    // plus or minus one: quantity 2 sends (id, 1) or (id, 3). No bound is applied
                    // here, so minus on quantity 1 sends 0 and the caller decides what that means.
                    SummaryServiceRow(
                        item = item,
                        onMinus = { onQuantityChange(item.id, item.quantity - 1) },
                        onPlus = { onQuantityChange(item.id, item.quantity + 1) }
                    )
                    Spacer(Modifier.height(16.dp))
                    BookingSheetSeparator()
                }
            }

            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes the label take the free width, pushing both amounts to the
                // right end of the row.
                Text(
                    text = stringResource(Res.string.total),
                    modifier = Modifier.weight(1f),
                    color = black,
                    style = Medium(TextSize14())
                )
                // The original amount is struck through and sits before the current total, which
                // is drawn in bold.
                Text(
                    text = originalAmount,
                    color = navUnselected,
                    style = Regular(TextSize12()).copy(textDecoration = TextDecoration.LineThrough)
                )
                Spacer(Modifier.width(6.dp))
                Text(text = totalAmount, color = black, style = bold(TextSize14()))
            }

            Spacer(Modifier.height(20.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = stringResource(Res.string.total_incl_vat),
                        color = navUnselected,
                        style = Regular(TextSize12())
                    )
                    Spacer(Modifier.height(2.dp))
                    Text(text = payableAmount, color = black, style = bold(TextSize24()))
                }
                // Fixed at 148 by 44 dp, so the payable text column gets the rest of the row's
                // width. isLoading comes from nextLoading.
                AppRoundedButton(
                    text = stringResource(Res.string.next),
                    modifier = Modifier.width(148.dp).height(44.dp),
                    isLoading = nextLoading,
                    onClick = onNext
                )
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Draws one service: title, price with an optional struck-through original price, an optional
 * quantity stepper, and an optional list of included items. It has no container of its own. The
 * Row and the included-item texts are emitted straight into the caller's Column, so they stack
 * vertically there.
 */
@Composable
private fun SummaryServiceRow(
    item: SummaryServiceItem,
    onMinus: () -> Unit,
    onPlus: () -> Unit
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.title, color = black, style = bold(TextSize14()))
            Spacer(Modifier.height(4.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = item.price, color = black, style = Medium(TextSize14()))
                // When originalPrice is null, only the current price is shown and no gap is added.
                if (item.originalPrice != null) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = item.originalPrice,
                        color = navUnselected,
                        style = Regular(TextSize12()).copy(textDecoration = TextDecoration.LineThrough)
                    )
                }
            }
        }
        // The stepper appears only when showQuantity is true; otherwise the row has no tap
        // targets.
        if (item.showQuantity) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(
                    painter = painterResource(Res.drawable.ic_minus_btn),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).onClicked(onMinus)
                )
                // Padded to at least two digits: 3 shows as 03, 12 as 12, and 120 stays 120.
                Text(
                    text = item.quantity.toString().padStart(2, '0'),
                    color = black,
                    style = bold(TextSize12())
                )
                Image(
                    painter = painterResource(Res.drawable.ic_plus_btns),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).onClicked(onPlus)
                )
            }
        }
    }
    // The heading and bullets appear only for a non-empty includedItems, so an empty list leaves
    // no stray heading.
    if (item.includedItems.isNotEmpty()) {
        Spacer(Modifier.height(10.dp))
        Text(
            text = stringResource(Res.string.what_is_included),
            color = black,
            style = Medium(TextSize12())
        )
        item.includedItems.forEach { included ->
            Spacer(Modifier.height(4.dp))
            // Each entry gets a bullet prefix and its own 4 dp gap above.
            Text(text = "• $included", color = txtColor2, style = Regular(TextSize12()))
        }
    }
}
