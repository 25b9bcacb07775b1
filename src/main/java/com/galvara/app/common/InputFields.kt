/*
 * Builds the app's single-line inputs from two private pieces. InputFieldFrame draws the 50 dp
 * rounded row and picks the border colour from the error. InputText fills the rest of that row
 * with a hint and a BasicTextField whose keyboard action either moves on or clears focus.
 * SimpleInputFieldWithError and SimplePasswordInputField pass their arguments straight through,
 * the password one adding masking. PhoneNumberFieldWithError puts a country selector and a divider
 * before the text and keeps the country sheet's open state itself. Callers hold every value and
 * receive each edit.
 */
package com.galvara.app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.galvara.app.common.bottomSheets.CountrySelectionSheet
import com.galvara.app.common.extensionFunctions.PhoneNumberFieldOption
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.black33
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.inputHintColor
import com.galvara.app.theme.simpleInputFieldBackground

import org.jetbrains.compose.resources.painterResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_down_arrow

private val inputFieldShape = RoundedCornerShape(16.dp)
/**
 * Used for both the border and the typed text, so a field with an error changes both at once.
 */
private val inputFieldError = Color(0xFFC20A0F)

/**
 * The rounded field frame the inputs share. An error only recolours the border and the text: the
 * screens show the message themselves, below their fields.
 */
@Composable
private fun InputFieldFrame(
    error: String?,
    modifier: Modifier,
    backgroundColor: Color = simpleInputFieldBackground,
    content: @Composable RowScope.() -> Unit,
) {
    // A blank error string counts as no error here, so passing "" keeps the normal border.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(backgroundColor, inputFieldShape)
            .border(1.dp, if (error.isNullOrBlank()) borderColor else inputFieldError, inputFieldShape)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/** The text and its hint, drawn while the value is empty, in the frame's remaining width. */
@Composable
private fun RowScope.InputText(
    value: String,
    hint: String,
    error: String?,
    keyboardType: KeyboardType,
    singleLine: Boolean = true,
    isLast: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
) {
    // Only onDone is handled below, by clearing focus; a Next action is left to the text field's
    // default handling.
    val focusManager = LocalFocusManager.current
    val color = if (error.isNullOrBlank()) black33 else inputFieldError
    // weight(1f) is why this is a RowScope extension: the text takes whatever width the frame has
    // left after leading content such as the phone field's country selector.
    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
        if (value.isEmpty()) {
            Text(text = hint, color = inputHintColor, style = TextSize14())
        }
        // The field itself shows nothing while empty, since the hint is the separate Text beneath
        // it. The cursor uses the same colour as the text, so it also switches when there is an
        // error.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            textStyle = bold(TextSize14()).copy(color = color),
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType,
                imeAction = if (isLast) ImeAction.Done else ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            cursorBrush = SolidColor(color),
            singleLine = singleLine
        )
    }
}

/**
 * label is handed to InputText as the hint shown inside the empty field; isLast stays false, so
 * the keyboard offers Next.
 */
@Composable
fun SimpleInputFieldWithError(
    value: String,
    label: String,
    error: String? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    InputFieldFrame(error, modifier) {
        InputText(value, label, error, keyboardType, singleLine, onValueChange = onValueChange)
    }
}

/** A masked password field; [isLast] makes the keyboard's action Done, which closes it. */
@Composable
fun SimplePasswordInputField(
    data: String,
    placeHolder: String,
    error: String?,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    // Password keyboard type plus PasswordVisualTransformation masks each character only as
    // displayed; data and onValueChange carry the plain text.
    InputFieldFrame(error, modifier) {
        InputText(
            value = data,
            hint = placeHolder,
            error = error,
            keyboardType = KeyboardType.Password,
            isLast = isLast,
            visualTransformation = PasswordVisualTransformation(),
            onValueChange = onValueChange
        )
    }
}

/**
 * The country (flag and dial code, which opens the country picker), a divider and the digits of
 * the number. Every change hands on a new [PhoneNumberFieldOption].
 */
@Composable
fun PhoneNumberFieldWithError(
    data: PhoneNumberFieldOption,
    label: String,
    error: String? = null,
    backgroundColor: Color = simpleInputFieldBackground,
    dividerColor: Color = borderColor,
    dividerWidth: Dp = 1.dp,
    dividerVerticalPadding: Dp = 12.dp,
    dividerHorizontalPadding: Dp = 8.dp,
    modifier: Modifier = Modifier,
    onValueChange: (PhoneNumberFieldOption) -> Unit,
) {
    // The sheet's open state lives only here, not in data, so a parent can neither open nor close
    // the sheet.
    var showCountrySheet by remember { mutableStateOf(false) }
    InputFieldFrame(error, modifier, backgroundColor) {
        // Tapping anywhere on the flag, the dial code or the arrow opens the sheet.
        Row(
            modifier = Modifier.onClicked { showCountrySheet = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = data.country.flag, style = TextSize14())
            Spacer(Modifier.width(6.dp))
            Text(text = data.country.dialCode, color = black33, style = bold(TextSize14()))
            Spacer(Modifier.width(6.dp))
            Image(
                painter = painterResource(Res.drawable.ic_down_arrow),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
        // fillMaxHeight inside the 50 dp frame, less 2 × 12 dp of vertical padding, gives a 26 dp
        // line by default. Padding comes before width and background, so the drawn line is exactly
        // dividerWidth wide.
        Box(
            modifier = Modifier
                .padding(vertical = dividerVerticalPadding, horizontal = dividerHorizontalPadding)
                .fillMaxHeight()
                .width(dividerWidth)
                .background(dividerColor)
        )
        // Non-digits are stripped before the value is handed on, so typing "+1 555" yields "1555";
        // the country part is copied unchanged from data.
        InputText(data.phoneNumber, label, error, KeyboardType.Phone) { number ->
            onValueChange(data.copy(phoneNumber = number.filter { it.isDigit() }))
        }
    }
    // The sheet is composed only while open. Choosing a country sends the new option but leaves
    // showCountrySheet alone, so this code closes the sheet only through onDismiss.
    if (showCountrySheet) {
        CountrySelectionSheet(
            selectedCountry = data.country,
            onDismiss = { showCountrySheet = false },
            onCountrySelected = { onValueChange(data.copy(country = it)) }
        )
    }
}
