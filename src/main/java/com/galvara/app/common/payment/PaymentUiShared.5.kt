package com.galvara.app.common.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.galvara.app.theme.black33
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.bold
import com.galvara.app.theme.inputHintColor
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.TextSize14

/**
 * Single-line input row with an optional trailing slot. A non-blank errorMessage recolours the
 * border, text and cursor.
 */
@Composable
private fun PaymentCardInputField(
    value: String,
    hint: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    maskInput: Boolean = false,
    isLast: Boolean = false,
    errorMessage: String? = null,
    trailing: @Composable (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // A blank or whitespace-only message counts as no error, the same as null.
    val hasError = !errorMessage.isNullOrBlank()

    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(simpleInputFieldBackground, inputFieldShape)
                .border(1.dp, if (hasError) inputFieldError else borderColor, inputFieldShape)
                .padding(start = 17.dp, end = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text the remaining width, so the trailing content keeps its own
            // size. The 8dp gap is added only when trailing content exists.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = if (trailing != null) 8.dp else 0.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // Placeholder shown while the field is empty
                if (value.isEmpty()) {
                    // The hint sits under the text field in the same Box, so both start at the
                    // same point. It disappears as soon as the first character is typed.
                    Text(
                        text = hint,
                        color = inputHintColor,
                        style = TextSize14()
                    )
                }

                // The text and the cursor both switch to the error colour.
                val sharedTextStyle = bold(TextSize14()).copy(color = if (hasError) inputFieldError else black33)
                // Masking only changes how the text is drawn; onValueChange still receives the raw
                // text. Only Done is handled here, so Next keeps the default behaviour of moving
                // focus on.
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    textStyle = sharedTextStyle,
                    visualTransformation = if (maskInput) PasswordVisualTransformation() else VisualTransformation.None,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = keyboardType,
                        imeAction = if (isLast) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = remember(focusManager) {
                            { focusManager.clearFocus() }
                        }
                    ),
                    cursorBrush = SolidColor(if (hasError) inputFieldError else black33),
                    singleLine = true
                )
            }

            if (trailing != null) {
                trailing()
            }
        }

    }
}
