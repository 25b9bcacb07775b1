/*
 * Shows a modal bottom sheet with a fixed five-step booking progress timeline under a heading.
 * StatusDetailBottomSheet builds the StatusStep list from string resources and passes each entry
 * to StatusStepRow, along with a flag that marks the final entry. StatusStepRow draws the step's
 * icon and, except on the last row, a vertical connector under it. It then colours and weights the
 * title by the step's selected flag. Only the first step is given a subtitle and an explicit
 * selected flag, and the caller's onDismiss is the only exit path.
 */
package com.galvara.app.common.bottomSheet.bookings

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galvara.app.theme.black
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.statusUnselected
import com.galvara.app.theme.white
import com.galvara.app.theme.bold
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize18

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.booking_confirmed_status
import galvara.composeapp.generated.resources.status_match_professional
import galvara.composeapp.generated.resources.professional_assigned
import galvara.composeapp.generated.resources.on_the_way
import galvara.composeapp.generated.resources.in_progress
import galvara.composeapp.generated.resources.status_completed
import galvara.composeapp.generated.resources.learn_what_is_next
import galvara.composeapp.generated.resources.ic_status_selected
import galvara.composeapp.generated.resources.ic_status_unselected

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatusDetailBottomSheet(
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of pausing
    // at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The list is rebuilt on every recomposition because stringResource can only be called from
    // composable code. Its order is the top-to-bottom display order.
    val steps = listOf(
        StatusStep(
            title = stringResource(Res.string.booking_confirmed_status),
            subtitle = stringResource(Res.string.status_match_professional),
            selected = true
        ),
        StatusStep(
            title = stringResource(Res.string.professional_assigned)
        ),
        StatusStep(
            title = stringResource(Res.string.on_the_way)
        ),
        StatusStep(
            title = stringResource(Res.string.in_progress)
        ),
        StatusStep(
            title = stringResource(Res.string.status_completed)
        )
    )

    // Swipe-down and scrim taps are reported through onDismissRequest, so the caller must stop
    // composing this sheet in onDismiss for it to close. The content insets are limited to the
    // bottom side, so the top of the sheet ignores status-bar insets.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = white,
        // The sheet draws its own handle below
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 28.dp)
        ) {
            // Padding comes before the size modifiers, so the 10 dp above and 16 dp below surround
            // a 40 by 4 dp bar. Background comes last, so only that bar is filled.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )

            Text(
                text = stringResource(Res.string.learn_what_is_next),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                style = bold(TextSize18()) ,
                color = black
            )

            Spacer(modifier = Modifier.height(16.dp))
            BookingSheetSeparator()
            Spacer(modifier = Modifier.height(20.dp))

            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
            ) {
                // isLast is true only when index equals lastIndex. With five steps that is index
                // 4, so only the Completed row drops its connector line.
                steps.forEachIndexed { index, step ->
                    StatusStepRow(step = step, isLast = index == steps.lastIndex)
                }
            }
        }
    }
}

/**
 * Draws one timeline row: a left column with the status icon and connector, a 12 dp gap, and a
 * right column with the title and optional subtitle.
 */
@Composable
private fun StatusStepRow(
    step: StatusStep,
    isLast: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The icon is chosen from the selected flag and marked decorative with a null
            // description, because the title text beside it carries the meaning.
            Image(
                painter = painterResource(
                    if (step.selected) {
                        Res.drawable.ic_status_selected
                    } else {
                        Res.drawable.ic_status_unselected
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(22.dp)
            )
            // The connector's colour follows this row's own selected flag, not the next row's. The
            // line leaving a selected step is therefore drawn in navSelected even when the step
            // below is unselected.
            if (!isLast) {
                // Connector line to the next step, taller when a subtitle is shown
                Box(
                    modifier = Modifier
                        .width(2.dp)
                        .height(if (step.subtitle != null) 56.dp else 28.dp)
                        .background(if (step.selected) navSelected else statusUnselected)
                )
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        // The 1 dp top padding shifts the text column slightly down against the top edge of the 22
        // dp icon.
        Column(modifier = Modifier.padding(top = 1.dp), horizontalAlignment = Alignment.Start) {
            // A selected step uses navSelected with bold 16-size text, and an unselected one uses
            // statusUnselected with medium weight.
            Text(
                text = step.title,
                color = if (step.selected) navSelected else statusUnselected,
                style = if (step.selected) {
                        bold(TextSize16())
                } else {
                    Medium(TextSize16())
                }

            )
            // This null check is what lets step.subtitle be passed to Text as a non-null String.
            // Steps without a subtitle get neither the 4 dp spacer nor the text.
            if (step.subtitle != null) {
                Spacer(modifier = Modifier.height(4.dp))
                // The 20 sp line height over 14-size text gives a wrapped subtitle more spacing
                // between lines than the title has.
                Text(
                    text = step.subtitle,
                    color = black,
                    style =Regular(TextSize14()),
                    lineHeight = 20.sp
                )
            }
        }
    }
}
