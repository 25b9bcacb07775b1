/*
 * Shows a full-height modal bottom sheet where the user picks an address type from a row of chips,
 * fills in building, flat and optional directions, and hands all four values to the caller on
 * save. The four values live as remembered local state in AddAddressDetailsSheet. Each chip and
 * text field writes back into that state through its callback, and recomposition redraws the
 * fields and the chip highlight. The save button passes the current strings as they stand, with no
 * validation or trimming, and never closes the sheet itself; closing is left to the caller through
 * onDismiss or onSave.
 */
package com.galvara.app.mainScreen.subScreens.account.address

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import com.galvara.app.common.SimpleInputFieldWithError
import com.galvara.app.theme.black
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.bold
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize18
import com.galvara.app.theme.white

/**
 * A percent-based shape: 50 means each corner radius is half the height, so a 35dp chip gets a
 * 17.5dp radius and pill-shaped ends. The chip's clip and border both use it so their outlines
 * match.
 */
private val chipShape = RoundedCornerShape(50)
/**
 * Used for an unselected chip's border and for its text colour.
 */
private val chipBorder = Color(0xFF767695)
/**
 * Chips appear in this order, and the chosen label is passed verbatim to onSave. The initial
 * "Home" below must match one of these entries, or no chip would show as selected.
 */
private val addressTypes = listOf("Home", "Work", "Other")

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddAddressDetailsSheet(
    onDismiss: () -> Unit,
    onSave: (addressType: String, building: String, flat: String, directions: String) -> Unit
) {
    // These use remember, not rememberSaveable, so the entered values reset whenever the sheet
    // leaves composition.
    var selectedType by remember { mutableStateOf("Home") }
    var building by remember { mutableStateOf("") }
    var flat by remember { mutableStateOf("") }
    var directions by remember { mutableStateOf("") }

    // With skipPartiallyExpanded set to true, the sheet opens straight to full height instead of
    // stopping at a half-expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // contentWindowInsets is limited to the bottom safe-drawing inset, so no top system-bar inset
    // is added above the content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor = white,
        tonalElevation = 0.dp,
        dragHandle = AddAddressDetailsSheetComposables.indicator,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
    ) {
        // imePadding and navigationBarsPadding come before verticalScroll. That way the scroll
        // viewport shrinks when the keyboard opens, and the fields and save button can still be
        // scrolled into view above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(top = 10.dp, bottom = 18.dp)
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(48.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )
            Spacer(Modifier.height(18.dp))
            // Title
            Text(
                text = "Address Details",
                color = black,
                style = TextSize18().bold(),
                modifier = Modifier.padding(horizontal = 20.dp)
            )
            Spacer(Modifier.height(15.dp))
            HorizontalDivider(thickness = 1.dp, color = borderColor)
            Spacer(Modifier.height(15.dp))
            // Address Type chips
            Row(
                modifier = Modifier.padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each chip compares its own label with selectedType. A click writes that label
                // into selectedType, so exactly one chip is highlighted at a time.
                addressTypes.forEach { type ->
                    AddressTypeChip(
                        label = type,
                        selected = type == selectedType,
                        onClick = { selectedType = type }
                    )
                }
            }
            Spacer(Modifier.height(18.dp))
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                // Building
                SimpleInputFieldWithError(
                    value = building,
                    label = "Address / Building Name",
                    onValueChange = { building = it }
                )
                Spacer(Modifier.height(14.dp))
                // Flat / Villa No.
                SimpleInputFieldWithError(
                    value = flat,
                    label = "Flat / Villa No.",
                    onValueChange = { flat = it }
                )
                // Directions is the only field whose label marks it optional. It is also the only
                // call that passes singleLine explicitly.
                Spacer(Modifier.height(14.dp))
                // Directions (optional)
                SimpleInputFieldWithError(
                    value = directions,
                    label = "Directions (Optional)",
                    onValueChange = { directions = it },
                    singleLine = true
                )
                // The button sends the current values as they are, so an empty building or flat
                // reaches onSave unchanged.
                Spacer(Modifier.height(22.dp))
                // Save button
                AppRoundedButton(
                    text = "Save Address",
                    onClick = { onSave(selectedType, building, flat, directions) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                )
            }
        }
    }
}

/**
 * The chip keeps no state of its own. Whether it is selected, and what a click does, both come
 * from the caller.
 */
@Composable
private fun AddressTypeChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The interaction source is remembered so the same instance survives recomposition. With
    // indication set to null there is no ripple, so the colour swap is the only feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here. Clip comes before background so the fill follows the pill
    // shape. Clickable comes before padding, so the 22dp horizontal padding is part of the touch
    // area.
    Box(
        modifier = Modifier
            .height(35.dp)
            .clip(chipShape)
            .background(if (selected) navSelected else white)
            .border(
                width = 1.dp,
                color = if (selected) navSelected else chipBorder,
                shape = chipShape
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 22.dp),
        contentAlignment = Alignment.Center
    ) {
        // A selected chip shows white text on a navSelected fill. An unselected chip shows
        // chipBorder-coloured text on white.
        Text(
            text = label,
            color = if (selected) white else chipBorder,
            style = TextSize14().semiBold()
        )
    }
}
