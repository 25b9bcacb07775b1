/*
 * Provides a fixed-height, multi-line input: a column with an optional label and a framed box in
 * which a hint Text lies under a BasicTextField. The hint shows only while the value is empty, so
 * it disappears with the first character. The length limit is applied in the change callback, so
 * the caller's state never receives more than maxLength characters from typing.
 */
package com.galvara.app.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.black
import com.galvara.app.theme.black33
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.inputHintColor
import com.galvara.app.theme.simpleInputFieldBackground

/**
 * One shape for both background and border, so the outline follows the fill's corners.
 */
private val DescriptionFieldShape = RoundedCornerShape(16.dp)

/**
 * Multi-line text box with an optional label above it and a hint while empty. Typed text beyond
 * [maxLength] characters is cut off before it reaches [onValueChange].
 */
@Composable
fun DescriptionField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String = "",
    maxLength: Int = Int.MAX_VALUE,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        if (label != null) {
            Text(text = label, color = black, style = Medium(TextSize14()))
            Spacer(Modifier.height(8.dp))
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(simpleInputFieldBackground, DescriptionFieldShape)
                .border(1.dp, borderColor, DescriptionFieldShape)
                .padding(horizontal = 16.dp, vertical = 14.dp)
        ) {
            // Drawn before the text field in the same Box, so the field lies over the hint and its
            // cursor starts where the hint begins.
            if (value.isEmpty()) {
                Text(text = hint, color = inputHintColor, style = TextSize14())
            }
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it.take(maxLength)) },
                modifier = Modifier.fillMaxSize(),
                textStyle = TextSize14().copy(color = black33),
                cursorBrush = SolidColor(black33)
            )
        }
    }
}
