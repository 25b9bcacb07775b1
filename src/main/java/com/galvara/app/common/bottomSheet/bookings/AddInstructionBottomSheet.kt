/*
 * Shows a full-height modal bottom sheet where the user edits one instruction text, starting from
 * a passed-in value and kept in local Compose state. Each edit in the field writes back into that
 * state, and the save button hands the current text to the caller. Closing the sheet by swiping or
 * tapping outside calls only the dismiss callback, so unsaved edits are dropped.
 */
package com.galvara.app.common.bottomSheet.bookings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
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
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.DescriptionField
import com.galvara.app.common.bottomSheet.bookings.BookingSheetSeparator
import com.galvara.app.theme.bold
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.black
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.add_instruction
import galvara.composeapp.generated.resources.instruction
import galvara.composeapp.generated.resources.save_for_this_booking

/**
 * Simple instruction input sheet; saving passes the text to [onSave] and dismisses the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddInstructionBottomSheet(
    initialText: String = "",
    onDismiss: () -> Unit,
    onSave: (String) -> Unit = {}
) {
    // The remember call has no keys, so initialText is read only on first composition; if the
    // caller passes a different initialText while the sheet stays shown, the field keeps its
    // current text.
    var instruction by remember { mutableStateOf(initialText) }
    // Skipping the partially expanded state makes the sheet open straight to full height, so the
    // field and button are shown together.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    val shape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp
    )

    // Content insets are limited to the bottom side, so the sheet content gets no top padding from
    // the status bar area.
    ModalBottomSheet(
        onDismissRequest = onDismiss, sheetState = sheetState, shape = shape,
        containerColor = white,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
    ) {
        // The imePadding here lifts the field and button above the on-screen keyboard while
        // typing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .navigationBarsPadding()
                .padding(bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Draws a 40 by 4 dp rounded grey bar at the top of the sheet.
            Box(
                modifier = Modifier.padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp).height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )
            Text(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                text = stringResource(Res.string.add_instruction),
                color = black,
                style = TextSize18().bold()
            )

            Spacer(modifier = Modifier.height(12.dp))
            BookingSheetSeparator()
            Spacer(modifier = Modifier.height(20.dp))
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The field shows the state value and each change writes back into it, which
                // recomposes the field with the new text; the length cap is passed as a parameter.
                DescriptionField(
                    value = instruction,
                    label = stringResource(Res.string.instruction),
                    maxLength = MAX_INSTRUCTION_LENGTH,
                    onValueChange = { instruction = it })
                Spacer(modifier = Modifier.height(24.dp))
                // Nothing checks for blank text here, so an empty instruction is still passed to
                // onSave. onSave runs before onDismiss, so the caller has the text before the
                // dismiss handler runs.
                AppRoundedButton(
                    stringResource(Res.string.save_for_this_booking),
                    modifier = Modifier.fillMaxWidth().height(46.dp),
                    onClick = {
                        onSave(instruction)
                        onDismiss()
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }


        }

    }
}

/**
 * Caps the instruction at 150; it is private, so only this sheet uses it.
 */
private const val MAX_INSTRUCTION_LENGTH = 150
