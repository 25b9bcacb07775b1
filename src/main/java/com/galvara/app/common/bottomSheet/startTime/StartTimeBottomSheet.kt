/*
 * Shows a modal sheet with two start-time options and a Select button. The caller's StartTimeMode
 * is copied into local state, and each option row changes only that copy. Select passes the copy
 * to onSelect. Dismissing goes straight to onDismiss without the copy, so a changed option is lost
 * unless Select was pressed. StartTimeOptionRow draws one option and keeps no state; the parent
 * decides which row is selected by comparing the pending mode.
 */
package com.galvara.app.common.bottomSheet.startTime

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize17
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.earliest
import galvara.composeapp.generated.resources.earliest_tomorrow_0800
import galvara.composeapp.generated.resources.ic_radio_selected
import galvara.composeapp.generated.resources.ic_radio_unselected
import galvara.composeapp.generated.resources.pick_a_slot
import galvara.composeapp.generated.resources.select
import galvara.composeapp.generated.resources.select_your_start_time

/**
 * Shared by both option rows; clipping to it before the background keeps the row tint inside the
 * rounded corners.
 */
private val OptionShape = RoundedCornerShape(12.dp)
/**
 * Background of the row whose mode equals the pending choice; the other row uses
 * simpleInputFieldBackground.
 */
private val SelectedItemBg = Color(0xFFF2FEFE)

/**
 * Asks how the service should start: at the earliest time, or at a slot the user picks. The
 * choice stays local until Select, which hands it to onSelect; dismissing reports nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StartTimeBottomSheet(
    selectedMode: StartTimeMode,
    onDismiss: () -> Unit,
    onSelect: (StartTimeMode) -> Unit
) {
    // Set from selectedMode only when the sheet first enters composition. Because remember has no
    // key, a new selectedMode while the sheet stays shown does not replace a choice in progress.
    // For example, if the sheet opens with INSTANT and the user taps Pick a slot, this becomes
    // PICK_A_SLOT while selectedMode stays INSTANT until Select.
    var pendingMode by remember { mutableStateOf(selectedMode) }

    // skipPartiallyExpanded opens the sheet straight to full height. The library drag handle is
    // off because the bar below is drawn by hand. Only the bottom safe-drawing inset reaches the
    // content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = white,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
    ) {
        // navigationBarsPadding keeps the Select button above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Grab bar drawn by hand, 36 by 4 dp, in place of the library drag handle turned off
            // above.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 8.dp)
                    .width(36.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = stringResource(Res.string.select_your_start_time),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = black,
                style = bold(TextSize17())
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Full-width 1 dp divider under the title; it sits outside the padded column below, so
            // it runs edge to edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(borderColor)
            )
            Spacer(modifier = Modifier.height(20.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // Earliest maps to StartTimeMode.INSTANT. A tap only updates pendingMode, which
                // recomposes both rows, so the tapped row takes the selected look and the other
                // loses it.
                StartTimeOptionRow(
                    title = stringResource(Res.string.earliest),
                    subtitle = stringResource(Res.string.earliest_tomorrow_0800),
                    selected = pendingMode == StartTimeMode.INSTANT,
                    onClick = { pendingMode = StartTimeMode.INSTANT }
                )
                Spacer(modifier = Modifier.height(10.dp))
                // With a null subtitle, StartTimeOptionRow skips the second text line and its
                // spacer for this option.
                StartTimeOptionRow(
                    title = stringResource(Res.string.pick_a_slot),
                    subtitle = null,
                    selected = pendingMode == StartTimeMode.PICK_A_SLOT,
                    onClick = { pendingMode = StartTimeMode.PICK_A_SLOT }
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The only path that reports a choice. It sends pendingMode, which still equals
                // selectedMode if nothing was tapped. It does not call onDismiss, so hiding the
                // sheet is left to onSelect's caller.
                AppRoundedButton(
                    text = stringResource(Res.string.select),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    onClick = { onSelect(pendingMode) }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws one selectable option: a title, an optional subtitle and a radio icon that follows
 * selected. The whole row is the tap target, and the padding comes after onClicked, so the padded
 * area also responds.
 */
@Composable
private fun StartTimeOptionRow(
    title: String,
    subtitle: String?,
    selected: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(OptionShape)
            .background(if (selected) SelectedItemBg else simpleInputFieldBackground)
            .onClicked(onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left after the 26 dp icon, which pushes the
        // icon to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = black, style = bold(TextSize14()))
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(text = subtitle, color = navUnselected, style = Regular(TextSize12()))
            }
        }
        // contentDescription is null; the row's texts carry the meaning.
        Image(
            painter = painterResource(
                if (selected) Res.drawable.ic_radio_selected else Res.drawable.ic_radio_unselected
            ),
            contentDescription = null,
            modifier = Modifier.size(26.dp)
        )
    }
}
