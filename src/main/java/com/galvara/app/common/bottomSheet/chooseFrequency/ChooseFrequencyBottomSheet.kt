/*
 * Shows a modal bottom sheet where the user picks one of four visit frequencies and, for the
 * multiple-times-a-week option, the weekdays they prefer. ChooseFrequencyBottomSheet keeps the
 * choice in local pending state and draws each option through FrequencyOptionRow. That row shows
 * PreferredDaysGrid only while it is the selected multiple-times option, and taps travel back up
 * as callbacks that change the pending state. The caller learns nothing until the Select button
 * reports the pending type and days and then asks for dismissal. Days are stored by fixed
 * three-letter keys, while the labels on screen come from localized resources.
 */
package com.galvara.app.common.bottomSheet.chooseFrequency

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize10
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize17
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.introDotInactive
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.simpleInputFieldBackground
import com.galvara.app.theme.white

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.choose_your_frequency
import galvara.composeapp.generated.resources.day_fri
import galvara.composeapp.generated.resources.day_mon
import galvara.composeapp.generated.resources.day_sat
import galvara.composeapp.generated.resources.day_sun
import galvara.composeapp.generated.resources.day_thu
import galvara.composeapp.generated.resources.day_tue
import galvara.composeapp.generated.resources.day_wed
import galvara.composeapp.generated.resources.every_two_weeks
import galvara.composeapp.generated.resources.every_two_weeks_off
import galvara.composeapp.generated.resources.ic_radio_selected
import galvara.composeapp.generated.resources.ic_radio_unselected
import galvara.composeapp.generated.resources.multiple_times_a_week
import galvara.composeapp.generated.resources.multiple_times_a_week_off
import galvara.composeapp.generated.resources.once_a_week
import galvara.composeapp.generated.resources.once_a_week_off
import galvara.composeapp.generated.resources.one_time
import galvara.composeapp.generated.resources.select
import galvara.composeapp.generated.resources.which_days_do_you_prefer

/**
 * Shapes and colours shared by the option cards, the discount chip and the day chips.
 */
private val OptionShape = RoundedCornerShape(12.dp)
private val DiscountShape = RoundedCornerShape(4.dp)
/**
 * The Int overload of RoundedCornerShape takes a percentage, so 50 rounds each end fully into a
 * pill whatever the chip's width.
 */
private val DayChipShape = RoundedCornerShape(50)
private val SelectedItemBg = Color(0xFFF2FEFE)
private val DiscountChipColor = Color(0xFFE2EFE5)
private val DiscountTextColor = Color(0xFF3D8B4A)
private val DayBorder = Color(0xFFC9C9D8)

/**
 * Any tap on an option or a day chip changes only the pending copies of the type and days.
 * Dismissing the sheet by swipe or outside tap calls onDismiss without onSelect, so those pending
 * changes are dropped.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChooseFrequencyBottomSheet(
    selectedType: FrequencyType,
    selectedDays: Set<String> = setOf("Mon", "Fri"),
    onDismiss: () -> Unit,
    onSelect: (FrequencyType, Set<String>) -> Unit
) {
    // remember has no key here, so selectedType is read only on first composition; a new value
    // from the caller will not reset the pending choice while the sheet stays composed.
    var pendingType by remember { mutableStateOf(selectedType) }
    // An empty incoming set falls back to Mon and Fri, so the grid never starts with nothing
    // selected. This matches the toggle rule below, which never lets the set become empty.
    var pendingDays by remember { mutableStateOf(if (selectedDays.isEmpty()) setOf("Mon", "Fri") else selectedDays) }
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This list alone sets the order in which the options appear; remember keeps the same list
    // across recompositions.
    val options = remember {
        listOf(
            FrequencyType.ONE_TIME,
            FrequencyType.EVERY_TWO_WEEKS,
            FrequencyType.ONCE_A_WEEK,
            FrequencyType.MULTIPLE_TIMES_A_WEEK
        )
    }

    // The default drag handle is turned off and replaced by the drawn bar below. Only the bottom
    // side of the safe-drawing insets is applied to the content.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = white,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A small rounded bar, 36 by 4 dp, drawn in place of the disabled drag handle.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp, bottom = 8.dp)
                    .width(36.dp)
                    .height(4.dp)
                    .background(introDotInactive, RoundedCornerShape(20.dp))
            )

            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = stringResource(Res.string.choose_your_frequency),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = black,
                style = bold(TextSize17())
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Full-width 1 dp divider under the title.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(borderColor)
            )

            Spacer(modifier = Modifier.height(20.dp))

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // Every row receives the same pending days and toggle callback. showPreferredDays
                // is true only for the multiple-times row and only while that type is pending, so
                // at most one grid is visible.
                options.forEach { type ->
                    FrequencyOptionRow(
                        title = frequencyTitle(type),
                        discount = frequencyDiscount(type),
                        selected = pendingType == type,
                        showPreferredDays = type == FrequencyType.MULTIPLE_TIMES_A_WEEK && pendingType == FrequencyType.MULTIPLE_TIMES_A_WEEK,
                        selectedDays = pendingDays,
                        onDayToggle = { day ->
                            // At least one day always stays selected.
                            pendingDays = if (pendingDays.contains(day)) {
                                // For example, with {Mon, Fri}, tapping Mon gives {Fri}. Tapping
                                // Fri again leaves {Fri}. Tapping Tue on {Fri} gives {Fri, Tue}.
                                if (pendingDays.size > 1) pendingDays - day else pendingDays
                            } else pendingDays + day
                        },
                        onClick = { pendingType = type }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }

                Spacer(modifier = Modifier.height(14.dp))

                // The pending days are passed with whatever type is chosen, not only with the
                // multiple-times option. onSelect runs before onDismiss, so the caller has the
                // result before the sheet is asked to close.
                AppRoundedButton(
                    text = stringResource(Res.string.select),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp),
                    onClick = {
                        onSelect(pendingType, pendingDays)
                        onDismiss()
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * One tappable card for a frequency: a title, an optional discount chip and a radio icon that
 * reflects selected. The preferred-days section is appended under the card content when
 * showPreferredDays is set.
 */
@Composable
private fun FrequencyOptionRow(
    title: String,
    discount: String?,
    selected: Boolean,
    showPreferredDays: Boolean,
    selectedDays: Set<String>,
    onDayToggle: (String) -> Unit,
    onClick: () -> Unit
) {
    // clip comes before background and onClicked, so both the tint and the tappable area follow
    // the rounded shape. padding comes after onClicked, so the padded margin inside the card is
    // tappable too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(OptionShape)
            .background(if (selected) SelectedItemBg else simpleInputFieldBackground)
            .onClicked(onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all width left over after the icon, pushing the
            // radio icon to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = black,
                    style = bold(TextSize14())
                )
                // frequencyDiscount returns null for ONE_TIME, so that card has no chip. A blank
                // string is skipped as well.
                if (!discount.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        text = discount,
                        modifier = Modifier
                            .clip(DiscountShape)
                            .background(DiscountChipColor)
                            .padding(horizontal = 8.dp, vertical = 3.dp),
                        color = DiscountTextColor,
                        style = bold(TextSize10())
                    )
                }
            }
            Image(
                painter = painterResource(
                    if (selected) Res.drawable.ic_radio_selected else Res.drawable.ic_radio_unselected
                ),
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )
        }

        // The divider, the prompt and the day grid are added inside the same card, so tapping the
        // card's empty space still selects this option.
        if (showPreferredDays) {
            Spacer(modifier = Modifier.height(12.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(borderColor)
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(Res.string.which_days_do_you_prefer),
                color = black,
                style = Regular(TextSize14())
            )
            Spacer(modifier = Modifier.height(12.dp))
            PreferredDaysGrid(
                selectedDays = selectedDays,
                onDayToggle = onDayToggle
            )
        }
    }
}

/**
 * Pairs each localized label with a fixed key. Selection checks and toggles use only the key, so
 * the stored days do not depend on the display language.
 */
@Composable
private fun PreferredDaysGrid(
    selectedDays: Set<String>,
    onDayToggle: (String) -> Unit
) {
    val dayLabels = listOf(
        stringResource(Res.string.day_mon) to "Mon",
        stringResource(Res.string.day_tue) to "Tue",
        stringResource(Res.string.day_wed) to "Wed",
        stringResource(Res.string.day_thu) to "Thu",
        stringResource(Res.string.day_fri) to "Fri",
        stringResource(Res.string.day_sat) to "Sat",
        stringResource(Res.string.day_sun) to "Sun"
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // chunked(4) splits the seven days into a row of Mon to Thu and a row of Fri to Sun. Chips
        // have no weight, so each one is as wide as its label plus padding, and spacedBy packs
        // them from the start.
        dayLabels.chunked(4).forEach { rowDays ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                rowDays.forEach { (label, key) ->
                    val isSelected = selectedDays.contains(key)
                    // Selected chips are filled with navSelected and have no border. Unselected
                    // chips are white with a 1 dp DayBorder outline; then(Modifier) adds nothing
                    // for the selected case.
                    Box(
                        modifier = Modifier
                            .height(34.dp)
                            .clip(DayChipShape)
                            .background(if (isSelected) navSelected else white)
                            .then(
                                if (isSelected) Modifier else Modifier.border(
                                    1.dp,
                                    DayBorder,
                                    DayChipShape
                                )
                            )
                            .onClicked { onDayToggle(key) }
                            .padding(horizontal = 14.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Text turns white on the filled selected chip and navUnselected on the
                        // white unselected one.
                        Text(
                            text = label,
                            color = if (isSelected) white else navUnselected,
                            style = bold(TextSize12())
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun frequencyTitle(type: FrequencyType): String {
    return when (type) {
        FrequencyType.ONE_TIME -> stringResource(Res.string.one_time)
        FrequencyType.EVERY_TWO_WEEKS -> stringResource(Res.string.every_two_weeks)
        FrequencyType.ONCE_A_WEEK -> stringResource(Res.string.once_a_week)
        FrequencyType.MULTIPLE_TIMES_A_WEEK -> stringResource(Res.string.multiple_times_a_week)
    }
}

/**
 * Returns null for ONE_TIME, which FrequencyOptionRow treats as no discount chip; every other type
 * maps to its discount resource string.
 */
@Composable
private fun frequencyDiscount(type: FrequencyType): String? {
    return when (type) {
        FrequencyType.ONE_TIME -> null
        FrequencyType.EVERY_TWO_WEEKS -> stringResource(Res.string.every_two_weeks_off)
        FrequencyType.ONCE_A_WEEK -> stringResource(Res.string.once_a_week_off)
        FrequencyType.MULTIPLE_TIMES_A_WEEK -> stringResource(Res.string.multiple_times_a_week_off)
    }
}
