/*
 * Holds the building blocks of the booking steps. BookingStepLayout splits the screen into a
 * weighted scrolling column and a footer slot below it, and each step fills the column with the
 * header, section titles, selectors and info boxes. The selectors keep no state of their own:
 * NumberCircleRow and PillChip draw the value they are given and report taps through callbacks, so
 * the caller owns the selection and must recompose with the new value. BookingStepFooter also
 * takes the breakdown's open flag from the caller and only reports price taps, so one flag can
 * drive both the arrow and any breakdown sheet.
 */
package com.galvara.app.mainScreen.subScreens.bookServices

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.galvara.app.common.AppRoundedButton
import com.galvara.app.common.extensionFunctions.onClicked
import com.galvara.app.theme.Medium
import com.galvara.app.theme.Regular
import com.galvara.app.theme.TextSize12
import com.galvara.app.theme.TextSize14
import com.galvara.app.theme.TextSize24
import com.galvara.app.theme.black
import com.galvara.app.theme.bold
import com.galvara.app.theme.borderColor
import com.galvara.app.theme.navSelected
import com.galvara.app.theme.navUnselected
import com.galvara.app.theme.semiBold
import com.galvara.app.theme.toolBarHeight
import com.galvara.app.theme.txtColor2
import com.galvara.app.theme.white
import galvara.composeapp.generated.resources.Res
import galvara.composeapp.generated.resources.ic_down_arrow
import galvara.composeapp.generated.resources.ic_info
import galvara.composeapp.generated.resources.total
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

// The parts every booking step shares, laid out as in ServiceAddonScreenStep: the scrolling
// content under the toolbar, the step label and title, and the pinned footer with the total.

private val FooterTopShadowColor = Color(0x1A000000)
/**
 * PillShape's 50dp is more than half the 40dp chip height. Compose scales oversized corners down
 * to fit, so chips end up with fully round ends.
 */
private val InfoShape = RoundedCornerShape(8.dp)
private val PillShape = RoundedCornerShape(50.dp)

/** The scrolling content starts below the status bar and toolbar; [footer] stays pinned. */
@Composable
internal fun BookingStepLayout(
    scrollState: ScrollState,
    footer: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // navigationBarsPadding sits on the outer column, so the footer stays above the system
    // navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(white)
            .navigationBarsPadding()
    ) {
        // weight(1f) gives the scrolling column all the height the footer leaves, so the footer
        // stays on screen however long the content is. The bottom padding comes after
        // verticalScroll, so those 16dp scroll in as the end of the content.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(bottom = 16.dp)
        ) {
            // The status bar inset plus 16dp plus toolBarHeight are reserved inside the scrolled
            // content, so the first item starts below the toolbar and the caller's scrollState
            // reads 0 while it is there.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            Spacer(Modifier.height(16.dp))
            Spacer(Modifier.height(toolBarHeight))
            content()
        }
        // The footer is an unweighted child, so it takes the height it measures and the scrolling
        // area shrinks to match.
        footer()
    }
}

/**
 * Both texts are inset 16dp, matching the section titles and rows that use the same padding, so
 * they line up.
 */
@Composable
internal fun BookingStepHeader(step: String, title: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        Text(text = step, color = navUnselected, style = Medium(TextSize14()))
        Spacer(Modifier.height(6.dp))
        Text(text = title, color = black, style = bold(TextSize24()))
    }
}

/** A section title with an optional action on the right, such as "See All". */
@Composable
internal fun BookingSectionTitle(text: String, action: String? = null, onAction: () -> Unit = {}) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets a long title wrap in the space left by the action instead of pushing the
        // action off the row. The 12dp end padding keeps the two apart.
        Text(
            text = text,
            modifier = Modifier.weight(1f).padding(end = 12.dp),
            color = black,
            style = semiBold(TextSize14())
        )
        // With action null nothing is drawn and onAction is never called, so the default empty
        // handler is enough for title-only use.
        if (action != null) {
            Text(
                text = action,
                modifier = Modifier.onClicked(onAction),
                color = navSelected,
                style = bold(TextSize14())
            )
        }
    }
}

/** One 48dp circle per option, the chosen one filled. */
@Composable
internal fun NumberCircleRow(options: List<Int>, selected: Int, onSelect: (Int) -> Unit) {
    // horizontalScroll comes before the 16dp padding, so the padding scrolls with the circles.
    // Each row keeps its own scroll position.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Selection is by value: selected = 3 fills the circle labelled 3. A selected value
        // missing from options fills none, and duplicates equal to it are all filled.
        options.forEach { option ->
            val isSelected = option == selected
            // clip comes before background so the fill is round, and the border uses the same
            // CircleShape. A tap reports the option's value, not its index.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(if (isSelected) navSelected else white)
                    .border(1.dp, if (isSelected) navSelected else borderColor, CircleShape)
                    .onClicked { onSelect(option) },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = option.toString(),
                    color = if (isSelected) white else navUnselected,
                    style = semiBold(TextSize14())
                )
            }
        }
    }
}

@Composable
internal fun PillChip(text: String, selected: Boolean, onClick: () -> Unit) {
    // The height is fixed at 40dp and the width follows the text plus 18dp on each side. Because
    // the padding comes after onClicked, taps on the padding count too.
    Box(
        modifier = Modifier
            .height(40.dp)
            .clip(PillShape)
            .background(if (selected) navSelected else white)
            .border(1.dp, if (selected) navSelected else borderColor, PillShape)
            .onClicked(onClick)
            .padding(horizontal = 18.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = if (selected) white else navUnselected, style = Medium(TextSize14()))
    }
}

@Composable
internal fun BookingInfoBox(text: String) {
    // The outer padding comes before fillMaxWidth and clip, so the grey box is inset 16dp from the
    // screen sides. The later padding sits inside the fill, around the icon and text.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(InfoShape)
            .background(Color(0xFFF5F7FA))
            .padding(horizontal = 12.dp, vertical = 15.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Top alignment with a 1dp nudge keeps the 16dp icon beside the first line when the text
        // wraps onto several lines.
        Image(
            painter = painterResource(Res.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.padding(top = 1.dp).size(16.dp),
            colorFilter = ColorFilter.tint(Color(0xFF656565))
        )
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the text all the width after the icon and its 8dp gap, so the text
        // wraps instead of overflowing.
        Text(text = text, modifier = Modifier.weight(1f), color = txtColor2, style = Regular(TextSize12()))
    }
}

/**
 * The pinned footer: total with the struck original price and an optional line under it; a tap on
 * the price block opens or closes the amount breakdown, whose state turns the arrow.
 */
@Composable
internal fun BookingStepFooter(
    originalPrice: String,
    totalPrice: String,
    breakdownOpen: Boolean,
    onPriceClick: () -> Unit,
    buttonText: String,
    isLoading: Boolean,
    onClick: () -> Unit,
    meta: String? = null
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A 6dp strip fades from transparent into FooterTopShadowColor, giving the footer a shadow
        // line along its top edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, FooterTopShadowColor)))
        )
        // The two padding calls add up: 8dp + 5dp = 13dp above the price and button, 8dp below,
        // and 16dp at each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .padding(top = 5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole price column, including the label, amounts and optional meta line, is one
            // tap target for onPriceClick. It takes all the width the 148dp button leaves.
            Column(modifier = Modifier.weight(1f).onClicked(onPriceClick)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(Res.string.total), color = navUnselected, style = Regular(TextSize12()))
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = originalPrice,
                        color = navUnselected,
                        style = Regular(TextSize12()).copy(textDecoration = TextDecoration.LineThrough)
                    )
                }
                Spacer(Modifier.height(2.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = totalPrice, color = black, style = bold(TextSize24()))
                    Spacer(Modifier.width(6.dp))
                    // When breakdownOpen is true the arrow is drawn unrotated (0°); when it is
                    // false the arrow is turned 180°. The arrow changes only when the caller
                    // updates the flag after onPriceClick.
                    Image(
                        painter = painterResource(Res.drawable.ic_down_arrow),
                        contentDescription = null,
                        modifier = Modifier
                            .size(width = 11.dp, height = 6.dp)
                            .rotate(if (breakdownOpen) 0f else 180f)
                    )
                }
                // With meta null the price column holds only its two rows.
                if (meta != null) {
                    Text(text = meta, color = navUnselected, style = Regular(TextSize12()))
                }
            }
            // The button has a fixed 148 by 44dp size, and the loading flag and click handler are
            // passed through unchanged.
            AppRoundedButton(
                text = buttonText,
                modifier = Modifier.width(148.dp).height(44.dp),
                isLoading = isLoading,
                onClick = onClick
            )
        }
    }
}
