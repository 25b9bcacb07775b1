/*
 * Shows a modal bottom sheet with the details of one salon service. It has a favourite icon, the
 * item title, fixed text sections loaded from string resources, and a footer with a quantity
 * stepper and an add button that shows the total price. The quantity lives only inside the sheet:
 * it starts from item.quantity and leaves the sheet only through onAdd when the button is tapped.
 * The caller owns the favourite state and dismissal, and is told about them only through
 * onFavoriteClick and onDismiss. Private helpers draw the stepper, the check rows and the bullet
 * rows, and SalonQuantityStepper makes the same stepper available outside this file.
 */
package com.galvara.app.common.bottomSheet.salonService

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.Regular
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize16
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.add_for_amount
import galvara.composeapp.generated.resources.after_care
import galvara.composeapp.generated.resources.after_care_1
import galvara.composeapp.generated.resources.after_care_2
import galvara.composeapp.generated.resources.after_care_3
import galvara.composeapp.generated.resources.ic_account_favourite
import galvara.composeapp.generated.resources.ic_check
import galvara.composeapp.generated.resources.ic_minus_btn
import galvara.composeapp.generated.resources.ic_plus_btns
import galvara.composeapp.generated.resources.included_electric_pedicure
import galvara.composeapp.generated.resources.included_fresh_towels
import galvara.composeapp.generated.resources.included_manicure
import galvara.composeapp.generated.resources.included_pedicure
import galvara.composeapp.generated.resources.know_before_1
import galvara.composeapp.generated.resources.know_before_2
import galvara.composeapp.generated.resources.know_before_3
import galvara.composeapp.generated.resources.know_before_4
import galvara.composeapp.generated.resources.know_before_5
import galvara.composeapp.generated.resources.know_this_before_book
import galvara.composeapp.generated.resources.maintenance_tips
import galvara.composeapp.generated.resources.maintenance_tips_body
import galvara.composeapp.generated.resources.salon_service_body
import galvara.composeapp.generated.resources.salon_service_subtitle
import galvara.composeapp.generated.resources.whats_included

/**
 * IncludedGreen tints the check icons in IncludedRow, and FavoriteRed tints the favourite icon
 * while isFavorite is true.
 */
private val IncludedGreen = Color(0xFF22C55E)
private val FavoriteRed = Color(0xFFE53935)

/**
 * The caller decides whether the sheet is shown and hides it when onDismiss fires. The sheet never
 * closes itself, not even after onAdd, so the caller must drop it from composition if it should
 * close after adding.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SalonServiceDetailBottomSheet(
    item: ServiceSheetItem,
    isFavorite: Boolean,
    onDismiss: () -> Unit,
    onFavoriteClick: () -> Unit,
    onAdd: (Int) -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to full expansion, so it never stops at
    // a half-height state where the footer could sit below the visible area.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The state is keyed on item.id, so opening a different item resets the count, while
    // recompositions for the same id keep the user's edits even if item.quantity changes.
    // coerceAtLeast keeps the start at 1 or more: an item.quantity of 0 starts at 1, and 3 stays
    // 3.
    var quantity by remember(item.id) { mutableIntStateOf(item.quantity.coerceAtLeast(1)) }
    // These sections are fixed resource lists that do not depend on the item. Each entry becomes
    // one row in the order listed.
    val includedItems = listOf(
        Res.string.included_fresh_towels,
        Res.string.included_manicure,
        Res.string.included_electric_pedicure,
        Res.string.included_pedicure
    )
    val afterCareItems = listOf(
        Res.string.after_care_1,
        Res.string.after_care_2,
        Res.string.after_care_3
    )
    val knowBeforeItems = listOf(
        Res.string.know_before_1,
        Res.string.know_before_2,
        Res.string.know_before_3,
        Res.string.know_before_4,
        Res.string.know_before_5
    )

    // dragHandle is null because the Column below draws its own handle bar. The content insets are
    // limited to the bottom edge of the safe-drawing area.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = white,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
    ) {
        // fillMaxHeight(0.92f) caps the sheet content at 92% of the available height. Inside that
        // space the scrolling column takes the remaining room, so the stepper and button stay
        // fixed at the bottom while the details scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.92f)
                .navigationBarsPadding()
                .padding(bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 36 by 4 dp rounded bar takes the place of the built-in drag handle turned off
            // above.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 8.dp)
                    .width(36.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )
            // weight(1f) gives this column only the height left over after the handle bar,
            // stepper, spacers and button. That gives verticalScroll a bounded viewport, so long
            // text scrolls here instead of pushing the footer off the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The full-width Box lets TopEnd pin the heart to the right edge above the title.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Tapping only calls onFavoriteClick. The tint follows isFavorite, so the
                    // colour changes only when the caller recomposes the sheet with a new value.
                    Image(
                        painter = painterResource(Res.drawable.ic_account_favourite),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(22.dp)
                            .onClicked(onFavoriteClick),
                        colorFilter = ColorFilter.tint(if (isFavorite) FavoriteRed else navUnselected)
                    )
                }
                Text(
                    text = item.title,
                    color = black,
                    style = bold(TextSize20())
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(Res.string.salon_service_subtitle),
                    color = navUnselected,
                    style = Regular(TextSize12())
                )
                Spacer(modifier = Modifier.height(14.dp))
                Text(
                    text = stringResource(Res.string.salon_service_body),
                    color = navUnselected,
                    style = Regular(TextSize12())
                )
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = stringResource(Res.string.whats_included),
                    color = black,
                    style = bold(TextSize14())
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Each included row is followed by a 6 dp spacer, including the last one, so the
                // gap before the next heading is 6 + 10 dp.
                includedItems.forEach {
                    IncludedRow(stringResource(it))
                    Spacer(modifier = Modifier.height(6.dp))
                }
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(Res.string.after_care),
                    color = black,
                    style = bold(TextSize14())
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Bullet rows get 4 dp spacers, tighter than the 6 dp used for included rows. The
                // last spacer adds to the 12 dp gap below.
                afterCareItems.forEach {
                    BulletRow(stringResource(it))
                    Spacer(modifier = Modifier.height(4.dp))
                }
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = stringResource(Res.string.maintenance_tips),
                    color = black,
                    style = bold(TextSize14())
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(Res.string.maintenance_tips_body),
                    color = navUnselected,
                    style = Regular(TextSize12())
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(Res.string.know_this_before_book),
                    color = black,
                    style = bold(TextSize14())
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The same bullet layout as the after-care list. The trailing 20 dp spacer keeps
                // the last bullet clear of the footer once scrolled to the end.
                knowBeforeItems.forEach {
                    BulletRow(stringResource(it))
                    Spacer(modifier = Modifier.height(4.dp))
                }
                Spacer(modifier = Modifier.height(20.dp))
            }
            // The minus button stops at 1, so the stepper never takes the quantity below 1. The
            // plus button has no upper bound.
            QuantityStepper(
                quantity = quantity,
                onMinus = { if (quantity > 1) quantity-- },
                onPlus = { quantity++ }
            )
            Spacer(modifier = Modifier.height(14.dp))
            // The label is formatted with the total, not the unit price: a unitPrice of 25 with a
            // quantity of 3 passes 75 into add_for_amount. onAdd receives the quantity only, so
            // the caller works out any price itself.
            AppRoundedButton(
                text = stringResource(Res.string.add_for_amount, item.unitPrice * quantity),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(50.dp),
                backgroundColor = navSelected,
                onClick = { onAdd(quantity) }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * This public wrapper passes every argument straight to the private QuantityStepper, so other
 * screens get the same look. Unlike the sheet, it leaves any lower or upper bound entirely to the
 * caller's onMinus and onPlus.
 */
@Composable
fun SalonQuantityStepper(
    quantity: Int,
    onMinus: () -> Unit,
    onPlus: () -> Unit,
    modifier: Modifier = Modifier
) {
    QuantityStepper(
        quantity = quantity,
        onMinus = onMinus,
        onPlus = onPlus,
        modifier = modifier
    )
}

/**
 * The stepper holds no state. It shows the given quantity and reports taps, so any limits live in
 * the callbacks.
 */
@Composable
private fun QuantityStepper(
    quantity: Int,
    onMinus: () -> Unit,
    onPlus: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(Res.drawable.ic_minus_btn),
            contentDescription = null,
            modifier = Modifier.size(28.dp).onClicked(onMinus)
        )
        // padStart pads to at least two characters: 3 shows as "03", 12 as "12", 100 as "100", and
        // -5 as "-5" since it is already two characters long.
        Text(
            text = quantity.toString().padStart(2, '0'),
            modifier = Modifier.padding(horizontal = 14.dp),
            color = black,
            style = semiBold(TextSize16())
        )
        Image(
            painter = painterResource(Res.drawable.ic_plus_btns),
            contentDescription = null,
            modifier = Modifier.size(28.dp).onClicked(onPlus)
        )
    }
}

/**
 * A row with a green check icon beside a line of text, used for the "what's included" entries.
 */
@Composable
private fun IncludedRow(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // With top alignment, the 1 dp top padding shifts the 14 dp icon slightly down from the
        // row's top edge, next to the first line of text.
        Image(
            painter = painterResource(Res.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.padding(top = 1.dp).size(14.dp),
            colorFilter = ColorFilter.tint(IncludedGreen)
        )
        // The 8 dp gap matches BulletRow, so check and bullet entries line up their text at the
        // same indent.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = navUnselected,
            style = Regular(TextSize12())
        )
    }
}

/**
 * A row with a bullet character beside the text. Because of top alignment, an entry that wraps
 * onto several lines keeps its bullet beside the first line.
 */
@Composable
private fun BulletRow(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = "•",
            color = navUnselected,
            style = Regular(TextSize12())
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The text takes the rest of the row's width after the bullet and spacer, so wrapped lines
        // stay indented under the first line rather than under the bullet.
        Text(
            text = text,
            color = navUnselected,
            style = Regular(TextSize12())
        )
    }
}
