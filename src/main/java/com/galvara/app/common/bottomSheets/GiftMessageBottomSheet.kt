/*
 * Shows a modal sheet with a text field for a gift message, kept in local state that starts from
 * initialMessage. Typing only updates that state. Both the Add button and any dismissal pass the
 * current text to onAdd, so closing the sheet never discards an edit and the caller has one path
 * to handle. Nothing here hides the sheet; that is left to onAdd's caller.
 */
package com.galvara.app.common.bottomSheets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.white
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.add
import org.jetbrains.compose.resources.stringResource

/**
 * Passed to DescriptionField as its maxLength.
 */
private const val MAX_GIFT_MESSAGE_LENGTH = 150

/**
 * The gift card's optional message, starting from [initialMessage]. Add, or closing the sheet,
 * hands the message over to [onAdd].
 */
@Composable
fun GiftMessageBottomSheet(initialMessage: String, onAdd: (String) -> Unit) {
    // Set once when the sheet enters composition; remember has no key, so a later initialMessage
    // does not overwrite text being edited.
    var message by remember { mutableStateOf(initialMessage) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Dismissal reports the message instead of cancelling, so a cleared field is reported as
    // cleared.
    ModalBottomSheet(
        onDismissRequest = { onAdd(message) },
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = white,
        dragHandle = noDragHandle,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
    ) {
        // imePadding lifts the field and button above the on-screen keyboard while typing, and
        // navigationBarsPadding keeps them off the system bar once it closes.
        Column(
            modifier = Modifier.fillMaxWidth().imePadding().navigationBarsPadding().padding(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp).height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )
            Text(
                text = "Your Message",
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                color = black,
                style = TextSize18().bold()
            )
            Spacer(Modifier.height(12.dp))
            BookingSheetSeparator()
            Spacer(Modifier.height(20.dp))
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                DescriptionField(
                    value = message,
                    onValueChange = { message = it },
                    hint = "Write a message for your loved one",
                    maxLength = MAX_GIFT_MESSAGE_LENGTH
                )
                Spacer(Modifier.height(24.dp))
                // Same action as dismissing: both send the current message.
                AppRoundedButton(
                    stringResource(Res.string.add),
                    modifier = Modifier.fillMaxWidth().height(46.dp),
                    onClick = { onAdd(message) }
                )
            }
        }
    }
}
