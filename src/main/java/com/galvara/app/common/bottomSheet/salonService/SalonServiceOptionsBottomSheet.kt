/*
 * Shows a full-height modal bottom sheet for one salon service, where the user sets quantities on
 * two option cards, reads fixed overview, included, after-care and maintenance text, and confirms.
 * SalonServiceOptionsBottomSheet seeds a local list of ServiceOptionState from the incoming item's
 * quantity. It hands each entry to OptionServiceCard with add, plus and minus callbacks that
 * replace the whole list with an edited copy. On Confirm the quantities are summed and passed to
 * onConfirm; onDismiss carries no count, so edits reach the caller only through Confirm.
 * OverviewSection, IncludedCheckRow and BulletTextRow draw the static string resources, styled by
 * the private colours, shapes and sizes at the end.
 */
package com.galvara.app.common.bottomSheet.salonService

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize20
import com.galvara.app.theme.bold
import com.galvara.app.theme.black
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.after_care
import galvara.composeapp.generated.resources.after_care_1
import galvara.composeapp.generated.resources.after_care_2
import galvara.composeapp.generated.resources.after_care_3
import galvara.composeapp.generated.resources.add_plus
import galvara.composeapp.generated.resources.confirm
import galvara.composeapp.generated.resources.ic_check
import galvara.composeapp.generated.resources.ic_minus_btn
import galvara.composeapp.generated.resources.ic_plus_btns
import galvara.composeapp.generated.resources.ic_slider
import galvara.composeapp.generated.resources.included_electric_pedicure
import galvara.composeapp.generated.resources.included_fresh_towels
import galvara.composeapp.generated.resources.included_manicure
import galvara.composeapp.generated.resources.included_pedicure
import galvara.composeapp.generated.resources.maintenance_tips
import galvara.composeapp.generated.resources.maintenance_tips_body
import galvara.composeapp.generated.resources.overview
import galvara.composeapp.generated.resources.overview_branded_shades
import galvara.composeapp.generated.resources.overview_chip_free
import galvara.composeapp.generated.resources.overview_mess_free
import galvara.composeapp.generated.resources.overview_skilled_experts
import galvara.composeapp.generated.resources.salon_service_body
import galvara.composeapp.generated.resources.sw2
import galvara.composeapp.generated.resources.whats_included

/**
 * Hosts the sheet for one ServiceSheetItem, whose id keys the local state and whose title, image
 * and quantity fill both option cards. Quantities live only in this composable until Confirm, when
 * onConfirm receives their total, floored at one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SalonServiceOptionsBottomSheet(
    item: ServiceSheetItem,
    onDismiss: () -> Unit,
    onConfirm: (Int) -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to its full height, with no half-height
    // resting stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on item.id, so the list is rebuilt only when a different id arrives; a new quantity
    // for the same id does not reseed it. The incoming quantity is split so the total is kept: 3
    // gives 1 and 2, 1 gives 1 and 0, and 0 or less gives 0 and 0. Ids 1 and 2 are what the card
    // callbacks match on, so they must stay distinct.
    var options by remember(item.id) {
        mutableStateOf(
            listOf(
                ServiceOptionState(
                    id = 1,
                    title = item.title,
                    description = "60 mins • Unsure how long the work will take? Book hourly handyman services",
                    priceLabel = "GH₵ 50",
                    originalPrice = "GH₵ 50",
                    quantity = if (item.quantity > 0) 1 else 0,
                    image = item.image
                ),
                ServiceOptionState(
                    id = 2,
                    title = item.title,
                    description = "60 mins • Unsure how long the work will take? Book hourly handyman services",
                    priceLabel = "GH₵ 50",
                    originalPrice = "GH₵ 50",
                    quantity = if (item.quantity > 1) item.quantity - 1 else 0,
                    image = item.image
                )
            )
        )
    }
    // Four overview strings, resolved inside OverviewSection and laid out two per row; these lists
    // are rebuilt on each recomposition.
    val overviewItems = listOf(
        Res.string.overview_branded_shades,
        Res.string.overview_skilled_experts,
        Res.string.overview_mess_free,
        Res.string.overview_chip_free
    )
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

    // The built-in drag handle is turned off because a bar is drawn by hand below, and only the
    // bottom side of the safe-drawing insets is applied to the content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = white,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) },
    ) {
        // Caps the sheet at 92% of the available height and stacks three parts: the bar, a
        // weighted scrolling middle and the Confirm button, so the button stays in view however
        // long the text gets.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.92f)
                .navigationBarsPadding()
                .padding(bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A plain 36 by 4 dp rounded bar drawn with a background; it has no click or drag
            // modifier of its own.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 8.dp)
                    .width(36.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )

            // weight(1f) gives this column only the height left after the bar and the button,
            // which bounds the scroll area; the padding after verticalScroll indents the scrolled
            // content itself.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
            ) {
                Text(
                    text = item.title,
                    style = bold(TextSize20()),
                    color = black
                )

                Spacer(modifier = Modifier.height(14.dp))

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(OptionCardShape)
                        .background(OptionsPanelBg)
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Each callback maps to a new list and assigns it, so the state object changes
                    // and the cards recompose; editing an entry in place would not be seen.
                    // Matching by id means a duplicated id would update every entry that shares
                    // it.
                    options.forEach { option ->
                        OptionServiceCard(
                            option = option,
                            onAdd = {
                                options = options.map {
                                    // Add sets the quantity to exactly 1 rather than adding to it,
                                    // since the Add button only shows while the quantity is 0.
                                    if (it.id == option.id) it.copy(quantity = 1) else it
                                }
                            },
                            onPlus = {
                                options = options.map {
                                    if (it.id == option.id) it.copy(quantity = it.quantity + 1) else it
                                }
                            },
                            onMinus = {
                                options = options.map {
                                    // Minus never goes below 0; stepping from 1 to 0 swaps the
                                    // stepper back to the Add button on the next recomposition.
                                    if (it.id == option.id) it.copy(quantity = (it.quantity - 1).coerceAtLeast(0)) else it
                                }
                            }
                        )
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                OverviewSection(items = overviewItems)

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(resource = Res.string.salon_service_body),
                    style = Regular(TextSize12()),
                    color = navUnselected
                )

                Spacer(modifier = Modifier.height(18.dp))

                Text(
                    text = stringResource(resource = Res.string.whats_included),
                    style = bold(TextSize14()),
                    color = black
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The lambda's item shadows the function's item parameter, so here it is a
                // StringResource, not the ServiceSheetItem. Each row is followed by 6 dp, the last
                // one included, so 16 dp sits above the After care heading.
                includedItems.forEach { item ->
                    IncludedCheckRow(stringResource(resource = item))
                    Spacer(modifier = Modifier.height(6.dp))
                }

                Spacer(modifier = Modifier.height(10.dp))

                Text(
                    text = stringResource(resource = Res.string.after_care),
                    style = bold(TextSize14()),
                    color = black
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Same shadowing of item as above; each after-care line gets a bullet row and 4 dp
                // below it.
                afterCareItems.forEach { item ->
                    BulletTextRow(stringResource(resource = item))
                    Spacer(modifier = Modifier.height(4.dp))
                }

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(resource = Res.string.maintenance_tips),
                    style = bold(TextSize14()),
                    color = black
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(resource = Res.string.maintenance_tips_body),
                    style = Regular(TextSize12()),
                    color = navUnselected
                )
                Spacer(modifier = Modifier.height(20.dp))
            }

            // Worked example of the total: quantities 1 and 2 send 3, while both at 0 still send
            // 1, so Confirm always reports at least one.
            AppRoundedButton(
                text = stringResource(resource = Res.string.confirm),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .height(50.dp),
                backgroundColor = navSelected,
                // Total quantity over all options, never less than one
                onClick = { onConfirm(options.sumOf { it.quantity }.coerceAtLeast(1)) }
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Stateless card for one option. It reads option.quantity to choose between the Add button and the
 * minus, count and plus stepper, and reports taps only through the three callbacks.
 */
@Composable
private fun OptionServiceCard(
    option: ServiceOptionState,
    onAdd: () -> Unit,
    onPlus: () -> Unit,
    onMinus: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(OptionCardShape)
            .background(white)
            .padding(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A null option.image falls back to the ic_slider drawable; Crop fills the 64 dp rounded
        // square without distortion.
        Image(
            painter = painterResource(option.image ?: Res.drawable.ic_slider),
            contentDescription = option.title,
            modifier = Modifier
                .size(OptionImageSize)
                .clip(ImageShape),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(10.dp))

        // weight(1f) gives the text column all the width left after the image and its 10 dp
        // spacer, so long titles wrap instead of pushing the card wider.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = option.title,
                style = bold(TextSize14()),
                color = black
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The description is limited to two lines and ends in an ellipsis when cut.
            Text(
                text = option.description,
                style = Regular(TextSize12()),
                color = navUnselected,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.height(10.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = option.priceLabel,
                    style = bold(TextSize12()),
                    color = black
                )
                // The struck-through price and its spacer appear only when originalPrice is not
                // null.
                option.originalPrice?.let {
                    Spacer(modifier = Modifier.width(6.dp))
                    Text(
                        text = it,
                        style = Regular(TextSize12()).copy(textDecoration = TextDecoration.LineThrough),
                        color = navUnselected
                    )
                }
                // The weighted spacer pushes the Add button or the stepper to the right edge of
                // the price row.
                Spacer(modifier = Modifier.weight(1f))
                // A positive quantity shows the stepper and zero shows Add; onMinus floors at
                // zero, so negative counts do not arise from these buttons.
                if (option.quantity > 0) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            modifier = Modifier
                                .size(26.dp)
                                .onClicked(onMinus),
                            painter = painterResource(Res.drawable.ic_minus_btn),
                            contentDescription = null
                        )
                        // padStart pads to two digits without cutting longer values: 3 shows as
                        // "03", 12 as "12", and 100 as "100".
                        Text(
                            modifier = Modifier.padding(horizontal = 10.dp),
                            text = option.quantity.toString().padStart(2, '0'),
                            style = semiBold(TextSize14()),
                            color = black
                        )
                        Image(
                            modifier = Modifier
                                .size(26.dp)
                                .onClicked(onPlus),
                            painter = painterResource(Res.drawable.ic_plus_btns),
                            contentDescription = null
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .clip(AddButtonShape)
                            .background(navSelected)
                            .onClicked(onAdd)
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                    ) {
                        Text(
                            text = stringResource(resource = Res.string.add_plus),
                            style = bold(TextSize12()),
                            color = white
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays the given strings out as cards in rows of two using chunked(2). Four items give two full
 * rows, while three give [a, b] and then [c].
 */
@Composable
private fun OverviewSection(items: List<StringResource>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(OverviewSectionShape)
            .background(OverviewSectionBg)
            .padding(12.dp)
    ) {
        Text(
            text = stringResource(resource = Res.string.overview),
            style = bold(TextSize14()),
            color = black
        )
        Spacer(modifier = Modifier.height(12.dp))
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            items.chunked(2).forEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each card has a fixed 110 dp height with SpaceBetween, so the icon sits at
                    // the top and the text at the bottom, and every card in a row lines up. Every
                    // card uses the same sw2 icon.
                    rowItems.forEach { item ->
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .height(OverviewCardHeight)
                                .clip(OverviewCardShape)
                                .background(white)
                                .padding(horizontal = 12.dp, vertical = 14.dp),
                            verticalArrangement = Arrangement.SpaceBetween
                        ) {
                            Image(
                                painter = painterResource(Res.drawable.sw2),
                                contentDescription = null,
                                modifier = Modifier.size(28.dp)
                            )
                            Text(
                                text = stringResource(resource = item),
                                style = Medium(TextSize12()),
                                color = black,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
                    // A row holding one item gets a weighted spacer, so its card takes half the
                    // width like the others instead of stretching across the row.
                    if (rowItems.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * One included-item line: a green-tinted check icon beside grey text. The 1 dp top padding lowers
 * the 14 dp icon so it lines up with the first line of text when the text wraps.
 */
@Composable
private fun IncludedCheckRow(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(Res.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 1.dp)
                .size(14.dp),
            colorFilter = ColorFilter.tint(IncludedGreen)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            style = Regular(TextSize12()),
            color = navUnselected
        )
    }
}

/**
 * One after-care line: a bullet and then the text, both in the same style. Top alignment keeps the
 * bullet on the first line when the text wraps.
 */
@Composable
private fun BulletTextRow(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "•",
            style = Regular(TextSize12()),
            color = navUnselected
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            style = Regular(TextSize12()),
            color = navUnselected
        )
    }
}

/**
 * Styling values shared by the composables in this file; kept at top level so they are built once
 * and not on every recomposition.
 */
private val IncludedGreen = Color(0xFF22C55E)
private val OptionsPanelBg = Color(0xFFF5F7FA)
private val OverviewSectionBg = Color(0xFFF5F5F5)
private val OptionCardShape = RoundedCornerShape(12.dp)
private val OverviewSectionShape = RoundedCornerShape(8.dp)
private val OverviewCardShape = RoundedCornerShape(8.dp)
private val ImageShape = RoundedCornerShape(10.dp)
private val AddButtonShape = RoundedCornerShape(8.dp)
private val OptionImageSize = 64.dp
private val OverviewCardHeight = 110.dp
