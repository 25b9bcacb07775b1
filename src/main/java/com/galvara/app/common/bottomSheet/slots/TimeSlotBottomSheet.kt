/*
 * Provides the time-slot picker: a modal bottom sheet that lays the given slot strings out three
 * to a row and keeps a pending choice in local state until Select commits it. Chips compare
 * strings, so a slot is marked only when it equals the pending time exactly. A selectedTime that
 * is not in timeSlots leaves no chip marked until a tap. Select calls onSlotSelected before
 * onDismiss, so the caller has the new time before it hides the sheet.
 */
package com.galvara.app.common.bottomSheet.slots

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.bottomSheet.bookings.BookingSheetSeparator
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.white
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.pick_a_slot
import galvara.composeapp.generated.resources.select
import org.jetbrains.compose.resources.stringResource

/** Half-hour start times from 08:00 AM to 06:00 PM; the date-time steps show the first five inline. */
val defaultTimeSlots: List<String> = listOf(
    "08:00 AM", "08:30 AM", "09:00 AM", "09:30 AM", "10:00 AM", "10:30 AM", "11:00 AM",
    "11:30 AM", "12:00 PM", "12:30 PM", "01:00 PM", "01:30 PM", "02:00 PM", "02:30 PM",
    "03:00 PM", "03:30 PM", "04:00 PM", "04:30 PM", "05:00 PM", "05:30 PM", "06:00 PM"
)

/**
 * Used both for chunking and for padding a short last row; the 21 default slots make seven full
 * rows.
 */
private const val SlotColumns = 3
/**
 * RoundedCornerShape(50) is 50 percent of the size, so each 40 dp chip ends in full semicircles.
 */
private val SlotShape = RoundedCornerShape(50)

/**
 * Every slot in a grid. A tap only marks the slot here; Select hands it to [onSlotSelected] and
 * closes the sheet, and dismissing any other way keeps the caller's time.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeSlotBottomSheet(
    selectedTime: String,
    timeSlots: List<String>,
    onDismiss: () -> Unit,
    onSlotSelected: (String) -> Unit
) {
    // remember has no key, so the first selectedTime is kept for as long as the sheet stays
    // composed. A new selectedTime from the caller does not reset the pending choice until the
    // sheet is composed again.
    var pendingTime by remember { mutableStateOf(selectedTime) }

    // skipPartiallyExpanded opens the sheet fully at once. The default drag handle is removed in
    // favour of the bar drawn below, and content insets are limited to the bottom edge.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = white,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 40 × 4 dp bar takes the place of the default drag handle visually; it has no
            // input handler of its own.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )
            Text(
                text = stringResource(Res.string.pick_a_slot),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                color = black,
                style = bold(TextSize18())
            )
            Spacer(Modifier.height(12.dp))
            BookingSheetSeparator()
            Spacer(Modifier.height(20.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // chunked(3) splits ten slots into rows of 3, 3, 3 and 1. An empty list draws no
                // rows, and Select then returns selectedTime unchanged.
                timeSlots.chunked(SlotColumns).forEach { rowSlots ->
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Each chip's weight(1f) gives it an equal share of the row width.
                        rowSlots.forEach { slot ->
                            TimeSlotChip(
                                time = slot,
                                selected = slot == pendingTime,
                                modifier = Modifier.weight(1f),
                                onClick = { pendingTime = slot }
                            )
                        }
                        // A short last row keeps its chips at a third of the width.
                        repeat(SlotColumns - rowSlots.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }

            Spacer(Modifier.height(24.dp))
            // Select is always enabled; pressing it without tapping a chip hands back the original
            // selectedTime.
            AppRoundedButton(
                text = stringResource(Res.string.select),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(46.dp),
                onClick = {
                    onSlotSelected(pendingTime)
                    onDismiss()
                }
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

/** A pill showing one time; the selected one is filled, the others outlined. */
@Composable
private fun TimeSlotChip(
    time: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // clip comes before background so the fill stays inside the pill. When selected, the border
    // takes the fill colour, so no separate outline shows.
    Box(
        modifier = modifier
            .height(40.dp)
            .clip(SlotShape)
            .background(if (selected) navSelected else white)
            .border(1.dp, if (selected) navSelected else borderColor, SlotShape)
            .onClicked(onClick)
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        // The text colour flips with the fill, white on a selected chip and black otherwise, so it
        // contrasts with the background behind it.
        Text(text = time, color = if (selected) white else black, style = bold(TextSize14()))
    }
}
