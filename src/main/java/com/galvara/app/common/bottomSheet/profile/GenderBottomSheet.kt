/*
 * Shows a modal bottom sheet where the user picks one of three localized gender labels, and
 * highlights the label equal to the value passed in. The caller owns both the current value and
 * whether the sheet is shown. The sheet only reports a tap through onGenderSelected and then asks
 * to close through onDismiss. Selection is matched on the displayed string, so the value the
 * caller stores must be the localized label itself.
 */
package com.galvara.app.common.bottomSheet.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galvara.app.common.bottomSheet.bookings.BookingSheetSeparator
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.bold
import com.galvara.app.theme.Medium
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.black
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.gender_ms
import galvara.composeapp.generated.resources.gender_mr
import galvara.composeapp.generated.resources.gender_rather_not_say
import galvara.composeapp.generated.resources.select_gender

/**
 * Every option row uses this fixed height, so all three rows have the same tap area.
 */
private val PickerItemHeight = 44.dp
/**
 * The row is clipped with this shape before its background is drawn, so the selection highlight
 * gets rounded corners.
 */
private val PickerItemShape = RoundedCornerShape(8.dp)

// Gender bottom sheet: three-option picker (Ms/Mr/Rather not say).
@Composable
fun GenderBottomSheet(
    selectedGender: String,
    onDismiss: () -> Unit,
    onGenderSelected: (String) -> Unit,
) {
    // Labels are read from string resources on each recomposition, so they follow the current
    // locale. A value saved under another locale matches no label, and then no row is highlighted.
    val options = listOf(
        stringResource(Res.string.gender_ms),
        stringResource(Res.string.gender_mr),
        stringResource(Res.string.gender_rather_not_say),
    )
    // skipPartiallyExpanded = true makes the sheet open fully expanded, with no half-height step
    // in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // onDismissRequest runs when the user swipes the sheet down or taps the scrim. Content insets
    // are limited to the bottom safe-drawing side.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = white,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) },
    ) {
        // Children are centered horizontally, which centers the drag handle. The title fills the
        // full width, so its text still starts at the left edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A drag handle drawn by hand as a 40 by 4 dp rounded pill, placed above the title.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 16.dp)
                    .width(40.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp)),
            )
            Text(
                text = stringResource(Res.string.select_gender),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                color = black,
                style = bold(TextSize18()),
            )
            Spacer(modifier = Modifier.height(12.dp))
            // A divider between the title and the option list, with 12 dp of space above it and 20
            // dp below.
            BookingSheetSeparator()
            Spacer(modifier = Modifier.height(20.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each label becomes one tappable row. isSelected uses exact string equality, so
                // at most the rows whose text equals selectedGender are highlighted.
                options.forEach { option ->
                    val isSelected = selectedGender == option
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(PickerItemHeight)
                            .clip(PickerItemShape)
                            .background(
                                if (isSelected) simpleInputFieldBackground else Color.Transparent
                            )
                            .onClicked {
                                // The choice is reported before the close request, so the caller
                                // gets the new value first and then hides the sheet.
                                onGenderSelected(option)
                                onDismiss()
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // A selected row shows bold black text on the input-field background.
                        // Other rows show medium-weight text in navUnselected on a transparent
                        // background.
                        Text(
                            text = option,
                            color = if (isSelected) black else navUnselected,
                            textAlign = TextAlign.Center,
                            style = if (isSelected) bold(TextSize14()) else Medium(TextSize14()),
                        )
                    }
                }
                // Space after the last row, added on top of the outer column's 12 dp bottom
                // padding.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
