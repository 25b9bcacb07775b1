/*
 * Shows a modal bottom sheet of booking details whose every text and image comes from string and
 * drawable resources; the only input is a dismiss callback. BookingDetailBottomSheet draws its own
 * handle, a title and a separator, then a padded column of label/value rows, a card of service
 * lines and a payment row. The private helpers render those pieces, and all of them use 14-size
 * text with grey labels and black values unless a caller overrides the colours. The content
 * scrolls vertically, so a tall sheet still fits on a short screen.
 */
package com.galvara.app.common.bottomSheet.bookings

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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.address
import galvara.composeapp.generated.resources.apple_pay_ic1
import galvara.composeapp.generated.resources.booking_address_value
import galvara.composeapp.generated.resources.booking_confirmed_status
import galvara.composeapp.generated.resources.booking_details
import galvara.composeapp.generated.resources.booking_one_off
import galvara.composeapp.generated.resources.booking_reference_value
import galvara.composeapp.generated.resources.booking_service
import galvara.composeapp.generated.resources.booking_sheet_date_time
import galvara.composeapp.generated.resources.booking_sheet_date_value
import galvara.composeapp.generated.resources.booking_status
import galvara.composeapp.generated.resources.booking_total_value
import galvara.composeapp.generated.resources.frequency
import galvara.composeapp.generated.resources.gel_mani_pedi
import galvara.composeapp.generated.resources.mens_salon
import galvara.composeapp.generated.resources.payment_method
import galvara.composeapp.generated.resources.reference_code
import galvara.composeapp.generated.resources.service_quantity_one
import galvara.composeapp.generated.resources.total_incl_vat

/**
 * Opaque green used only for the confirmed status value in the first detail row.
 */
private val ConfirmedGreen = Color(0xFF268657)

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookingDetailBottomSheet(onDismiss: () -> Unit) {
    // With skipPartiallyExpanded set, the sheet has no half-height stop: it opens fully expanded,
    // and dragging it down hides it instead of settling halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Remembered, so the scroll position survives recomposition while the sheet stays open.
    val scrollState = rememberScrollState()

    // onDismissRequest runs on a scrim tap, back press or swipe away. The sheet stays on screen
    // for as long as it is composed, so the caller's onDismiss has to stop composing it. Only the
    // bottom safe-drawing insets are passed to the content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = white,
        // The sheet draws its own handle below
        dragHandle = null,
        contentWindowInsets = {
            WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
        },
    ) {
        // navigationBarsPadding comes before verticalScroll, so the inset sits outside the
        // scrolling viewport. The bottom padding of 20 dp comes after it, so it scrolls with the
        // content as space below the payment row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .verticalScroll(scrollState)
                .padding(bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 40 by 4 dp pill replaces the default handle turned off by dragHandle = null.
            // Its 10 dp top and 16 dp bottom padding set the gap above the title.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )
            // The parent centres its children, so fillMaxWidth is what keeps the title
            // start-aligned. It stretches the text box to the full width.
            Text(
                text = stringResource(Res.string.booking_details),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                style = bold(TextSize18()),
                color = black,
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The separator sits outside the inner column, so the 20 dp horizontal padding of the
            // rows does not inset it.
            BookingSheetSeparator()
            Spacer(modifier = Modifier.height(16.dp))

            // The rows are spaced 16 dp apart. The service card is the one exception, with 12 dp
            // above it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The status row is the only one that overrides BookingDetailRow's defaults,
                // giving its value a green, bold style.
                BookingDetailRow(
                    label = stringResource(Res.string.booking_status),
                    value = stringResource(Res.string.booking_confirmed_status),
                    valueColor = ConfirmedGreen,
                    valueBold = true,
                )
                Spacer(modifier = Modifier.height(16.dp))
                BookingDetailRow(
                    label = stringResource(Res.string.reference_code),
                    value = stringResource(Res.string.booking_reference_value),
                )
                Spacer(modifier = Modifier.height(16.dp))
                BookingDetailRow(
                    label = stringResource(Res.string.booking_service),
                    value = stringResource(Res.string.mens_salon),
                )
                Spacer(modifier = Modifier.height(12.dp))
                ServiceLinesCard()
                Spacer(modifier = Modifier.height(16.dp))
                BookingDetailRow(
                    label = stringResource(Res.string.frequency),
                    value = stringResource(Res.string.booking_one_off),
                )
                Spacer(modifier = Modifier.height(16.dp))
                BookingDetailRow(
                    label = stringResource(Res.string.booking_sheet_date_time),
                    value = stringResource(Res.string.booking_sheet_date_value),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The address uses AddressRow rather than BookingDetailRow so that a long value
                // wraps inside a bounded width.
                AddressRow(
                    label = stringResource(Res.string.address),
                    value = stringResource(Res.string.booking_address_value),
                )
                Spacer(modifier = Modifier.height(16.dp))
                BookingDetailRow(
                    label = stringResource(Res.string.total_incl_vat),
                    value = stringResource(Res.string.booking_total_value),
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The payment method is built inline because its value is an image, not text. The
                // image has a null contentDescription, so accessibility services announce only the
                // label.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = stringResource(Res.string.payment_method),
                        style = Regular(TextSize14()),
                        color = txtColor2,
                    )
                    Image(
                        painter = painterResource(Res.drawable.apple_pay_ic1),
                        contentDescription = null,
                        modifier = Modifier.width(36.dp).height(22.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        }
    }
}

@Composable
private fun ServiceLinesCard() {
    // The rounded background is applied before the padding, so the fill covers the 12 dp padded
    // area around the text as well.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(simpleInputFieldBackground, RoundedCornerShape(10.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.mens_salon),
            style = bold(TextSize14()),
            color = black,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Both quantity rows read the same two string resources, so they render identical text.
        ServiceQuantityRow()
        Spacer(modifier = Modifier.height(8.dp))
        ServiceQuantityRow()
    }
}

@Composable
private fun ServiceQuantityRow() {
    // SpaceBetween places the service name at the left edge and the quantity at the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = stringResource(Res.string.gel_mani_pedi),
            style = Regular(TextSize14()),
            color = txtColor2,
        )
        Text(
            text = stringResource(Res.string.service_quantity_one),
            style = Regular(TextSize14()),
            color = txtColor2,
        )
    }
}

@Composable
private fun AddressRow(label: String, value: String) {
    // Top alignment keeps the label level with the first line of the value when the address wraps
    // onto several lines.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = label,
            style = Regular(TextSize14()),
            color = txtColor2,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the value all the width left after the label and the 16 dp gap.
        // TextAlign.End then keeps every wrapped line flush right. For example, with 320 dp
        // available and an 80 dp label, the value gets 224 dp.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            style = Regular(TextSize14()),
            color = black,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * The label goes on the left and the value on the right. Neither Text is weighted, so unlike
 * AddressRow the value has no fixed share of the width. labelColor is never overridden by any
 * caller in this file.
 */
@Composable
private fun BookingDetailRow(
    label: String,
    value: String,
    labelColor: Color = txtColor2,
    valueColor: Color = black,
    valueBold: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            style = Regular(TextSize14()),
            color = labelColor,
        )
        Text(
            text = value,
            style = if (valueBold) bold(TextSize14()) else Regular(TextSize14()),
            color = valueColor,
        )
    }
}
