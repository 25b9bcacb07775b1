package com.galvara.app.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType

/** An amount typed on the number keyboard, in the app's input field. */
@Composable
fun AmountField(
    value: String,
    placeholder: String,
    error: String?,
    onValueChange: (String) -> Unit,
) = SimpleInputFieldWithError(value, placeholder, error, KeyboardType.Number, onValueChange = onValueChange)
