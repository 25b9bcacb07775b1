/*
 * Shows a modal bottom sheet holding a fixed three-column table of cancellation and reschedule
 * fees, built from localized strings and ending with a red footnote. The public composable builds
 * the row data as triples of type, cancellation fee and reschedule fee, then draws a header row
 * and each data row, with a divider after each, through the private helpers. Header and data rows
 * use the same column weights (1.15, 1, 1), so their cells line up. The sheet opens fully
 * expanded, its content scrolls when taller than the screen, and dismissal is reported only
 * through onDismiss.
 */
package com.galvara.app.common.bottomSheet.bookings

import androidx.compose.foundation.background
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
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize11
import com.galvara.app.theme.TextSize17
import com.galvara.app.theme.black
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.bold
import com.galvara.app.theme.inputHintColor
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.white
import org.jetbrains.compose.resources.stringResource
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.cancel_reschedule_policy_title
import galvara.composeapp.generated.resources.policy_col_cancellation_fee
import galvara.composeapp.generated.resources.policy_col_reschedule_fee
import galvara.composeapp.generated.resources.policy_col_type
import galvara.composeapp.generated.resources.policy_fee_free
import galvara.composeapp.generated.resources.policy_fee_full_booking
import galvara.composeapp.generated.resources.policy_fee_half_booking
import galvara.composeapp.generated.resources.policy_fee_quarter_booking
import galvara.composeapp.generated.resources.policy_reschedule_cash_footnote
import galvara.composeapp.generated.resources.policy_type_15_min
import galvara.composeapp.generated.resources.policy_type_2_6_hours
import galvara.composeapp.generated.resources.policy_type_6_plus_hours
import galvara.composeapp.generated.resources.policy_type_after_start
import galvara.composeapp.generated.resources.policy_type_less_2_hours

/**
 * Used only for the cash footnote under the table.
 */
private val PolicyFootnoteRed = Color(0xFFD10B1A)
/**
 * Darker than the inputHintColor of the data rows, so the column titles stand out from the values.
 */
private val HeaderTextColor = Color(0xFF3F3F3F)

/**
 * Has no visibility flag, so the caller decides when it is shown by composing it and should stop
 * composing it once onDismiss fires.
 */
@Composable
fun CancellationReschedulePolicyBottomSheet(
    onDismiss: () -> Unit,
) {
    // Skipping the partial state makes the sheet open straight to full height instead of stopping
    // halfway, so the whole table is visible at once.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scrollState = rememberScrollState()
    // Resolved once and reused in four cells, both fee columns of the first two rows.
    val free = stringResource(Res.string.policy_fee_free)
    // Each Triple is (type, cancellation fee, reschedule fee), and the list order is the display
    // order; for example, the 2–6 hours row shows the half-booking fee for cancelling and the
    // quarter-booking fee for rescheduling.
    val rows = listOf(
        Triple(stringResource(Res.string.policy_type_15_min), free, free),
        Triple(stringResource(Res.string.policy_type_6_plus_hours), free, free),
        Triple(
            stringResource(Res.string.policy_type_2_6_hours),
            stringResource(Res.string.policy_fee_half_booking),
            stringResource(Res.string.policy_fee_quarter_booking),
        ),
        Triple(
            stringResource(Res.string.policy_type_less_2_hours),
            stringResource(Res.string.policy_fee_full_booking),
            stringResource(Res.string.policy_fee_half_booking),
        ),
        Triple(
            stringResource(Res.string.policy_type_after_start),
            stringResource(Res.string.policy_fee_full_booking),
            stringResource(Res.string.policy_fee_half_booking),
        ),
    )

    // dragHandle is null, so the default handle is dropped and a custom one is drawn inside the
    // scrolling column. The content insets are limited to the bottom safe-drawing side.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(
            topStart = 16.dp,
            topEnd = 16.dp,
        ),
        containerColor = white,
        dragHandle = null,
        contentWindowInsets = {
            WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom)
        },
    ) {
        // Modifier order matters here: the navigation-bar padding sits outside the scroll, while
        // the 24dp bottom padding comes after verticalScroll and so scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .verticalScroll(scrollState)
                .padding(bottom = 24.dp),
        ) {
            // Custom drag handle
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp, bottom = 16.dp)
                    .width(36.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp)),
            )

            Text(
                text = stringResource(Res.string.cancel_reschedule_policy_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = black,
                style = bold(TextSize17()),
            )

            // This divider runs the full sheet width because it sits outside the 16dp-padded inner
            // column, unlike the table dividers.
            Spacer(Modifier.height(15.dp))
            PolicyTableDivider()
            Spacer(Modifier.height(5.dp))

            // Applies the shared 16dp horizontal inset to the table and the footnote, so their
            // dividers and text line up with the title.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                PolicyTableHeaderRow()
                PolicyTableDivider()

                // Destructures each Triple in order, and a divider follows every row, the last one
                // included, so the table is closed off at the bottom.
                rows.forEach { (type, cancelFee, rescheduleFee) ->
                    PolicyTableDataRow(
                        type = type,
                        cancellationFee = cancelFee,
                        rescheduleFee = rescheduleFee,
                    )
                    PolicyTableDivider()
                }

                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(Res.string.policy_reschedule_cash_footnote),
                    modifier = Modifier.fillMaxWidth(),
                    color = PolicyFootnoteRed,
                    style = Regular(TextSize11()),
                )
            }
        }
    }
}

@Composable
private fun PolicyTableHeaderRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The weights split the row width in the ratio 1.15 : 1 : 1, so the type column gets about
        // 36.5% (1.15/3.15) and each fee column about 31.7%.
        PolicyHeaderCell(
            text = stringResource(Res.string.policy_col_type),
            modifier = Modifier.weight(1.15f),
        )
        PolicyHeaderCell(
            text = stringResource(Res.string.policy_col_cancellation_fee),
            modifier = Modifier.weight(1f),
        )
        PolicyHeaderCell(
            text = stringResource(Res.string.policy_col_reschedule_fee),
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
private fun PolicyHeaderCell(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(end = 4.dp),
        color = HeaderTextColor,
        style = bold(TextSize11()),
    )
}

@Composable
private fun PolicyTableDataRow(
    type: String,
    cancellationFee: String,
    rescheduleFee: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The weight must match the header's 1.15 so this cell sits under its column title.
        Text(
            text = type,
            modifier = Modifier
                .weight(1.15f)
                .padding(end = 4.dp),
            color = inputHintColor,
            style = Regular(TextSize11()),
        )
        Text(
            text = cancellationFee,
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp),
            color = inputHintColor,
            style = Regular(TextSize11()),
        )
        // This is the only cell without end padding, since no column follows it.
        Text(
            text = rescheduleFee,
            modifier = Modifier.weight(1f),
            color = inputHintColor,
            style = Regular(TextSize11()),
        )
    }
}

@Composable
private fun PolicyTableDivider() {
    // A 1dp strip filled with borderColor that takes the full width of its parent, so the same
    // helper draws both the full-bleed and the inset dividers.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(borderColor),
    )
}
